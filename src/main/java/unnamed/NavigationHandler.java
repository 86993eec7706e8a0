/*
 * Handler for back presses and the home item, given the finishable view or the view host involved.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Back and Up handling of an activity; true means handled.
 */
public interface NavigationHandler {

    boolean handleBackPress(FinishableView source);

    boolean handleHomeItem(ViewHost host, MenuItem item);
}
