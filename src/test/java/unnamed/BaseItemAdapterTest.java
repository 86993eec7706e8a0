/*
 * Robolectric checks of a list adapter whose rows are CheckRow views: it shows a placeholder row
 * for an empty list, sends the first tap to the item presenter, and tracks a selection started by
 * a long press. The test wires a presenter that records its callbacks in the events list, attaches
 * the adapter to a RecyclerView, and lays the list out after each change so that rows exist to
 * read and click. A final assertion on events checks which callbacks the adapter made and in what
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ru.wb.core.module.common.ui.gadget.dialog.DialogViewsTest.CheckRow;

@RunWith(RobolectricTestRunner.class)
public class BaseItemAdapterTest {

    /**
     * A fully set-up activity supplies the context for the RecyclerView and for every row it
     * creates.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final RecyclerView list = new RecyclerView(activity);
    /**
     * The anonymous adapter only supplies the row factory, so every row, including the empty-list
     * placeholder read below, is a CheckRow.
     */
    private final BaseItemAdapter<String> adapter = new BaseItemAdapter<String>() {
        @Override
        public DataView<String> createHolder(Context context) {
            return new CheckRow(context);
        }
    };

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so this runs after
     * every item change and before getChildAt; the fixed 480 by 800 size leaves room for all rows
     * in these tests.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void emptyListShowsThePlaceholderAndSelectionIsReportedToThePresenter() {
        // Rows are keyed by their item text, so the selected set holds strings; the final events
        // assertion shows that only the first plain tap reaches bind, that starting a selection
        // calls onShown and that clearing it calls onHidden.
        adapter.setItemPresenter(new DefaultItemPresenter<String, CheckRow>() {
            @Override
            public String getItemKey(CheckRow row) {
                return row.item;
            }

            @Override
            public boolean isSelectable() {
                return true;
            }

            @Override
            public void bind(String item, CheckRow row) {
                events.add("click " + item);
            }

            @Override
            public void onShown() {
                events.add("shown");
            }

            @Override
            public void onHidden() {
                events.add("hidden");
            }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setItems(new ArrayList<String>());
        layout();
        // An empty list still produces one child, the placeholder row, whose text view reads NO
        // DATA.
        assertEquals("NO DATA", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // Setting items with no varargs gives the same placeholder as an empty list.
        adapter.setItemsVarargs();
        layout();
        assertEquals("NO DATA", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());

        adapter.setItems(new ArrayList<>(Arrays.asList("copy", "paste")));
        layout();
        // Outside selection mode a tap goes to the presenter's bind, which records click copy; the
        // long press then starts selection mode with copy selected.
        list.getChildAt(0).performClick();
        list.getChildAt(0).performLongClick();
        // While selection mode is active, the tap on the second row adds paste to the selection
        // and does not call bind.
        list.getChildAt(1).performClick();
        assertEquals(new HashSet<>(Arrays.asList("copy", "paste")), adapter.getSelectedItems());
        // Clearing the selection empties the set and ends selection mode, which is where the
        // hidden event comes from.
        adapter.clearSelection();

        assertEquals(Arrays.asList("click copy", "shown", "hidden"), events);
        assertEquals(Collections.emptySet(), adapter.getSelectedItems());
    }
}
