/*
 * Confirmation view with two groups of children: a confirm group (toolbar, text, action icon) and
 * a wait group (title, subtitle, progress bar, effect view). It implements TitleIconView over its
 * own toolbar field rather than inheriting DialogView's. All fields stay null until the subclass
 * binds them after inflation.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import carbon.widget.ProgressBar;

import ru.wb.core.module.common.ui.layout.material.AbstractTransitionLayout;

import unnamed.TitleIconView;

public class ConfirmWithProgressDialogView extends AbstractTransitionLayout implements TitleIconView {
	Toolbar toolbar;
	View shadowView;
	TextView confirmText;
	ViewGroup confirmContainer;

	ViewGroup waitContainer;
	/**
	 * Carbon text views, unlike the android TextView used for confirmText.
	 */
	carbon.widget.TextView waitTitle;
	carbon.widget.TextView waitSubtitle;
	ProgressBar waitProgress;

	View waitEffect;

	ImageView actionIcon;

	ConfirmWithProgressDialogView(Context context) {
		super(context);
	}

	/**
	 * Does nothing: this class is not a DialogView, so no toolbar tinting happens on pause.
	 */
	@Override public void pause() { }

	@Override
	public TextView getTitleText() {
		return confirmText;
	}

	@Override
	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public ImageView getIcon() {
		return actionIcon;
	}

}
