/*
 * A contract for the object that coordinates the floating panel. Hosts report their start, resume
 * and destroy through it, floating services are attached and destroyed through it, and tools are
 * shown, updated, hidden and saved as the last one used. It also opens the overflow, picker and
 * settings views, posts and hides a tool's notification, and ends the app with a reason that
 * getFinishReason returns.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;

/**
 * The floating panel's manager as hosts, tools and screens see it: the host activity, the
 * running service, the current tool and the overflow views shown over it.
 */
public interface ActivityHolder {

    void onHostDestroy(ViewHost host);

    void onHostResume(ViewHost host);

    void onHostStart(ViewHost host);

    Activity getActivity();

    /**
     * Ends the app when the panel can no longer be shown.
     */
    void finish(String reason);

    String getFinishReason();

    Point getFloatingActionSize();

    FloatingView getFloatingService();

    FloatingAction getFloatingAction();

    void changeFloatingColor(ColorInfo info);

    /**
     * Fills a picker row with the given tool; ChipHolder.setData calls it for each row it binds.
     */
    void bindActionView(FloatingAction action, ChipHolder item);

    void setupChipsView(ChipsView chipsView);

    void attachFloatingService(FloatingService service);

    void destroyFloatingView(FloatingAction action);

    void destroyFloatingService(FloatingService service);

    ViewHost showOverflowView(FloatingAction action, TransitionCallback callback);

    ViewHost showDefaultOverflow(FloatingAction action);

    void showChipsView(ViewHost container);

    void showSettingsView();

    void showNotification(FloatingAction action, String contentTitle, String ticker);

    void hideNotification(FloatingAction action);

    void refresh();

    void destroy();

    void showFloatingView(FloatingAction action);

    void hideOverlay(FloatingAction current, FloatingPresenter.HideCallback callback);

    void updateFloatingView(FloatingAction action);

    void checkOverlayPermission(boolean overlayAlways);

    void saveLastAction(FloatingAction action);
}
