/*
 * Builds three dialog views directly in a Robolectric activity, without a running service. It
 * checks that a confirm dialog keeps its children when onFinishInflate runs again and exposes its
 * button and label. It checks that an edit-text dialog's field validates. It checks that a list
 * dialog's checked rows reach a confirm button handler.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import carbon.widget.CheckBox;
import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;
import unnamed.AppUiHelper;
import unnamed.BaseItemAdapter;
import unnamed.ColorPaletteView;
import unnamed.DataView;
import unnamed.DefaultItemPresenter;
import unnamed.R;
import unnamed.TitleView;
import unnamed.ValidatedField;
import unnamed.Validator;

@RunWith(RobolectricTestRunner.class)
public class DialogViewsTest {

    /**
     * JUnit builds a new test instance per method, so every test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A check box row as the chooser screens give their list dialogs. */
    public static class CheckRow extends AbstractRelativeLayout implements DataView<String> {
        public final CheckBox check;
        public String item;

        public CheckRow(Context context) {
            super(context);
            // layoutHelper is set before any child is added.
            layoutHelper = AppUiHelper.getInstance(context);
            check = new CheckBox(context, null);
            addView(check);
        }

        @Override
        public void setData(String data) {
            // The stored item is the key the presenter reads back.
            item = data;
            check.setText(data);
        }
    }

    @Test
    public void generatedDialogsInflateOnceAndBindTheirViews() {
        TitleView card = ConfirmModalDialogView.create(activity);
        // The cast also checks that create returned a ConfirmModalDialogView_.
        ConfirmModalDialogView_ view = (ConfirmModalDialogView_) card;
        int children = view.getChildCount();
        // Calling it a second time must not inflate again; the unchanged child count shows that.
        view.onFinishInflate();
        assertEquals(children, view.getChildCount());
        assertSame(card.getView().findViewById(R.id.confirm_button), card.getPositiveButton());
        assertSame(card.getView().findViewById(R.id.text), card.getLabel());
    }

    @Test
    public void editTextDialogValidatesItsField() {
        EditTextDialogView_ dialog = new EditTextDialogView_(activity);
        // Constructed directly, so onFinishInflate is called by hand to inflate and bind its
        // views.
        dialog.onFinishInflate();
        ValidatedField field = dialog.getActions();
        field.setValidator(Validator.REQUIRED);

        // An empty field fails REQUIRED and shows an error on its EditText; once text is set, the
        // error clears.
        assertFalse(field.isValid());
        assertNotNull(field.getEditText().getError());
        field.setText("note");
        assertTrue(field.isValid());
        assertNull(field.getEditText().getError());
    }

    @Test
    public void listDialogHandsTheCheckedItemsToItsConfirmButton() {
        final ColorPaletteView dialog = ListModalDialogView.create(activity);
        final BaseItemAdapter<String> adapter = new BaseItemAdapter<String>() {
            @Override
            public DataView<String> createHolder(Context context) {
                return new CheckRow(context);
            }
        };
        // Rows are keyed by their item, and the check box is the view that toggles selection.
        adapter.setItemPresenter(new DefaultItemPresenter<String, CheckRow>() {
            @Override
            public String getItemKey(CheckRow row) {
                return row.item;
            }

            @Override
            public View getOverlayView(CheckRow row) {
                return row.check;
            }

            @Override
            public boolean isCheckable() {
                return true;
            }
        });
        final Set<String> chosen = new HashSet<>();
        // The test's own listener copies the adapter's selection when the button is clicked.
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen.addAll(adapter.getSelectedItems());
            }
        });
        RecyclerView list = dialog.getRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList("Name", "Date", "Size"));
        activity.setContentView(dialog.getView());
        // A RecyclerView creates its rows only on layout, so the exact 480x800 measure and layout
        // are what make the three children exist.
        dialog.getView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        dialog.getView().layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        // Index 1 is "Date" because rows follow the order passed to setItems.
        CheckRow date = (CheckRow) list.getChildAt(1);
        assertEquals("Date", date.check.getText().toString());
        date.check.performClick();
        dialog.getPositiveButton().performClick();

        assertEquals(new HashSet<>(Arrays.asList("Date")), chosen);
    }
}
