/*
 * View host that exposes its floating action button.
 */
package unnamed;

import android.support.design.widget.FloatingActionButton;

public interface FabView extends ViewHost {

    FloatingActionButton getFab();
}
