/*
 * Modal confirm card that exposes its confirm and cancel buttons and its text label through
 * TitleView. The create method returns a subclass instance that is already inflated and bound, so
 * the three getters return the views from its layout.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.widget.TextView;

import carbon.widget.Button;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.TitleView;

public class ConfirmModalDialogView extends AbstractRelativeLayout implements TitleView {
	Button confirmButton;
	Button cancelButton;
	TextView textView;

	public static TitleView create(Context context) {
		// Unlike ConfirmDialogView.create, this takes a Context directly and delegates to build
		// rather than create.
		return ConfirmModalDialogView_.build(context);
	}

	public ConfirmModalDialogView(Context context) {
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

	@Override
	public TextView getLabel() {
		return textView;
	}

}
