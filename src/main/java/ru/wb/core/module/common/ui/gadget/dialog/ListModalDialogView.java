/*
 * Modal list card that exposes a RecyclerView and confirm and cancel buttons through
 * ColorPaletteView. It has no toolbar and serves as its own container. The create method returns a
 * subclass instance that is already inflated and bound.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import carbon.widget.Button;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ColorPaletteView;

public class ListModalDialogView extends AbstractRelativeLayout implements ColorPaletteView {
	RecyclerView listView;
	Button confirmButton;
	Button cancelButton;

	public static ColorPaletteView create(Context context) {
		// Delegates to build, which runs onFinishInflate before returning, so getRecyclerView and
		// the button getters return views from the layout.
		return ListModalDialogView_.build(context);
	}

	public ListModalDialogView(Context context) {
		super(context);
	}

	@Override
	public RecyclerView getRecyclerView() {
		return listView;
	}

	@Override
	public Button getPositiveButton() {
		return confirmButton;
	}

	@Override
	public Button getNegativeButton() {
		return cancelButton;
	}

	/**
	 * The modal card has no toolbar.
	 */
	@Override
	public Toolbar getToolbar() {
		return null;
	}

	@Override
	public ViewGroup getContainerView() {
		// The dialog root itself is reported as the container view.
		return this;
	}
}
