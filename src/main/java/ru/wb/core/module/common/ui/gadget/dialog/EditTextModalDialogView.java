/*
 * Modal edit-text card that exposes confirm and cancel buttons through ColorPaletteView, and holds
 * an edit field and a tint helper for its subclass to fill. It extends AbstractRelativeView rather
 * than the layout base used by the other modal dialogs.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;

import carbon.widget.Button;

import ru.wb.core.module.common.ui.AbstractRelativeView;
import ru.wb.core.module.common.ui.widget.edittext.EditTextView;

import unnamed.ThemeTintListener;
import unnamed.ColorPaletteView;

public class EditTextModalDialogView extends AbstractRelativeView implements ColorPaletteView {
	Button confirmButton;
	Button cancelButton;
	EditTextView editText;

	/**
	 * Assigned in the subclass constructor; this class has no toolbar field of its own to tint.
	 */
	ThemeTintListener toolbarHelper;

	public EditTextModalDialogView(Context context) {
		super(context);
	}

	@Override
	public Button getPositiveButton() {
		return confirmButton;
	}

	@Override
	public Button getNegativeButton() {
		return cancelButton;
	}

}
