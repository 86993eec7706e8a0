/*
 * Extends the toolbar host with getters for the header's icon, its container, the title and
 * subtitle texts, and a floating action button, so a presenter can fill them directly.
 */
package unnamed;

import android.support.design.widget.FloatingActionButton;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The settings screen: a toolbar, a header with icon, title and subtitle, and the list of rows.
 */
public interface SettingsView extends ToolbarCoordinatorHost {

    ImageView getIconView();

    TextView getTitleView();

    TextView getSubtitleView();

    ViewGroup getIconContainer();

    FloatingActionButton getFloatingButton();
}
