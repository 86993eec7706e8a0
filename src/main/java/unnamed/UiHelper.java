/*
 * Bundles UI chores for view hosts. It walks view parents to find an Activity or a typed view,
 * starts activities, and handles back and home presses. It also shows toasts and resource strings
 * through the context field. The single instance comes from AppUiHelper, which fills context,
 * while the static appContext is set separately through setApplicationContext. Back handling keeps
 * the time of the last press in the instance, so a second press within two seconds on a root
 * screen lets the exit go through. Toasts are always handed to ThreadHelper's runOnUiThread.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

/*
helps to find out some UI-related things
 */
public class UiHelper implements NavigationHandler {
    /**
     * Window for the double-press exit: 2000 ms.
     */
    private static final long exitIntervalMs = TimeUnit.SECONDS.toMillis(2);
    private static final Logger logger = LoggerFactory.getLogger(UiHelper.class);
    private static Context appContext;

    protected Context context;

    /**
     * Starts at 0, so the first back press on a root screen always shows the confirmation toast.
     */
    private long lastBackPressTime;

    public static void setApplicationContext(Context appContext) {
        UiHelper.appContext = appContext.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static UiHelper getInstance(Context appContext) {
        return AppUiHelper.getInstance(appContext);
    }

    /**
     * The walk starts at the parent, not the view itself, and takes the context of each View
     * ancestor. A non-View parent keeps the last context seen. A context that merely wraps an
     * Activity does not match, and the result is then null.
     */
    public Activity findActivity(ViewHost source) {
        ViewParent parentView = source.getView().getParent();
        Context context = null;

        while (parentView != null) {
            if (parentView instanceof View)
                context = ((View)parentView).getContext();
            if (context instanceof Activity)
                return (Activity) context;
            parentView = parentView.getParent();
        }

        return null;
    }

    /**
     * Checks the view itself first, then recurses up through View parents, and returns null at the
     * first parent that is not a View. For example, a button inside a DrawerLayout, searched for
     * DrawerLayout, returns that layout.
     */
    public <T> T findView(Class<T> clazz, View host) {
        if (host == null)
            return null;

        if (clazz.isAssignableFrom(host.getClass()))
            return (T) host;

        ViewParent parentView = host.getParent();

        if (parentView instanceof View)
            return findView(clazz, (View) parentView);

        return null;
    }

    public void launchActivity(ViewHost source, Intent intent) {
        Activity activity = source.getActivity();
        if (activity == null) {
            throw new IllegalArgumentException("view hasn't any reference on activity: " + source);
        }
        activity.startActivity(intent);
    }

    /**
     * When the activity is not a ViewHost, the intent is still started through the source, with no
     * result callback, and then the call throws.
     */
    public void launchActivityForResult(ViewHost source, Intent intent, int requestCode, ViewHost.ActivityResultCallback callback) {
        Activity activity = source.getActivity();
        if (activity instanceof ViewHost)
            ((ViewHost) activity).startActivityForResult(intent, requestCode, callback);
        else {
            source.startActivity(intent);
            throw new IllegalArgumentException("parent activity is not instanceof IView: " + activity);
        }
    }

    public boolean handleBackPress(FinishableView source) {
        // Only the root activity of its task, and only when it is not an embedded child, gets
        // drawer and exit handling; elsewhere false leaves the back press to the caller.
        if (source.getActivity().isTaskRoot() && !source.getActivity().isChild()) {
            // exit drawer if it's opened
            DrawerLayout drawerLayout = source.getView().findViewById(R.id.drawer_layout);
            // The start edge is checked before the end edge, and closing either drawer consumes
            // the press.
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                    return true;
                } else if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                    return true;
                }
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 ms differ by 1500, which is under 2000, so the
            // second returns false and the exit proceeds. A press at 12500 instead would show the
            // toast again and become the new reference time.
            if (currentTimeMillis - lastBackPressTime < exitIntervalMs) {
                return false;
            }
            lastBackPressTime = currentTimeMillis;
            Toast.makeText(source.getContext2(), R.string.core_module_common_confirm_exit, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public boolean handleHomeItem(ViewHost host, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow behaves like the back key of the host's activity.
            host.getActivity().onBackPressed();
            return true;
        }
        return false;
    }

    public boolean isSkipBackView(ViewHost source) {
        return source instanceof MarkerView;
    }

    public void resumeIf(boolean predicate, ViewHost source) {
        if (predicate) {
            source.resume();
        }
    }

    public void destroyIfFinishing(ViewHost source) {
        Activity activity = source.getActivity();
        // A host with no activity is destroyed too.
        if (activity == null || activity.isFinishing())
            source.destroy();
    }

    public void setupActionBar(final FinishableView source) {
        initActionBar(source, true);
    }

    public void initActionBar(final FinishableView source, boolean isRoot) {
        if (source instanceof ActionBarView) {
            ((ActionBarView) source).getSupportActionBar();
        }
    }

    // region Base methods
    public void showMessage(String message, Object... params) {
        // String.format runs even when params is empty, so a literal '%' in the message has to be
        // written '%%'.
        showToast(
            context,
            String.format(message, params)
        );
    }

    public void showMessageRes(int messageId, Object... params) {
        // Context.getString formats the resource text with params, so resource strings use format
        // specifiers as well.
        showToast(
            context,
            context.getString(messageId, params)
        );
    }

    public String getString(int resId, Object... args) {
        // Zero is never a valid resource id, so it returns null instead of failing in the lookup.
        if (resId == 0)
            return null;
        return getResources().getString(resId, args);
    }

    public Resources getResources() {
        return context.getResources();
    }

    /**
     * The context is captured when the method is called, so the toast uses that context even if
     * the field changes before it runs.
     */
    private void showToast(final Context context, final String format, final Object... args) {
        ThreadHelper.MainThreadHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // an already formatted text may contain '%', so it is not formatted again
                Toast.makeText(context, args.length == 0 ? format : String.format(format, args), Toast.LENGTH_SHORT).show();
            }
        });
    }
    // endregion
}
