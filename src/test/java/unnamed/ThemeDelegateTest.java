/*
 * Starts FloatingActivity, creates FloatingService and drains the main looper, so the app's
 * objects exist before the theme changes. It then switches the theme delegate to indigo primary
 * and orange accent and tints a new toolbar and floating button. It also passes indigo to the
 * floating manager. The test expects the toolbar background to be the primary colour, the button
 * tint the accent and the activity's status bar the dark shade of indigo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A theme change recolours the panel's bars, its button and the status bar of the host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDelegateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewThemeRecoloursBarsButtonAndStatusBar() {
        final FloatingActivity activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        // The service is only created, not started. idle() then runs whatever work is queued on
        // the main looper before the theme is changed.
        Robolectric.buildService(FloatingService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        final ThemeTintListener theme = AppThemeDelegate.getDelegate(app);
        final Toolbar toolbar = new Toolbar(activity);
        final FloatingActionButton fab = new FloatingActionButton(activity);

        // changeTheme comes before the tint calls, so the toolbar and button pick up the new
        // colours.
        theme.changeTheme(MaterialColor.INDIGO, MaterialColor.ORANGE);
        theme.tintToolbar(toolbar);
        theme.tintFab(fab);
        SingletonFloatingActionManager.getInstance(app).changeFloatingColor(MaterialColor.INDIGO);

        // The cast assumes the tinted background is a ColorDrawable. Any other drawable fails the
        // test with a ClassCastException rather than an assertion.
        assertEquals(MaterialColor.INDIGO.getColor(), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(MaterialColor.ORANGE.getColor(), fab.getBackgroundTintList().getDefaultColor());
        // The status bar is read from the activity built at the start, so the colour change has to
        // reach that running window.
        assertEquals(MaterialColor.INDIGO.getDarkColor(), activity.getWindow().getStatusBarColor());
    }
}
