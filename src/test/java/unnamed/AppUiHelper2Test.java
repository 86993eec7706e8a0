/*
 * Builds FloatingActivity before each test and takes the app-wide UI helper. It then checks
 * keyboard toggling on a plain EditText, and showing and hiding the progress dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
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

/**
 * The keyboard and the progress dialog, as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUiHelper2Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private UiHelper2 helper;
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        // The helper is obtained with the application context, while showProgress is later given
        // the activity.
        helper = SingletonAppUiHelper.obtainInstance(app);
    }

    @Test
    public void showingTheKeyboardFocusesTheFieldWithTheCursorAtTheEnd() {
        final EditText field = new EditText(activity);
        activity.setContentView(field);
        field.setText("hello");

        helper.toggleKeyboard(field, true);

        assertTrue(field.hasFocus());
        // "hello" has five characters, so a cursor at 5 is at the end.
        assertEquals(5, field.getSelectionStart());
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void theProgressDialogShowsAndHides() {
        helper.showProgress(activity);
        // The latest dialog is the one showProgress opened; hideProgress must dismiss that same
        // instance.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        helper.hideProgress();
        assertFalse(dialog.isShowing());
    }
}
