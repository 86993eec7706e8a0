/*
 * Base dialog layout that holds a toolbar and a tint helper and exposes the toolbar through
 * LabeledView. Subclasses assign both fields; pause then applies the helper's tint to the toolbar.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ThemeTintListener;
import unnamed.LabeledView;

public class DialogView extends AbstractRelativeLayout implements LabeledView {

	protected Toolbar toolbar;

	protected ThemeTintListener toolbarHelper;

	public DialogView(Context context) {
		super(context);
	}

	@Override
	public void pause() {
		// Needs toolbarHelper to be set first; on an instance where it is still null, this call
		// throws NullPointerException.
		toolbarHelper.tintToolbar(toolbar);
	}

	@Override
	public final Toolbar getToolbar() {
		return toolbar;
	}

}
