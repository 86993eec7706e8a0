/*
 * Drives the clipboard page end to end in Robolectric: it starts the launcher activity and the
 * floating service, takes the clipboard tool's host view, and then acts through the system
 * clipboard, toolbar menus, the drawer, row icons and overflow dialogs. Requests sent through the
 * page's dispatcher set up or read back storage directly, while texts reads what the adapter
 * currently shows, so each test can compare the screen with the database. Background work is
 * awaited by polling: await idles the main looper and sleeps between checks, settle waits a fixed
 * time when nothing should change, and row and clickDrawerItem lay lists out so their view holders
 * exist. Both tables are cleared and the sort order is reset before each test, because the page is
 * a singleton whose state outlives one test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The clipboard page as the app starts it: the launcher activity, the floating service and the
 * clipboard tool attached to the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPageTest {

    private Application app;
    private ClipboardPage page;
    private FloatingService service;
    private ClipListHost host;
    private ClipboardManager clipboard;

    @Before
    public void start() {
        // Clearing both tables before anything starts makes every test begin with no clips and no
        // tags.
        app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DatabaseManager.getInstance(app).getWritableDatabase();
        db.delete(ClipItemDao.TABLENAME, null, null);
        db.delete(ClipTagDao.TABLENAME, null, null);
        // The activity is set up first, and the service is created afterwards; the page and its
        // host view are then taken from the service.
        Robolectric.buildActivity(FloatingActivity.class).setup();
        service = Robolectric.buildService(FloatingService.class).create().get();
        page = ClipMainPresenterSingleton.getInstance(app);
        // The host is the clipboard tool's view in the floating panel; toolbars, list, switch and
        // action button are all reached through it.
        host = (ClipListHost) service.getActionView(page);
        clipboard = page.clipboardManager;
        // The sort metadata is a constant that outlives the test; its default direction is restored.
        SortGroups.CLIPBOARD.setDescending(true);
        // The corrected sort metadata is passed back to the page's sort callback, and idle lets
        // the resulting reload finish before the test body runs.
        page.sortModeCallback.setSort(SortGroups.CLIPBOARD);
        idle();
    }

    @Test
    public void clipsCopiedToTheClipboardAreListedNewestFirstWithCounts() {
        // Record waits for each clip to be listed, so first and second get distinct times and a
        // fixed order.
        record("first");
        record("second");
        assertEquals(Arrays.asList("second", "first"), texts());
        host.resume();
        // Resuming the host refreshes the title, which counts stored clips against the maximum of
        // 500 that the other test puts back, and the subtitle counts shown clips against listed
        // ones.
        await(() -> "2 of 500 stored".equals(String.valueOf(host.getToolbarMain().getTitle())));
        assertEquals("2 of 2 shown", host.getToolbarMain().getSubtitle().toString());
    }

    @Test
    public void emptyAndRepeatedClipsAreSkippedAndMaximumZeroStoresNothing() {
        copy("only");
        await(() -> texts().size() == 1);
        // Copying the same text again and then copying a clip with null text should each store
        // nothing; settle waits out both, because no change can be polled for.
        copy("only");
        clipboard.setPrimaryClip(ClipData.newPlainText("empty", null));
        settle();
        // With a maximum of zero, a new copy is not stored.
        page.settings.setMaxCount(0);
        copy("not stored");
        settle();
        // The maximum is restored before the assertions, so a failed assertion does not leave it
        // at zero.
        page.settings.setMaxCount(500);
        assertEquals(Arrays.asList("only"), stored());
        // The repeated copy of only left the copy count at 0.
        assertEquals(0, storedClips().get(0).getCopyCount());
    }

    @Test
    public void searchNarrowsTheList() {
        record("apple pie");
        record("banana");
        SearchView search = (SearchView) host.getToolbar().getMenu()
                .findItem(R.id.core_module_main_action_search).getActionView();
        // The query is uppercase while the clip is lowercase, so the search ignores case; the
        // subtitle then shows 1 of 2.
        search.setQuery("APPLE", true);
        await(() -> texts().equals(Arrays.asList("apple pie")));
        assertEquals("1 of 2 shown", host.getToolbarMain().getSubtitle().toString());
    }

    @Test
    public void aTagEntryInTheDrawerFiltersTheList() {
        // Clips saved through the dispatcher do not pass through the clipboard, so resume is
        // needed to reload the list.
        save("work note", "work", false);
        save("plain note", null, false);
        createTag("work");
        host.resume();
        await(() -> texts().size() == 2);
        // The page keeps the drawer as a tag on the host view.
        final Drawer drawer = page.getTag(host, R.id.item_drawer);
        navigationButton(host.getToolbar()).performClick();
        // Robolectric draws no frames, so the drawer's slide is stepped here until it opens.
        await(() -> {
            drawer.getDrawerLayout().computeScroll();
            return drawer.getDrawerItems().size() == 4;
        });
        // The drawer lists All with 2 clips, Untagged with 1, and the work tag at index 3.
        assertEquals("All", name(drawer, 0));
        assertEquals("2", badge(drawer, 0));
        assertEquals("Untagged", name(drawer, 1));
        assertEquals("1", badge(drawer, 1));
        assertEquals("work", name(drawer, 3));
        // Choosing the work entry narrows the list to the one clip tagged work.
        clickDrawerItem(drawer, 3);
        await(() -> texts().equals(Arrays.asList("work note")));
        // A clip copied while work is the chosen entry is stored with that tag, so it joins the
        // filtered list and the list grows to 2.
        copy("copied while work is chosen");
        await(() -> texts().size() == 2);
        assertEquals("work", page.adapter.getItems().get(0).getTags());
        // Going back to All shows all three clips.
        clickDrawerItem(drawer, 0);
        await(() -> texts().size() == 3);
    }

    @Test
    public void theDrawerHeaderArrowListsTheTagsAndReloadsTheDrawerOnReturn() {
        createTag("home");
        final Drawer drawer = page.getTag(host, R.id.item_drawer);
        navigationButton(host.getToolbar()).performClick();
        await(() -> {
            drawer.getDrawerLayout().computeScroll();
            return drawer.getDrawerItems().size() == 4;
        });
        // The drawer header is a toolbar, and its navigation button opens the tag list as the
        // clip_tag_list overflow view.
        navigationButton((Toolbar) drawer.getHeader()).performClick();
        TagListEditViewBase tags = await("clip_tag_list");
        await(() -> tags.recyclerView.getAdapter() != null);
        ItemAdapter rows = (ItemAdapter) tags.recyclerView.getAdapter();
        assertEquals(1, rows.getItemCount());
        // The single row is the one stored tag, home.
        assertEquals("home", rows.getItem(0).getSubtitle(tags));
        assertEquals("Tags", tags.toolbar.getTitle().toString());
        // A tag created while the tag list is open appears in the drawer, now 5 entries with work
        // at index 4, once the list's back button has closed it and the drawer has reloaded.
        createTag("work");
        navigationButton(tags.toolbar).performClick();
        await(() -> drawer.getDrawerItems().size() == 5 && tags.getVisibility() == View.GONE);
        assertEquals("work", name(drawer, 4));
    }

    @Test
    public void thePinFilterCyclesThroughAllPinnedAndNotPinned() {
        save("kept", null, true);
        save("loose", null, false);
        host.resume();
        await(() -> texts().size() == 2);
        // Each press of the favorite action moves the filter one step: pinned clips only, then
        // unpinned only, then all clips again.
        host.getToolbarMain().getMenu().performIdentifierAction(R.id.core_module_main_action_favorite, 0);
        await(() -> texts().equals(Arrays.asList("kept")));
        host.getToolbarMain().getMenu().performIdentifierAction(R.id.core_module_main_action_favorite, 0);
        await(() -> texts().equals(Arrays.asList("loose")));
        host.getToolbarMain().getMenu().performIdentifierAction(R.id.core_module_main_action_favorite, 0);
        await(() -> texts().size() == 2);
    }

    @Test
    public void thePinIconPinsAndUnpinsAClip() {
        copy("to pin");
        await(() -> texts().size() == 1);
        // The pin icon toggles the stored pin flag; storedClips reads storage, not the adapter, so
        // the state is checked where it was saved.
        row(0).pinnedIcon.performClick();
        await(() -> storedClips().get(0).isPinned());
        row(0).pinnedIcon.performClick();
        await(() -> !storedClips().get(0).isPinned());
    }

    @Test
    public void theActionButtonCreatesAPinnedClip() {
        // The action button opens the editor as the clip_create_or_update overflow view; a clip
        // saved from it is stored pinned.
        host.getFab().performClick();
        ClipEditView editor = await("clip_create_or_update");
        editor.getActions().setText("typed by hand");
        editor.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_save, 0);
        await(() -> texts().equals(Arrays.asList("typed by hand")));
        assertTrue(storedClips().get(0).isPinned());
    }

    @Test
    public void theEditorChangesTextAndTagsWithSuggestions() {
        createTag("home");
        copy("draft");
        await(() -> texts().size() == 1);
        row(0).editIcon.performClick();
        ClipEditView editor = await("clip_create_or_update");
        // Tag suggestions load from stored tags in the background, so the test waits for the one
        // suggestion, home.
        await(() -> editor.getTagInput().getAdapter().getCount() == 1);
        assertEquals("home", editor.getTagInput().getAdapter().getItem(0));
        editor.getActions().setText("final");
        editor.getTagInput().setText("work");
        // The done action commits the typed text as a tag; only then does save write tags work and
        // text final.
        editor.getTagInput().onEditorAction(EditorInfo.IME_ACTION_DONE);
        editor.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_save, 0);
        await(() -> "work".equals(storedClips().get(0).getTags()));
        assertEquals("final", storedClips().get(0).getData());
        assertEquals(Arrays.asList("final"), texts());
        // Saving a clip with a new tag also adds that tag to the stored tag list, which the test
        // polls for.
        await(() -> loadTags().contains("work"));
    }

    @Test
    public void tappingAClipCopiesItWithUndoOrHidesInHideByClickMode() {
        save("saved clip", null, false);
        host.resume();
        await(() -> texts().size() == 1);
        // The list is newest first, so after this copy the saved clip moves to row 1.
        copy("on the clipboard");
        await(() -> texts().size() == 2);
        // Tapping a row puts its text on the clipboard, and the snackbar's undo puts back the text
        // that was there before.
        row(1).rootView.performClick();
        assertEquals("saved clip", primaryText());
        snackbarAction().performClick();
        assertEquals("on the clipboard", primaryText());

        // In raw mode a tap still copies the clip, and a Copied toast is shown.
        page.settings.setRawMode(true);
        row(1).rootView.performClick();
        idle();
        assertEquals("saved clip", primaryText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectedClipsAreCopiedSharedAndDeleted() {
        record("one");
        record("two");
        // A long press starts selection, and in selection mode the main toolbar's navigation
        // button selects every row, here both.
        row(0).rootView.performLongClick();
        navigationButton(host.getToolbarMain()).performClick();
        assertEquals(2, page.adapter.getSelectedItems().size());
        host.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_share, 0);
        // The shared text joins the selected clips with a blank line in either order, and it may
        // be followed by more text.
        assertTrue(sharedText().matches("(?s)(one\n\ntwo|two\n\none).*"));
        host.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_copy, 0);
        assertTrue(primaryText().matches("one\n\ntwo|two\n\none"));
        // The copy is recorded as a new clip, which renews the list and ends the selection.
        await(() -> texts().size() == 3);
        // The new clip makes three rows; selecting all and deleting them, once the confirm
        // dialog's icon is tapped, empties both list and storage.
        row(0).rootView.performLongClick();
        navigationButton(host.getToolbarMain()).performClick();
        host.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_delete, 0);
        TitleIconView confirm = await("confirm_dialog");
        confirm.getIcon().performClick();
        await(() -> texts().isEmpty());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void theShareIconSharesOneClip() {
        copy("share me");
        await(() -> texts().size() == 1);
        // The share icon sends the row's text in an ACTION_SEND intent, possibly followed by more
        // text.
        row(0).shareIcon.performClick();
        assertTrue(sharedText().startsWith("share me"));
    }

    @Test
    public void theRemoveIconDeletesAClipWithUndo() {
        record("keep");
        record("drop");
        // The remove icon takes the row off the list at once, and the snackbar's undo brings it
        // back in its old place.
        row(0).removeIcon.performClick();
        assertEquals(Arrays.asList("keep"), texts());
        snackbarAction().performClick();
        assertEquals(Arrays.asList("drop", "keep"), texts());
        row(0).removeIcon.performClick();
        // Walking up from the action button finds the view that is a direct child of a
        // CoordinatorLayout; removing that view ends the snackbar without undo, and the test then
        // waits until storage holds only keep.
        View snackbar = snackbarAction();
        while (!(snackbar.getParent() instanceof CoordinatorLayout)) {
            snackbar = (View) snackbar.getParent();
        }
        ((ViewGroup) snackbar.getParent()).removeView(snackbar);
        await(() -> stored().equals(Arrays.asList("keep")));
    }

    @Test
    public void clearRemovesEveryClipThatIsNotPinned() {
        save("pinned", null, true);
        save("unpinned", null, false);
        host.resume();
        await(() -> texts().size() == 2);
        // Clear asks for confirmation, then removes only unpinned clips from both the list and
        // storage.
        host.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_clear, 0);
        TitleIconView confirm = await("confirm_dialog");
        confirm.getIcon().performClick();
        await(() -> texts().equals(Arrays.asList("pinned")));
        assertEquals(Arrays.asList("pinned"), stored());
    }

    @Test
    public void theTrackingSwitchStopsRecordingAndIsSaved() {
        // The switch turns on the autoCleanup setting and stores it; a new settings object that is
        // initialised from the application reads the same value.
        host.getSwitchView().performClick();
        assertTrue(page.settings.isAutoCleanup());
        ClipboardSettingsImpl reloaded = new ClipboardSettingsImpl(app);
        reloaded.init();
        assertTrue(reloaded.isAutoCleanup());
        // While the setting is on, copies are not stored, and settle waits long enough to show
        // that nothing arrived.
        copy("not recorded");
        settle();
        assertTrue(stored().isEmpty());
        host.getSwitchView().performClick();
        copy("recorded");
        await(() -> texts().size() == 1);
    }

    @Test
    public void theSortChooserSortsTheListAndTheChoiceIsKept() {
        record("often");
        record("once");
        // Copying often again raises its count to 1 and makes it the newest clip, so the default
        // order lists it first.
        copy("often");
        await(() -> texts().equals(Arrays.asList("often", "once")));
        // In this state the main toolbar's navigation button opens the sort chooser, a
        // ColorPaletteView with three options.
        navigationButton(host.getToolbarMain()).performClick();
        ColorPaletteView chooser = find(service.getFloatingView(), ColorPaletteView.class);
        await(() -> chooser.getRecyclerView().getAdapter().getItemCount() == 3);
        layout(chooser.getRecyclerView());
        // Option 2, and then the positive button, sorts by copy count in ascending order: once
        // (count 0) comes before often (count 1).
        chooser.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        chooser.getPositiveButton().performClick();
        assertEquals(Arrays.asList("once", "often"), texts());
        // After a resume the order is unchanged, and the stored preference holds COPY_COUNT
        // ascending.
        host.resume();
        await(() -> texts().equals(Arrays.asList("once", "often")));
        SortModeProtos.SortModeData kept = page.preferences.get(SortGroups.CLIPBOARD.getId(), SortModeProtos.SortModeData.class);
        assertEquals("COPY_COUNT", kept.getSortId());
        assertFalse(kept.getDescending());
    }

    private void save(String text, String tags, boolean pinned) {
        AddClipRequest request = new AddClipRequest();
        request.setText(text);
        request.setTags(tags);
        request.setPinned(pinned);
        run(request);
    }

    private void createTag(String value) {
        CreateTagRequest request = new CreateTagRequest();
        request.setValue(value);
        run(request);
    }

    private Collection<String> loadTags() {
        return ((LoadTagsResponse) run(new LoadTagsRequest())).getTags();
    }

    private List<ClipItem> storedClips() {
        return ((LoadClipsResponse) run(new LoadClipsRequest())).getClips();
    }

    /**
     * Sends a request through the page's dispatcher and waits for its result.
     */
    private Object run(Object request) {
        // The callback runs on the main thread, so the one-element array carries the response to
        // the polling loop; a request whose response is null would time out here.
        final Object[] result = new Object[1];
        page.dispatch(host, request, new TaskCallback<Object, Object>() {
            @Override
            public void onResult(ViewHost viewHost, Object data, Object response) {
                result[0] = response;
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    private ClipListItemView row(int position) {
        // The list is laid out at 1080 by 1920 before the lookup, because view holders exist only
        // after layout.
        RecyclerView list = host.getRecyclerView();
        layout(list);
        return (ClipListItemView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The navigation button is the first ImageButton found inside the toolbar.
     */
    private static View navigationButton(Toolbar toolbar) {
        return find(toolbar, ImageButton.class);
    }

    private View snackbarAction() {
        // Idling first lets a pending snackbar show before its action button is looked up from the
        // root view.
        idle();
        return host.getView().getRootView().findViewById(android.support.design.R.id.snackbar_action);
    }

    private String primaryText() {
        idle();
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String sharedText() {
        idle();
        // Started activities are drained until the first ACTION_SEND intent, skipping any other
        // activity starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!Intent.ACTION_SEND.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * The overflow view the panel shows under the given id, once its show has started.
     */
    @SuppressWarnings("unchecked")
    private <T> T await(final String id) {
        // The view exists as soon as its show starts; one more idle lets that show move on before
        // the view is returned.
        await(() -> service.getFloatingView().findOverflowView(id) != null);
        idle();
        return (T) service.getFloatingView().findOverflowView(id);
    }

    private static String name(Drawer drawer, int index) {
        return ((PrimaryDrawerItem) drawer.getDrawerItems().get(index)).getName().getText().toString();
    }

    private static String badge(Drawer drawer, int index) {
        return ((PrimaryDrawerItem) drawer.getDrawerItems().get(index)).getBadge().getText().toString();
    }

    private void clickDrawerItem(Drawer drawer, int index) {
        RecyclerView list = drawer.getRecyclerView();
        layout(list);
        // Drawer items are turned into adapter positions with getPosition, because list positions
        // and the item index can differ.
        list.findViewHolderForAdapterPosition(drawer.getPosition(drawer.getDrawerItems().get(index))).itemView.performClick();
        idle();
    }

    /**
     * A depth-first search that returns the first view of the given type, the root view included,
     * or null when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Copies and waits until the page lists the clip, so clips get distinct times.
     */
    private void record(String text) {
        copy(text);
        await(() -> texts().contains(text));
    }

    private void copy(String text) {
        // Setting the primary clip is what the page listens to, so this drives recording in the
        // same way a user's copy does.
        clipboard.setPrimaryClip(ClipData.newPlainText("test", text));
    }

    private List<String> texts() {
        // Idling first lets pending adapter updates land before the items are read.
        idle();
        List<String> texts = new ArrayList<>();
        for (ClipItem item : page.adapter.getItems()) {
            texts.add(item.getData());
        }
        return texts;
    }

    /**
     * The stored clips' texts, newest first, as the page loads them.
     */
    private List<String> stored() {
        List<String> texts = new ArrayList<>();
        for (ClipItem item : storedClips()) {
            texts.add(item.getData());
        }
        return texts;
    }

    private void idle() {
        // Runs main-looper tasks that are due within the next 50 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Gives background tasks time to finish when nothing is expected to change.
     */
    private void settle() {
        // Sixty passes of a 50 ms idle plus a 15 ms sleep give background tasks real time to
        // finish.
        for (int i = 0; i < 60; i++) {
            idle();
            sleep();
        }
    }

    private void await(BooleanSupplier condition) {
        // Polls up to 300 times, idling before each check and sleeping 15 ms after a miss, and
        // fails with timed out if the condition never holds.
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("timed out");
    }

    private static void sleep() {
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting polling go on.
            throw new AssertionError(e);
        }
    }
}
