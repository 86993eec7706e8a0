/*
 * Runs the launcher activity under Robolectric and checks two behaviours. First, launching it
 * starts the floating service, and that service's panel sits inside the activity's own window,
 * with the first tool's page showing a clip that was copied beforehand. Second, back needs two
 * presses before the activity finishes. Robolectric only records service starts, so the first test
 * creates the service itself from the recorded intent. It then waits for the clip by searching the
 * view tree with hasText between short looper idles, up to a fixed number of rounds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The launcher activity as the user starts it, hosting the panel in activity mode (the default).
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingActivityTest {

    /**
     * The Robolectric application; the record of started services and the string resources are
     * read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchStartsTheServiceAndOpensTheClipboardToolWithItsClips() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("test", "copied before"));
        // The clip is placed on the clipboard before the activity is built, so it already exists
        // when the activity and the service start.
        final FloatingActivity activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();

        // Robolectric only records the service start, so the intent is taken from that record and
        // used to create the service directly, giving it the same intent the activity built.
        final Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        final FloatingService service = Robolectric.buildService(FloatingService.class, started).create().get();
        // The first configured tool, whose page view the rest of the test inspects.
        final FloatingAction tool = ServiceLocator.get(FloatingActionConfig.class).getItems().get(0);
        final View page = service.getActionView(tool).getView();

        // The page must be a direct child of the panel container, and the panel must be inside the
        // activity's decor view, which is what hosting in activity mode means here.
        assertSame(service.getFloatingView().getContainer(), page.getParent());
        assertTrue(isDescendant(activity.getWindow().getDecorView(), service.getFloatingView()));
        // Runs up to 300 rounds of idle(), about 15 s of looper time and 1.5 s of real sleep, and
        // stops once the text appears; the assertion below then turns a timeout into a failure.
        for (int i = 0; i < 300 && !hasText(page, "copied before"); i++) {
            idle();
        }
        assertTrue(hasText(page, "copied before"));
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        final FloatingActivity activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();

        // The first press only shows the confirm-exit toast and leaves the activity running; the
        // second press, made right after, finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.core_module_common_confirm_exit), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Walks up through View parents until root is met; the walk stops, returning false, when a
     * parent is null or is not a View, as at the top of a window.
     */
    private static boolean isDescendant(View root, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; a partial match does not
     * count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Advances the main looper's clock by 50 ms, then sleeps 5 ms of real time so work on other
     * threads can progress; an interrupt fails the test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            fail();
        }
    }
}
