/*
 * A contract with two calls on an installed-app row: loadIcon fills the row from an
 * ApplicationInfo, and release frees it.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import ru.wb.floatingtools.common.ui.appinfo.ApplicationInfoAdapterItem;

/**
 * Fills the rows of the installed-apps list.
 */
public interface ApplicationInfoPresenter {

    void loadIcon(ApplicationInfo info, ApplicationInfoAdapterItem item);

    void release(ApplicationInfoAdapterItem item);
}
