/*
 * Palette screen contract that combines host, button, toolbar and finish roles and redeclares
 * getRecyclerView to return a RecyclerView.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface ColorPaletteView extends FinishableView, ViewHost, DualButtonView,
        ToolbarHost, ToolbarCoordinatorHost {

    @Override
    RecyclerView getRecyclerView();

}
