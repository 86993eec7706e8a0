/*
 * Completes ConfirmWithProgressDialogView by inflating the confirm-with-progress layout and
 * binding all ten view fields from it. The constructor registers this view on its own notifier and
 * sets layoutHelper. The first onFinishInflate inflates the layout and fires the notifier, so
 * onViewChanged assigns the fields and calls refreshLayout. There is no static factory, so an
 * instance built in code has null fields until onFinishInflate runs.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import carbon.widget.ProgressBar;
import carbon.widget.TextView;

import unnamed.R;
import unnamed.AppUiHelper;

public final class ConfirmWithProgressDialogView_ extends ConfirmWithProgressDialogView implements HasViews, OnViewChangedListener {
		/**
		 * Guards against a second inflation, which would add the layout's children twice.
		 */
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public ConfirmWithProgressDialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_confirm_progress, this);
      // Firing only after inflate ensures every id looked up in onViewChanged is present.
      viewHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // No toolbar helper is assigned, because this class's pause does nothing with the toolbar.
      layoutHelper = AppUiHelper.getInstance(getContext());
    }
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    return findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		shadowView = finder.internalFindViewById(R.id.shadow);
		waitEffect = finder.internalFindViewById(R.id.wait_effect);
		waitProgress = (ProgressBar) finder.internalFindViewById(R.id.wait_progress);
		waitTitle = (carbon.widget.TextView) finder.internalFindViewById(R.id.wait_title);
		waitSubtitle = (carbon.widget.TextView) finder.internalFindViewById(R.id.wait_subtitle);
		waitContainer = (ViewGroup) finder.internalFindViewById(R.id.wait_container);
		confirmContainer = (ViewGroup) finder.internalFindViewById(R.id.confirm_container);
		// Fully qualified because the carbon TextView import shadows the android one in this file,
		// and confirmText is declared as the android type.
		confirmText = (android.widget.TextView) finder.internalFindViewById(R.id.confirm_text);
		toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
		actionIcon = (ImageView) finder.internalFindViewById(R.id.action);
		// Called once all ten fields, including both containers, are assigned.
		refreshLayout();
	}
}
