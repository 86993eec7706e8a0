/*
 * Drives a tool's confirm dialog through the real floating service under Robolectric. Once the
 * service is created, the first configured tool shows the dialog, and the test reads its toolbar
 * title and text. It then taps the icon and the navigation arrow, recording which callback each
 * tap reaches. A second show with no callback checks that the icon alone closes the dialog.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.FloatingAction;
import unnamed.FloatingActionConfig;
import unnamed.FloatingService;
import unnamed.R;
import unnamed.ServiceLocator;
import unnamed.TitleIconView;
import unnamed.UiHelper2;
import unnamed.ViewHost;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogViewTest {

    @Test
    public void aToolsConfirmDialogShowsItsTextsAndReportsTheChoice() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting overlay permission before the service is built lets it add its window over
        // other apps.
        ShadowSettings.setCanDrawOverlays(true);
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        idle();
        // Relies on at least one configured tool; get(0) throws otherwise.
        FloatingAction tool = ServiceLocator.get(FloatingActionConfig.class).getItems().get(0);
        final List<String> choices = new ArrayList<>();

        tool.show(R.drawable.ic_delete_24dp, app.getString(R.string.floatingtools_remove),
                app.getString(R.string.floatingtools_remove_selected), false, new UiHelper2.ResultCallback() {
                    @Override
                    public void onCleared(ViewHost viewHost) {
                        choices.add("confirmed");
                    }

                    @Override
                    public void onChanged(ViewHost viewHost) {
                        choices.add("closed");
                    }
                });
        idle();

        // The dialog is found by its overflow id on the service's floating view.
        TitleIconView dialog = (TitleIconView) service.getFloatingView().findOverflowView("confirm_dialog");
        assertSame(ConfirmDialogView_.class, dialog.getClass());
        // Compares against literal English text, so it assumes the default-locale strings.
        assertEquals("Remove", dialog.getToolbar().getTitle().toString());
        assertEquals("Remove the selected clips?", dialog.getTitleText().getText().toString());
        assertEquals(View.VISIBLE, dialog.getView().getVisibility());

        dialog.getIcon().performClick();
        idle();
        assertEquals("[confirmed]", choices.toString());

        navigationButton(dialog.getToolbar()).performClick();
        idle();
        assertEquals("[confirmed, closed]", choices.toString());
        // Either hidden or detached counts as closed.
        assertTrue(dialog.getView().getVisibility() != View.VISIBLE || dialog.getView().getParent() == null);

        // With no callback, a tap on the icon only closes the dialog.
        tool.show(R.drawable.ic_delete_24dp, "Remove", "Remove all?", true, null);
        idle();
        // Looked up again after the second show instead of reusing the earlier reference.
        dialog = (TitleIconView) service.getFloatingView().findOverflowView("confirm_dialog");
        dialog.getIcon().performClick();
        idle();
        assertTrue(dialog.getView().getVisibility() != View.VISIBLE || dialog.getView().getParent() == null);
    }

    /**
     * Takes the toolbar's first ImageButton child as the navigation button, and fails the test if
     * the toolbar has none.
     */
    private static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static void idle() {
        // Runs everything the main looper has due within the next two seconds of fake time, so
        // posted and delayed UI work completes before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
