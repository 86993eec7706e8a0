/*
 * Confirmation dialog view that exposes its confirm text and action icon through TitleIconView,
 * while DialogView supplies the toolbar. The create method builds the bound subclass from the
 * host's context; both fields stay null until that subclass binds them.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ViewHost;
import unnamed.TitleIconView;

public class ConfirmDialogView extends DialogView implements TitleIconView {
	View shadowView;
	TextView confirmText;
	ImageView actionIcon;

	public static TitleIconView create(ViewHost viewHost) {
		return ConfirmDialogView_.create(viewHost.getContext2());
	}

	ConfirmDialogView(Context context) {
		super(context);
	}

	@Override
	public TextView getTitleText() {
		return confirmText;
	}

	@Override
	public ImageView getIcon() {
		return actionIcon;
	}
}
