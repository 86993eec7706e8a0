/*
 * Checks that the item binder turns item descriptors into matching list rows (an action row, a
 * switch row and a seek bar row), each filled from the descriptor's getters and reporting user
 * actions back to it. show builds a RecyclerView with a linear layout manager and the adapter
 * AppItemBinder builds. It then measures and lays the list out by hand at 480 by 800, so the rows
 * exist as children without a window. The anonymous descriptors record into the shared events
 * list, whose order shows which callbacks fired and in what sequence.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewActionItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSeekbarSettingsItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSwitchSettingsItem;

@RunWith(RobolectricTestRunner.class)
public class ItemBinderTest {

    /**
     * A plain set-up activity supplies the context the rows are inflated in.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collects callback results in call order: the action item adds the data source's item and the
     * switch item adds the checked value.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Action descriptor with both a subtitle and a title; the test expects the subtitle on the
     * row's title view and the title on its summary view.
     */
    private final ActionItemBase<Void> filterItem = new ActionItemBase<Void>() {
        @Override
        public CharSequence getSubtitle(ViewHost host) {
            return "Tool filter";
        }

        @Override
        public CharSequence getTitle(ViewHost host) {
            return "3 of 5";
        }

        @Override
        public void bindTo(ItemAdapter adapter, PagedDataSource source) {
            // The row is expected to hand a data source whose getItem returns this same
            // descriptor; the anonymous class keeps Object equality, so the later list comparison
            // checks identity.
            events.add(source.getItem());
        }
    };

    private final SwitchItemBase<Boolean> autostartItem = new SwitchItemBase<Boolean>() {
        @Override
        public CharSequence getSubtitle(ViewHost host) {
            return "Autostart";
        }

        @Override
        public Boolean isChecked(ViewHost host) {
            // The switch starts unchecked, so one click flips it to true, and setChecked records
            // that value.
            return false;
        }

        @Override
        public void setChecked(boolean checked) {
            events.add(checked);
        }
    };

    /** A seek bar descriptor: the row reports the user's drags to it. */
    static class WidthItem extends BaseItem<Void> implements RestrictionFilter.Restriction<Void>,
            RecyclerViewSeekbarSettingsItem.SeekbarListener {
        /**
         * Last value given to onProgressChanged; it stays 0 until a user drag is reported.
         */
        int progress;

        @Override public ViewType getType() { return ViewType.SETTINGS_SEEKBAR; }
        @Override public CharSequence getSubtitle(ViewHost host) { return "Touch width"; }
        @Override public CharSequence getTitle(ViewHost host) { return null; }
        @Override public CharSequence getSummary(ViewHost host) { return null; }
        @Override public int getIconColor(ViewHost host) { return 0; }
        @Override public int getLeftColor(ViewHost host) { return 0xff0000ff; }
        @Override public int getRightColor(ViewHost host) { return 0xffcccccc; }
        @Override public int getMax(ViewHost host) { return 40; }
        @Override public int getProgress(ViewHost host) { return 10; }
        /**
         * Only this listener method records anything; start and stop tracking do nothing here.
         */
        @Override public void onProgressChanged(RecyclerViewSeekbarSettingsItem view, int value) { progress = value; }
        @Override public void onStartTrackingTouch(RecyclerViewSeekbarSettingsItem view, int value) {}
        @Override public void onStopTrackingTouch(RecyclerViewSeekbarSettingsItem view, int value) {}
    }

    /**
     * Measuring and laying out at 480 by 800 creates the visible rows, so getChildAt returns them
     * in item order.
     */
    private RecyclerView show(List<Item> items) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(AppItemBinder.getInstance(activity).build(items));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void settingsListShowsItsItemsAndReportsClicksAndSwitches() {
        RecyclerView list = show(Arrays.<Item>asList(filterItem, autostartItem));

        RecyclerViewActionItem action = (RecyclerViewActionItem) list.getChildAt(0);
        RecyclerViewSwitchSettingsItem toggle = (RecyclerViewSwitchSettingsItem) list.getChildAt(1);
        assertEquals("Tool filter", action.titleView.getText().toString());
        assertEquals("3 of 5", action.summaryView.getText().toString());
        assertEquals("Autostart", toggle.titleView.getText().toString());
        assertFalse(toggle.switchView.isChecked());
        assertEquals(View.GONE, action.icon.getVisibility());

        // A click on the row and one on its switch must give exactly two events, the descriptor
        // and then true.
        action.performClick();
        toggle.switchView.performClick();
        assertEquals(Arrays.<Object>asList(filterItem, true), events);
    }

    @Test
    public void seekBarRowTakesNoClicksAndReportsOnlyUserDrags() {
        WidthItem width = new WidthItem();
        RecyclerViewSeekbarSettingsItem row = (RecyclerViewSeekbarSettingsItem) show(Arrays.<Item>asList(width)).getChildAt(0);

        // The seek bar row is expected to take neither row clicks nor long clicks.
        assertFalse(row.isClickable());
        assertFalse(row.isLongClickable());
        assertEquals(40, row.seekBar.getMax());
        assertEquals(10, row.seekBar.getProgress());
        assertEquals("Touch width", row.titleView.getText().toString());
        // A setProgress from code must not reach the descriptor, so its progress stays 0.
        row.seekBar.setProgress(25);
        assertEquals(0, width.progress);
        // The shadow exposes the listener the row installed; calling it with fromUser true stands
        // in for a user drag, and the value 30 is passed through to the descriptor.
        shadowOf(row.seekBar).getOnSeekBarChangeListener().onProgressChanged(row.seekBar, 30, true);
        assertEquals(30, width.progress);
    }
}
