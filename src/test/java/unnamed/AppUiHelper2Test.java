package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Snackbars with an action, the keyboard and the progress dialog, as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUiHelper2Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private UiHelper2 helper;
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        helper = SingletonAppUiHelper.obtainInstance(app);
    }

    @Test
    public void anUndoSnackbarReportsItsActionOrItsDismissal() {
        final View parent = activity.findViewById(android.R.id.content);
        helper.showSnackbarResourceWithAction(parent, R.string.core_module_main_action_exit, R.string.core_module_main_action_rate, new Action("first"));
        idle(Duration.ofMillis(500));
        findByText(activity.getWindow().getDecorView(), app.getString(R.string.core_module_main_action_rate)).performClick();
        idle(Duration.ofSeconds(1));

        helper.showSnackbarResourceWithAction(parent, R.string.core_module_main_action_exit, R.string.core_module_main_action_rate, new Action("second"));
        idle(Duration.ofSeconds(10));

        assertEquals("[first clicked, second detached]", calls.toString());
    }

    @Test
    public void showingTheKeyboardFocusesTheFieldWithTheCursorAtTheEnd() {
        final EditText field = new EditText(activity);
        activity.setContentView(field);
        field.setText("hello");

        helper.toggleKeyboard(field, true);

        assertTrue(field.hasFocus());
        assertEquals(5, field.getSelectionStart());
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void theProgressDialogShowsAndHides() {
        helper.showProgress(activity);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        helper.hideProgress();
        assertFalse(dialog.isShowing());
    }

    private static View findByText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                final View found = findByText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private final class Action extends UiHelper2.EmptySnackbarAction {
        private final String name;

        Action(String name) {
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            calls.add(name + " clicked");
        }

        @Override
        public void onDetached(View view) {
            calls.add(name + " detached");
        }
    }
}
