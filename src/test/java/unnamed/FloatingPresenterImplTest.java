/*
 * Checks the floating panel's overlay window through the presenter: its window type, resizing,
 * long-press dragging, swipe-to-hide towards allowed edges, and hiding on system-dialog
 * broadcasts. startOverlay creates the service before it asks the factory for a presenter, and the
 * tests rely on both acting on that same panel. The window parameters are captured once from the
 * root view's layout params, and later assertions read the fields the presenter changes in place.
 * Touches are dispatched to a stand-alone handle view wired with the presenter's touch listeners,
 * and idle advances the main looper by two seconds so that animations finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * The panel over other apps: its window, and how it moves, hides and comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingPresenterImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared configuration from the service locator; the tests change filter flags and sizes on it
     * and expect the running panel to follow, so it carries state between steps.
     */
    private final FloatingActionConfig config = ServiceLocator.get(FloatingActionConfig.class);
    private FloatingPresenter presenter;
    private View root;
    private View handle;
    /**
     * The panel root's layout params, whose position, size and alpha fields are read after each
     * step.
     */
    private WindowManager.LayoutParams window;

    @Before
    public void startOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        config.setHideOnScroll(false);
        config.setTitle(config.getItems().get(0).getName());
        // The service is created first and the presenter obtained afterwards, so the window params
        // captured below belong to the panel the presenter controls.
        root = Robolectric.buildService(FloatingService.class).create().get().getFloatingView();
        presenter = FloatingPresenterFactory.createPresenter(app);
        window = (WindowManager.LayoutParams) root.getLayoutParams();
        // Idling lets the panel finish showing, so each test starts from a shown panel with alpha
        // 1.
        idle();
        // A drag handle, as the panel's toolbars are.
        handle = new View(app);
        presenter.attachTouchListeners(handle);
    }

    @Test
    public void thePanelIsAnOverlayWindowThatSlidesInAndCanBeResized() {
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, window.type);
        assertTrue(presenter.isShown());
        assertEquals(1f, window.alpha, 0f);

        // Resizing is expected to write the size straight into the window params' width and
        // height.
        presenter.setViewSize(new Point(200, 300));

        assertEquals(200, window.width);
        assertEquals(300, window.height);
    }

    @Test
    public void aLongPressDragsThePanel() {
        // smallPanel makes the panel 200 by 300, so it has room to move before a screen edge stops
        // it.
        smallPanel();
        final int x = window.x;
        final int y = window.y;

        // The long click comes between the down and the first move, which turns the move into a
        // drag; the move of (+50, +20) then shifts the window by the same amount.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        handle.performLongClick();
        touch(MotionEvent.ACTION_MOVE, 150, 120);
        touch(MotionEvent.ACTION_UP, 150, 120);

        assertEquals(x + 50, window.x);
        // The whole panel stays on screen.
        assertEquals(Math.min(y + 20, ViewUtils.getScreenSize(app).y - 300), window.y);
        assertTrue(presenter.isShown());
    }

    @Test
    public void aSwipeHidesThePanelOnlyTowardsAnAllowedEdge() {
        smallPanel();
        // With only LEFT and BOTTOM allowed, a right swipe leaves the panel shown; with the
        // default filter the same swipe hides it and alpha drops to 0.
        config.setFilterFlags(SwipeDirection.LEFT.getFlag() | SwipeDirection.BOTTOM.getFlag());
        swipeRight();
        assertTrue(presenter.isShown());

        config.setFilterFlags(SwipeDirection.defaultFilter());
        swipeRight();
        assertFalse(presenter.isShown());
        assertEquals(0f, window.alpha, 0f);
    }

    @Test
    public void homeAndRecentsKeysHideThePanelOtherSystemDialogsDoNot() {
        // The reason extra decides the outcome: globalactions leaves the panel shown, while
        // homekey and recentapps hide it.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        idle();
        assertTrue(presenter.isShown());

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertFalse(presenter.isShown());

        // The panel is shown again between the two hiding broadcasts, so recentapps is tested from
        // a shown state.
        presenter.animateShow(null);
        idle();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        idle();
        assertFalse(presenter.isShown());
    }

    private void smallPanel() {
        presenter.setViewSize(new Point(200, 300));
        idle();
        // The idle after animateShow lets the show animation end, so the window coordinates are
        // final before a test reads them.
        presenter.animateShow(null);
        idle();
    }

    /**
     * A 1-pixel move starts the gesture; then a move across the full window width and an up at
     * that point make the swipe, with the width read from the window params at call time.
     */
    private void swipeRight() {
        touch(MotionEvent.ACTION_DOWN, 100, 300);
        touch(MotionEvent.ACTION_MOVE, 101, 300);
        touch(MotionEvent.ACTION_MOVE, 100 + window.width, 300);
        touch(MotionEvent.ACTION_UP, 100 + window.width, 300);
        idle();
    }

    /**
     * Builds a single-pointer event whose down time and event time are both now, with no meta
     * state, dispatches it to the handle and returns it to MotionEvent's pool.
     */
    private void touch(int action, float x, float y) {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        handle.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
