/*
 * Base clip editor view: an edit-text dialog that also holds the tag chip container and the tag
 * autocomplete field, which callers reach through the ClipEditView getters.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import ru.wb.core.module.common.ui.gadget.dialog.EditTextDialogView;
import ru.wb.floatingtools.clip.edit.ui.ClipEditView_;

public class ClipEditViewBase extends EditTextDialogView implements ClipEditView {
    protected ViewGroup tagContainer;
    protected AutoCompleteTextView tagInput;

    protected ClipEditViewBase(Context context) {
        super(context);
    }

    /**
     * Builds the concrete view with the host's getContext2() context; ClipPresenter calls it when
     * it wraps the overflow target.
     */
    static ClipEditView createView(ViewHost host) {
        return ClipEditView_.build(host.getContext2());
    }

    @Override
    public ViewGroup getTagContainer() {
        return tagContainer;
    }

    @Override
    public AutoCompleteTextView getTagInput() {
        return tagInput;
    }
}
