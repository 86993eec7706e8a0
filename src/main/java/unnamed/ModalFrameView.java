/*
 * Frame layout that acts as a modal: the frame itself is the backdrop, and the container field
 * holds the content. from builds the concrete ModalDialogView_.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.wb.core.module.common.ui.layout.material.AbstractFrameLayout;
import ru.wb.core.module.common.ui.gadget.dialog.presenter.ModalDialogView_;

public class ModalFrameView extends AbstractFrameLayout implements ModalView {

    /**
     * getContainer returns this field as is, so it is null until something assigns it.
     */
    protected ViewGroup container;

    protected ModalFrameView(Context context) {
        super(context);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public View getBackdrop() {
        return this;
    }

    public static ModalView from(ViewHost mainView) {
        return ModalDialogView_.create(mainView.getContext2());
    }

}
