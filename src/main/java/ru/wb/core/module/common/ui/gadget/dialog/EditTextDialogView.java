/*
 * Dialog view that adds an editable field to DialogView and returns it through
 * ActionView.getActions as the ValidatedField.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;

import ru.wb.core.module.common.ui.widget.edittext.EditTextView;

import unnamed.ActionView;
import unnamed.ValidatedField;

public class EditTextDialogView extends DialogView implements ActionView {

	protected EditTextView editText;

	protected EditTextDialogView(Context context) {
		super(context);
	}

	@Override
	public ValidatedField getActions() {
		return editText;
	}
}
