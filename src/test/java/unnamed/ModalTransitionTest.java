/*
 * Checks that ModalTransition wraps a target in a modal view. The inner transition's wrapped view
 * goes into a container sized by getContentSize, which sits in front of a backdrop tinted with the
 * dimming colour, and a tap on that backdrop reaches onBackdropClicked. The inner callback records
 * the view it is shown, and the test subclass records what onBackdropClicked receives. The
 * assertions then compare these captured references with what the modal view exposes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.wb.core.module.common.ui.gadget.dialog.ConfirmModalDialogView;

@RunWith(RobolectricTestRunner.class)
public class ModalTransitionTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Set by the inner callback's onShow and compared with the container's first child.
     */
    private ViewHost shown;
    /**
     * Set by the overridden onBackdropClicked; it must end up as the same ModalView that
     * wrapTarget returned.
     */
    private ModalView dismissed;

    @Test
    public void modalCardIsSizedDimmedAndDismissedByABackdropTap() {
        TransitionCallback inner = new TransitionCallback.TransitionCallbackAdapter<TitleView>() {
            @Override
            public String getId() {
                return "rate";
            }

            @Override
            public TitleView wrapTarget(ViewHost target) {
                return ConfirmModalDialogView.create(target.getContext2());
            }

            @Override
            public void onShow(TitleView view) {
                shown = view;
            }
        };
        // getContentSize is fixed at 300 by 200, which the container's layout params must match.
        ModalTransition modal = new ModalTransition(inner) {
            @Override
            protected void onBackdropClicked(ModalView view) {
                dismissed = view;
            }

            @Override
            protected Point getContentSize() {
                return new Point(300, 200);
            }
        };
        ViewHost host = ConfirmModalDialogView.create(activity);

        ModalView wrapped = (ModalView) modal.wrapTarget(host);
        // The test drives the callbacks itself, onEnd before onShow, and inspects the container
        // only after both have run.
        modal.onEnd(wrapped);
        modal.onShow(wrapped);

        ViewGroup container = wrapped.getContainer();
        assertSame(container.getChildAt(0), shown.getView());
        assertEquals(300, container.getLayoutParams().width);
        assertEquals(200, container.getLayoutParams().height);
        assertEquals(activity.getResources().getColor(R.color.carbon_black_26),
                ((ColorDrawable) wrapped.getBackdrop().getBackground()).getColor());
        wrapped.getBackdrop().performClick();
        assertSame(wrapped, dismissed);
    }
}
