/*
 * View host that also exposes the Toolbar it shows.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

public interface ToolbarHost extends ViewHost {
    Toolbar getToolbar();
}
