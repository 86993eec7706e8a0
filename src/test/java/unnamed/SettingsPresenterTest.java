/*
 * Drives the settings screen inside the floating panel. open grants overlay permission, starts the
 * service and opens settings through the settings action in the clipboard page's toolbar menu.
 * Each test then works rows by their labels and checks the config, the theme delegate, the saved
 * protos or the started intents. Rows are found by subtitle through labels and are scrolled to and
 * laid out by hand, so off-screen rows still get a view holder. Saved values are read through a
 * fresh SharedPrefsStore, so they come from storage rather than from live objects, and idle runs
 * the looper for two seconds after each step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewActionItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSeekbarSettingsItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSwitchSettingsItem;
import unnamed.FloatingActionProtos.FloatingActionSettings;

/**
 * The settings screen as the clipboard page's menu opens it at the first start, one test
 * per job: a row is used as a person would, and the saved value or the started intent is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPresenterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared configuration that tests change directly and that the settings screen reads and
     * saves.
     */
    private final FloatingActionConfig config = ServiceLocator.get(FloatingActionConfig.class);
    /**
     * The first configured tool, which the tests treat as the clipboard page and cast to it.
     */
    private final FloatingAction tool = config.getItems().get(0);
    /**
     * Set by open; dialogs and overflow views are looked up through its panel.
     */
    private FloatingService service;
    /**
     * The settings overflow view that open finds by its id.
     */
    private SettingsView settings;

    @Test
    public void opensWithTheHeaderTheToolRowsAndTheSections() {
        open();

        assertEquals("My Clipboard", settings.getTitleView().getText().toString());
        assertNotNull(settings.getIconView().getDrawable());
        assertEquals(View.VISIBLE, settings.getView().getVisibility());
        // The expected list is every adapter item's subtitle in order, with section headers such
        // as Common and Additional among the rows; with the default config the Available tools row
        // is absent.
        assertEquals("[Button colour, Icon colour, Maximum number of clips, Hide the panel when a clip is tapped, "
                + "Common, Start on boot, Show notification, Run as floating window, Touch width, "
                + "Swipe directions, Additional, Help, Share the app, Theme, Rate My Clipboard, Send feedback, About]",
                labels().toString());
    }

    @Test
    public void toolRowsSetColoursMaximumAndHideByClickAndTheyAreKept() {
        open();
        assertNull(service.getFloatingView().findOverflowView("chips_view"));

        click("Button colour");
        // Tapping a swatch in the open palette sets the colour, and the row summary then shows the
        // colour's name.
        pickColour(MaterialColor.RED);
        assertEquals("RED", ((RecyclerViewActionItem) row("Button colour")).summaryView.getText().toString());
        click("Icon colour");
        pickColour(MaterialColor.TEAL);
        assertEquals("TEAL", ((RecyclerViewActionItem) row("Icon colour")).summaryView.getText().toString());
        final RecyclerViewSeekbarSettingsItem maxCount = (RecyclerViewSeekbarSettingsItem) row("Maximum number of clips");
        final SeekBar.OnSeekBarChangeListener drag = shadowOf(maxCount.seekBar).getOnSeekBarChangeListener();
        // The value is applied between the start and stop of a tracked touch, as in a drag;
        // progress 2 later limits the clip list to two entries.
        drag.onStartTrackingTouch(maxCount.seekBar);
        maxCount.seekBar.setProgress(2);
        drag.onStopTrackingTouch(maxCount.seekBar);
        ((RecyclerViewSwitchSettingsItem) row("Hide the panel when a clip is tapped")).switchView.performClick();
        back();
        // Worked example of the limit: after copying one, two and three, the list holds [three,
        // two], newest first.
        copy("one", "[one]");
        copy("two", "[two, one]");
        copy("three", "[three, two]");

        // Button colour sets the tool colour and the current theme, and Icon colour sets the
        // selected theme; these values, the maximum and the hide switch (read back as raw mode)
        // must all be saved.
        assertEquals(MaterialColor.RED, tool.getColorInfo());
        assertEquals(MaterialColor.RED, AppThemeDelegate.getDelegate(app).getCurrentTheme());
        assertEquals(MaterialColor.TEAL, AppThemeDelegate.getDelegate(app).getSelectedTheme());
        final ClipboardProtos.Settings saved = newStore().getByType(ClipboardProtos.Settings.class);
        assertEquals("RED", saved.getPrimaryColor());
        assertEquals("TEAL", saved.getAccentColor());
        assertEquals(2, saved.getMaxCount());
        assertTrue(saved.getRawMode());
    }

    @Test
    public void toolFilterKeepsAtLeastOneToolAvailable() {
        // The filter row belongs to the several-tools configuration.
        config.setVisible(false);
        open();

        click("Available tools");
        final ColorPaletteView dialog = dialog("floatingtools_tools_filter");
        final FloatingActionView toolRow = (FloatingActionView) dialog.getRecyclerView().getChildAt(0);
        assertEquals(tool.getTitle(), toolRow.titleView.getText().toString());
        // Unchecking the first tool makes it unavailable while the dialog is open; after the
        // positive button, it is available again both in config and in storage.
        toolRow.checkBox.performClick();
        assertFalse(tool.isAvailable());
        dialog.getPositiveButton().performClick();
        idle();

        assertTrue(tool.isAvailable());
        assertTrue(newStore().getByType(ClipboardProtos.Settings.class).getAvailable());
    }

    @Test
    public void switchesChangeAutoStartNotificationsAndWindowMode() {
        open();

        ((RecyclerViewSwitchSettingsItem) row("Start on boot")).switchView.performClick();
        ((RecyclerViewSwitchSettingsItem) row("Show notification")).switchView.performClick();
        ((RecyclerViewSwitchSettingsItem) row("Run as floating window")).switchView.performClick();
        // Hide-on-scroll is already saved after the switches and an idle, before leaving the
        // screen; auto-start and the disabled flag are checked after back.
        idle();
        assertTrue(newStore().getByType(FloatingActionSettings.class).isHideOnScroll());
        back();

        final FloatingActionSettings saved = newStore().getByType(FloatingActionSettings.class);
        assertTrue(saved.isAutoStart());
        assertFalse(saved.isEnabled());
        assertTrue(saved.isHideOnScroll());
    }

    @Test
    public void touchWidthSliderSetsTheWidthWhenReleased() {
        open();
        final RecyclerViewSeekbarSettingsItem row = (RecyclerViewSeekbarSettingsItem) row("Touch width");
        final SeekBar.OnSeekBarChangeListener drag = shadowOf(row.seekBar).getOnSeekBarChangeListener();

        // The slider spans showAreaWidth minus hideAreaOffset, and the saved width is the offset
        // plus the progress; for example, an offset of 10 with progress 30 saves 40.
        assertEquals(config.getShowAreaWidth() - config.getHideAreaOffset(), row.seekBar.getMax());
        drag.onStartTrackingTouch(row.seekBar);
        row.seekBar.setProgress(30);
        drag.onStopTrackingTouch(row.seekBar);
        back();

        assertEquals(config.getHideAreaOffset() + 30, newStore().getByType(FloatingActionSettings.class).getHideAreaWidth());
    }

    @Test
    public void swipeDirectionDialogClearsAFlagAndSavesOnHide() {
        open();

        click("Swipe directions");
        // The dialog is a ModalView whose container's first child is the list dialog, and the
        // first row in that list is Left.
        final ModalView modal = (ModalView) service.getFloatingView().findOverflowView("floatingtools_swipe_direction");
        final ColorPaletteView dialog = (ColorPaletteView) modal.getContainer().getChildAt(0);
        final SwipeDirectionItemView left = (SwipeDirectionItemView) dialog.getRecyclerView().getChildAt(0);
        assertEquals("Left", left.titleView.getText().toString());
        left.checkBox.performClick();
        // Tapping the backdrop closes the dialog, which saves the flags; unchecking Left leaves
        // exactly RIGHT and BOTTOM.
        modal.getBackdrop().performClick();
        idle();

        final int rightAndBottom = SwipeDirection.RIGHT.getFlag() | SwipeDirection.BOTTOM.getFlag();
        assertEquals(rightAndBottom, config.getFilterFlags());
        assertEquals(rightAndBottom, newStore().getByType(FloatingActionSettings.class).getFilterFlags());
        assertFalse(SwipeDirection.LEFT.isEnabled(config.getFilterFlags()));
    }

    @Test
    public void backArrowReattachesTheToolAndSavesTheFloatingSettings() {
        open();
        // The width is set in config directly, so only the save done by back can put 33 into
        // storage.
        config.setHideAreaWidth(33);

        back();

        // Back puts the tool's view back into the panel container and closes the settings
        // overflow.
        assertEquals(service.getFloatingView().getContainer(), service.getActionView(tool).getView().getParent());
        assertNull(service.getFloatingView().findOverflowView("chips_settings_view"));
        final FloatingActionSettings saved = newStore().getByType(FloatingActionSettings.class);
        assertEquals(33, saved.getHideAreaWidth());
        assertFalse(saved.isHideOnScroll());
    }

    @Test
    public void helpShareAndThemeRows() {
        open();

        click("Help");
        assertEquals("https://example.com", shadowOf(app).getNextStartedActivity().getDataString());
        click("Share the app");
        final Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I keep my clipboard history with this app."));
        click("Theme");
        pickColour(MaterialColor.PINK);
        // A tap on the palette once it has begun to close changes nothing.
        final ColorPaletteView palette = (ColorPaletteView) service.getFloatingView().findOverflowView("color_palette");
        // The palette starts to close before the stale tap on its first swatch is made, and the
        // theme must stay PINK.
        SingletonFloatingActionManager.getInstance(app).showDefaultOverflow(tool);
        ((ColorLabelItem) palette.getRecyclerView().getChildAt(0)).iconView.performClick();
        assertEquals(MaterialColor.PINK, AppThemeDelegate.getDelegate(app).getCurrentTheme());
        assertEquals("PINK", newStore().getByType(ClipboardProtos.Settings.class).getPrimaryColor());
    }

    @Test
    public void rateAndFeedbackRowsStartTheirIntents() {
        open();

        click("Rate My Clipboard");
        // The rate link is built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName() + "&utm_source=myclipboard",
                shadowOf(app).getNextStartedActivity().getDataString());
        click("Send feedback");
        // Feedback starts an intent that wraps the mail intent in EXTRA_INTENT; the mail body must
        // contain the screen's display metrics in heightPixels and widthPixels form.
        final Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("My Clipboard support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        final String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        final android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertTrue(body, body.contains("heightPixels: " + screen.heightPixels + "\nwidthPixels: " + screen.widthPixels));
    }

    /**
     * Starts the panel and opens Settings from the clipboard page's menu.
     */
    private void open() {
        // Overlay permission is granted and hide-on-scroll is switched off before the service is
        // created.
        ShadowSettings.setCanDrawOverlays(true);
        config.setHideOnScroll(false);
        service = Robolectric.buildService(FloatingService.class).create().get();
        idle();
        ((ClipListHost) service.getActionView(tool)).getToolbar().getMenu()
                .performIdentifierAction(R.id.core_module_main_action_settings, 0);
        // After idling, the settings view is looked up by its overflow id.
        idle();
        settings = (SettingsView) service.getFloatingView().findOverflowView("chips_settings_view");
    }

    /**
     * Reads each item's subtitle from the adapter rather than from the views, so off-screen items
     * are listed too; String.valueOf turns a null subtitle into "null".
     */
    private List<String> labels() {
        final ItemAdapter adapter = (ItemAdapter) settings.getRecyclerView().getAdapter();
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i).getSubtitle(settings)));
        }
        return labels;
    }

    private View row(String label) {
        // For an unknown label, indexOf gives -1, no view holder is found and the call below fails
        // the test.
        final int position = labels().indexOf(label);
        final RecyclerView list = settings.getRecyclerView();
        // Scrolling, then measuring and laying out by hand, binds the target row even when it lies
        // below the first screen.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(String label) {
        row(label).performClick();
        idle();
    }

    private ColorPaletteView dialog(String id) {
        // Modal dialogs hold their content as the first child of the ModalView's container.
        return (ColorPaletteView) ((ModalView) service.getFloatingView().findOverflowView(id)).getContainer().getChildAt(0);
    }

    private void pickColour(ColorInfo colour) {
        final RecyclerView palette = ((ColorPaletteView) service.getFloatingView().findOverflowView("color_palette")).getRecyclerView();
        // The swatch position is the colour's index in MaterialColor.getColors, so the palette
        // must list colours in that order.
        final int position = MaterialColor.getColors().indexOf(colour);
        palette.scrollToPosition(position);
        palette.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        palette.layout(0, 0, 480, 800);
        ((ColorLabelItem) palette.findViewHolderForAdapterPosition(position).itemView).iconView.performClick();
        idle();
    }

    private void back() {
        final Toolbar toolbar = settings.getToolbar();
        // Finds the toolbar's navigation button by comparing each ImageButton's drawable with the
        // navigation icon, and clicks every match.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            final View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        idle();
    }

    private SharedPrefsStore newStore() {
        final SharedPrefsStore store = new SharedPrefsStore();
        // The application context is set on the field directly, since the new store reads shared
        // preferences through it.
        store.appContext = app;
        return store;
    }

    /**
     * Copies a text and waits until the clipboard page lists the given clips, newest first.
     */
    private void copy(String text, String listed) {
        final ClipboardPage page = (ClipboardPage) tool;
        // Copies through the page's own clipboard manager, then polls up to 300 times, with 50 ms
        // of looper time and 15 ms of real sleep per round, rebuilding the clip texts until they
        // match listed.
        page.clipboardManager.setPrimaryClip(ClipData.newPlainText("test", text));
        final List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300 && !listed.equals(texts.toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so it fails the test.
                throw new AssertionError(e);
            }
            texts.clear();
            for (ClipItem item : page.adapter.getItems()) {
                texts.add(item.getData());
            }
        }
        assertEquals(listed, texts.toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
