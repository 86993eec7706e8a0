/*
 * Sends each clip request object through the main presenter's dispatch and blocks until a
 * TaskCallback answers, then checks the response and the stored state, which it reads back with a
 * plain load request. The Outcome callback records either the response or the validation error
 * list, and await drives the main looper until one of them arrives, so the tests run in order
 * without background threads racing them. The helpers add, load, createTag and send build requests
 * the same way the screens do, so each test covers a full path from request to storage and back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The clip tasks through the dispatcher, as the presenters send them, on a real database.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipTasksTest {

    private BasePresenter presenter;

    @Before
    public void setUp() {
        // The presenter comes from a singleton keyed on the application, so this is the same
        // dispatcher the screens use.
        presenter = ClipMainPresenterSingleton.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addClipCountsRepeatsAndEvictsOldestUnpinned() throws Exception {
        // With a maximum of three clips, the fourth distinct clip has to evict one.
        ServiceLocator.get(ClipboardSettings.class).setMaxCount(3);
        add("a", true, null);
        add("b", false, null);
        add("c", false, null);
        // Adding b again changes no row, so its copy count rises from 0 to 1 and no item list
        // comes back; a list is returned only when clips are evicted.
        AddClipResponse repeat = add("b", false, null);
        assertEquals(1, repeat.getItem().getCopyCount());
        assertNull(repeat.getItems());
        // "b" is the oldest unpinned clip; the pinned "a" stays.
        assertEquals(Arrays.asList("d", "c", "a"), texts(add("d", false, null).getItems()));
    }

    @Test
    public void loadClipsNewestFirstAndSeesRepeatsAndFiltersByTag() throws Exception {
        add("x", false, null);
        add("y", false, null);
        // Load returns the newest clip first.
        assertEquals(Arrays.asList("y", "x"), texts(load()));
        // Copying x again makes it the newest clip and raises its count to 1, so the order becomes
        // x, y.
        add("x", false, null);
        List<ClipItem> clips = load();
        assertEquals(Arrays.asList("x", "y"), texts(clips));
        assertEquals(1, clips.get(0).getCopyCount());
        add("tagged", false, "t1");
        add("about t1", false, null);
        LoadClipsRequest byTag = new LoadClipsRequest();
        // The percent signs act as wildcards around t1, and the filter applies to tags: the
        // untagged clip "about t1", whose text contains t1, is not returned.
        byTag.setTagFilter("%t1%");
        assertEquals(Arrays.asList("tagged"), texts(((LoadClipsResponse) send(byTag)).getClips()));

        // The one-time tag migration, run by a tag-filtered load, covers every stored clip.
        add("spaced", false, "a b");
        // The static flag makes the next tag-filtered load run the migration, which turns the
        // space in "a b" into the ~ divider used between tags.
        LoadClipsTask.replacingDividers = true;
        send(byTag);
        assertEquals("a~b", load().get(0).getTags());
    }

    @Test
    public void editClipSavesTextTagsAndPin() throws Exception {
        // The add response carries the stored clip, so it can be changed and sent back as the edit
        // request.
        ClipItem clip = add("old", false, null).getItem();
        clip.setData("new");
        clip.setTags("t1~t2");
        clip.setPinned(true);
        ClipEditRequest request = new ClipEditRequest();
        request.setClip(clip);
        // The edit response returns a clip equal to the one sent; the loads that follow confirm
        // that text, tags and pin state were written.
        assertEquals(clip, ((ClipEditResponse) send(request)).getItem());
        ClipItem stored = load().get(0);
        assertEquals("new", stored.getData());
        assertEquals("t1~t2", stored.getTags());
        assertTrue(stored.isPinned());
    }

    @Test
    public void tagsAreCreatedOnceAndCountedByTheFilter() throws Exception {
        assertEquals("t1", createTag("t1").getTag().getValue());
        // A second create with the same value returns no tag, so each value is stored only once.
        assertNull(createTag("t1").getTag());
        createTag("t2");
        assertEquals(Arrays.asList("t1", "t2"),
                new ArrayList<>(((LoadTagsResponse) send(new LoadTagsRequest())).getTags()));
        add("p", false, "t1");
        add("q", false, "t1~t2");
        add("r", false, null);
        // With clips p (t1), q (t1~t2) and r (untagged), the first filter counts all 3 clips, the
        // second counts only r, t1 counts p and q (2) and t2 counts q (1).
        TagFilterResponse filters = (TagFilterResponse) send(new TagFilterRequest());
        assertEquals(3, filters.getFirstTag().getClipCount());
        assertEquals(1, filters.getSecondTag().getClipCount());
        TagFilter t1 = filters.getTags().get(0);
        TagFilter t2 = filters.getTags().get(1);
        assertEquals(2, t1.getClipCount());
        assertEquals(1, t2.getClipCount());
        // Loaded newest first, the list is r, q, p, so index 1 is q, which t2 matches, index 2 is
        // p, which it does not, and index 0 is r, which the second filter matches.
        List<ClipItem> clips = load();
        assertTrue(t2.matches(clips.get(1)));
        assertFalse(t2.matches(clips.get(2)));
        assertTrue(filters.getSecondTag().matches(clips.get(0)));
    }

    @Test
    public void removeUnpinnedKeepsPinned() throws Exception {
        add("keep", true, null);
        add("drop", false, null);
        // The response lists the clips that remain, here just the pinned one.
        RemoveUnpinnedResponse response = (RemoveUnpinnedResponse) send(new RemoveUnpinnedRequest());
        assertEquals(Arrays.asList("keep"), texts(response.getClips()));
        assertEquals(Arrays.asList("keep"), texts(load()));
    }

    @Test
    public void removeSelectedDeletesThoseClips() throws Exception {
        ClipItem first = add("first", true, null).getItem();
        add("second", false, null);
        // Sent as a request, a holder of clips deletes exactly those clips, even pinned ones, and
        // the result lists what it removed.
        ClipListHolder holder = new ClipListHolder();
        holder.setClips(Arrays.asList(first));
        assertEquals(Arrays.asList("first"), texts(((RemoveTagDataResult) send(holder)).getClips()));
        assertEquals(Arrays.asList("second"), texts(load()));
    }

    @Test
    public void failingTaskReachesTheErrorBranch() throws Exception {
        // An entity that was never stored cannot be edited, so the task fails and the callback's
        // error branch delivers a one-element error list.
        ClipItemEntity neverStored = new ClipItemEntity();
        ClipEditRequest request = new ClipEditRequest();
        request.setClip(neverStored);
        Object result = send(request);
        assertTrue(result instanceof List);
        assertEquals(1, ((List<?>) result).size());
    }

    private AddClipResponse add(String text, boolean pinned, String tags) throws Exception {
        AddClipRequest request = new AddClipRequest();
        request.setText(text);
        request.setPinned(pinned);
        request.setTags(tags);
        return (AddClipResponse) send(request);
    }

    private List<ClipItem> load() throws Exception {
        return ((LoadClipsResponse) send(new LoadClipsRequest())).getClips();
    }

    private CreateTagResponse createTag(String value) throws Exception {
        CreateTagRequest request = new CreateTagRequest();
        request.setValue(value);
        return (CreateTagResponse) send(request);
    }

    private static List<String> texts(List<ClipItem> clips) {
        List<String> texts = new ArrayList<>();
        for (ClipItem clip : clips) {
            texts.add(clip.getData());
        }
        return texts;
    }

    /**
     * Dispatch gets no view host; the response, or the error list, comes back through the Outcome.
     */
    private Object send(Object request) throws Exception {
        Outcome<Object, Object> outcome = new Outcome<>();
        presenter.dispatch(null, request, outcome);
        return outcome.await();
    }

    /**
     * Waits for the answer on the UI thread: the response on success, the error list on the error
     * branch.
     */
    static final class Outcome<I, O> extends TaskCallback<I, O> {
        /**
         * Holds the response on success or the error list on failure; done tells a null response
         * apart from no answer yet.
         */
        private Object value;
        private boolean done;

        @Override
        public void onResult(ViewHost host, I request, O result) {
            value = result;
            done = true;
        }

        /**
         * On the error branch only the errors are kept and the result is dropped, which is how
         * failingTaskReachesTheErrorBranch can check for a List.
         */
        @Override
        public void onResult(ViewHost host, I request, O result, List<ValidationError> errors) {
            value = errors;
            done = true;
        }

        /**
         * Polls at most 500 times with a 10 ms sleep each, about five seconds, and idles the main
         * looper on every pass so callbacks posted there run; the assertion fails the test if no
         * answer came.
         */
        Object await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done);
            return value;
        }
    }
}
