/*
 * Exposes the views of the clip list page so other code can reach them without knowing the layout.
 * Implementers create and own the views, and the members of FabView are inherited alongside these.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

/**
 * The clip list page: header with the tracking switch, two toolbars, the list and the action
 * button. getRootLayout hosts the tag drawer.
 */
public interface ClipListHost extends FabView {

    RecyclerView getRecyclerView();

    Toolbar getToolbar();

    Toolbar getToolbarMain();

    SwitchCompat getSwitchView();

    ViewGroup getContentArea();

    ViewGroup getRootLayout();
}
