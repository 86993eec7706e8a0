/*
 * A picker view that exposes its RecyclerView in addition to what LabeledView provides.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * The tool picker: a toolbar with the clock and the list of tools.
 */
public interface ChipsView extends LabeledView {

    RecyclerView getRecyclerView();
}
