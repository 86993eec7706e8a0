/*
 * Modal transition that shows its content as a flat card anchored to the bottom center of the
 * modal frame instead of the center. It overrides only the container styling and layout
 * parameters; subclasses still supply the content size and backdrop click handling.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.graphics.Point;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class ModalCardPresenter extends ModalTransition {

    private static final Logger LOG = LoggerFactory.getLogger(ModalCardPresenter.class);

    public ModalCardPresenter(TransitionCallback transition) {
        super(transition);
    }

    @Override
    protected void styleContainer(ModalView modalView, ViewHost view) {
        // Requires the modal frame's container to be a CardView; otherwise the cast throws.
        CardView container = (CardView) modalView.getContainer();
        container.setPreventCornerOverlap(true);
        container.setUseCompatPadding(false);
        container.setMaxCardElevation(0f);
        container.setCardElevation(0f);
        container.setRadius(0f);
        // With elevation zeroed the card draws no shadow of its own, and the content gets the
        // bottom_shadow drawable as background; super.styleContainer is not called, so the theme
        // background color is not applied.
        view.getView().setBackgroundResource(R.drawable.bottom_shadow);
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams() {
        Point contentSize = getContentSize();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                contentSize.x, contentSize.y);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return params;
    }

}
