/*
 * Lets an activity hand selection, preparation of its options menu and configuration changes to a
 * separate object, passing in the activity and the menu or item.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Options menu handling of an activity; true means handled.
 */
public interface MenuHandler {

    void onConfigurationChanged(Configuration newConfig);

    boolean handleOptionsItemSelected(Activity activity, MenuItem item);

    boolean handlePrepareOptionsMenu(Activity activity, Menu menu);
}
