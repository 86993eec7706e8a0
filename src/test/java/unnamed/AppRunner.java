/*
 * Seeds the clipboard and builds FloatingActivity. It then starts the service the activity asked
 * for, using the same intent. Finally it walks the activity's view tree and every other window
 * added through the window manager, printing one indented line per visible view.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a person would and prints what the screen shows: each visible
 * view's class, id and text. Not part of the test suite (its name matches no test pattern); run it
 * with: mvn -B test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() {
        final Context app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // Something copied before, so the clip list has an entry to show.
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "Hello from the clipboard"));
        // Lets main-looper work from the clipboard change run before the activity starts.
        shadowOf(Looper.getMainLooper()).idle();

        final Activity activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        // The intent the activity started; building the service from it passes the same extras.
        final Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(FloatingService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Marks the activity if it finished itself during setup.
        System.out.println("=== activity " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "");
        final ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View window : windows.getViews()) {
            // The decor view was already printed above, so only other windows are listed.
            if (window != activity.getWindow().getDecorView()) {
                System.out.println("=== window over other apps");
                print(window, "");
            }
        }
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getName();
        if (view.getId() != View.NO_ID) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // Ids with no resource entry print as numbers.
                line += " #" + view.getId();
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // For example, a visible TextView with id text showing Hi prints as
            // android.widget.TextView #text "Hi", indented two spaces per nesting level.
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            line += " title=\"" + ((Toolbar) view).getTitle() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
