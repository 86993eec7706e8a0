/*
 * In onCreate the service goes into the foreground, can start the notification-hiding service,
 * builds one FloatingView and registers itself with SingletonFloatingActionManager. The panel root
 * and the manager then ask it for tool views, which are cached per action until unbind. onDestroy
 * has two branches: the running flag decides whether to hand teardown to the manager or to finish
 * the stop and ask the callback for a restart.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.wb.floatingtools.common.ui.floatingaction.HideNotificationService_;

/**
 * Foreground service that owns the floating panel's views: it builds the panel's root and each
 * tool's view and hands itself to the manager, which shows the panel.
 */
public class FloatingService extends Service {

    /**
     * HideNotificationService takes the same id to remove this service's notification.
     */
    public static final int NOTIFICATION_ID = 12101986;

    /**
     * Told when the service stops so that the panel starts again in another mode.
     */
    public interface Callback {
        void onRestartRequested();
    }

    /**
     * Holds one view per action. getActionView builds an entry on first use, and unbind clears the
     * map, so views are rebuilt on the next request.
     */
    private final Map<FloatingAction, FabView> actionViews = new HashMap<>();
    private FloatingView floatingView;
    private Callback callback;
    /**
     * Set in onCreate and cleared by the first onDestroy or by unbind. It decides which branch
     * onDestroy takes.
     */
    private boolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        startForeground(NOTIFICATION_ID, NotificationHelper.getInstance(this).createServiceNotification());
        // With notifications off the foreground notification is taken away again.
        if (ServiceLocator.get(FloatingActionConfig.class).isEnabled()) {
            startService(new Intent(this, HideNotificationService_.class));
        }
        floatingView = new FloatingView(this);
        SingletonFloatingActionManager.getInstance(this).attachFloatingService(this);
    }

    /**
     * The manager's teardown ends by calling onDestroy again, which then finishes the stop.
     */
    @Override
    public void onDestroy() {
        // First pass: clearing the flag before the manager call lets the second call fall through
        // to the real stop. Returning here skips super.onDestroy for this pass.
        if (running) {
            running = false;
            SingletonFloatingActionManager.getInstance(this).destroyFloatingService(this);
            return;
        }
        // Second pass: the stop itself. A restart is asked for only if setCallback gave a non-null
        // callback.
        super.onDestroy();
        if (callback != null) {
            callback.onRestartRequested();
        }
    }

    public FloatingView getFloatingView() {
        return floatingView;
    }

    /**
     * Each tool's view is built on first use and kept.
     */
    public FabView getActionView(FloatingAction action) {
        FabView view = actionViews.get(action);
        if (view == null) {
            // The view is created against the panel root, and only once per action until unbind
            // clears the cache.
            view = action.createView(floatingView);
            actionViews.put(action, view);
        }
        return view;
    }

    public List<FloatingAction> getActions() {
        return ServiceLocator.get(FloatingActionConfig.class).getItems();
    }

    public boolean isRunning() {
        return running;
    }

    public Service getService() {
        return this;
    }

    public void unbind() {
        // Because the flag is cleared here, a later onDestroy goes straight to the final branch
        // and does not call the manager's teardown.
        running = false;
        actionViews.clear();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The activity that hosts the panel in activity mode.
     */
    public Class<?> getServiceClass() {
        return FloatingActivity.class;
    }
}
