/*
 * Wraps another transition so that its view appears inside a modal frame. wrap places the target's
 * view in the frame's container with sized layout parameters, and unwrap returns the container's
 * first child, so the wrapped callback receives its own view. The backdrop is darkened in onShow
 * and cleared in onStart and onEnd; from onEnd on, a backdrop click calls onBackdropClicked.
 * Subclasses supply the content size and the click handling.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class ModalTransition extends TransitionCallbackDelegate {

    public ModalTransition(TransitionCallback transition) {
        super(transition);
    }

    protected abstract void onBackdropClicked(ModalView view);

    @Override
    public void onEnd(ViewHost value) {
        final ModalView item = (ModalView) value;
        item.getBackdrop().setBackgroundColor(Color.TRANSPARENT);

        // Refreshes the container size from getContentSize by changing its current params object
        // in place.
        ViewGroup.LayoutParams layoutParams = item.getContainer().getLayoutParams();
        Point contentSize = getContentSize();
        layoutParams.height = contentSize.y;
        layoutParams.width = contentSize.x;

        // The listener is set only at the end of the transition, so this class handles no backdrop
        // clicks before onEnd.
        item.getBackdrop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackdropClicked(item);
            }
        });

        // super unwraps the modal frame before passing it on, so the wrapped callback gets the
        // original view.
        super.onEnd(value);
    }

    @Override
    public void onShow(ViewHost view) {
        final ModalView item = (ModalView) view;
        int fragmentMaskColor = item.getContext2().getResources().getColor(R.color.carbon_black_26);

        // The carbon_black_26 color masks what lies behind the modal while it is shown.
        item.getBackdrop().setBackgroundColor(fragmentMaskColor);
        super.onShow(view);
    }

    @Override
    public void onStart(ViewHost view) {
        ModalView item = (ModalView) view;
        item.getBackdrop().setBackgroundColor(Color.TRANSPARENT);
        super.onStart(view);
    }

    protected abstract Point getContentSize();

    @Override
    protected final ViewHost wrap(ViewHost target) {
        // A new modal frame is made on every wrap, using the target's context.
        ModalView modalView = ModalFrameView.from(target);

        ViewGroup container = modalView.getContainer();

        ViewUtils.setNoOpListeners(target.getView());

        // The container is sized before the content is added; createLayoutParams can be
        // overridden, as in ModalCardPresenter's bottom anchoring.
        container.setLayoutParams(createLayoutParams());
        container.addView(target.getView());

        // Styling runs last, after the content is in the container.
        styleContainer(modalView, target);

        return modalView;
    }

    /**
     * Default placement: the size from getContentSize, centered in the frame.
     */
    protected ViewGroup.LayoutParams createLayoutParams() {
        Point contentSize = getContentSize();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                contentSize.x, contentSize.y);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Default styling paints the content with the theme's background color; a subclass that
     * overrides this method replaces that.
     */
    protected void styleContainer(ModalView view, ViewHost target) {
        ThemeTintListener theme = ThemeDelegate.getInstance(view.getContext2());
        target.getView().setBackgroundColor(theme.getBackgroundColor());
    }

    @Override
    protected final ViewHost unwrap(ViewHost target) {
        ModalView view = (ModalView) target;
        ViewGroup container = view.getContainer();
        // Requires target to have been produced by wrap, so that the container's first child is
        // the original content view; any other view fails the cast or yields null.
        View child = container.getChildAt(0);
        return (ViewHost) child;
    }

}
