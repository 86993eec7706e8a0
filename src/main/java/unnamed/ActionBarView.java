/*
 * Marks a finishable view host that can also hand out its support action bar.
 */
package unnamed;

import android.support.v7.app.ActionBar;

public interface ActionBarView extends FinishableView {
    ActionBar getSupportActionBar();
}
