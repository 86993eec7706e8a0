/*
 * A lazily created single instance that holds the application's PackageManager. It puts each app's
 * icon and label into a row and drops the icon when the row is released.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import ru.wb.floatingtools.common.ui.appinfo.ApplicationInfoAdapterItem;

/**
 * Shows each app's icon and label as the package manager gives them.
 */
public final class ApplicationInfoPresenterSingleton_ implements ApplicationInfoPresenter {

    private static ApplicationInfoPresenterSingleton_ instance;
    private final PackageManager packageManager;

    private ApplicationInfoPresenterSingleton_(Context context) {
        packageManager = context.getPackageManager();
    }

    public static ApplicationInfoPresenterSingleton_ getInstance_(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the static instance
            // does not hold an activity.
            instance = new ApplicationInfoPresenterSingleton_(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void loadIcon(ApplicationInfo info, ApplicationInfoAdapterItem item) {
        item.icon.setImageDrawable(info.loadIcon(packageManager));
        item.title.setText(info.loadLabel(packageManager));
    }

    @Override
    public void release(ApplicationInfoAdapterItem item) {
        // Only the icon is cleared; the title text stays until the row is bound again.
        item.icon.setImageDrawable(null);
    }
}
