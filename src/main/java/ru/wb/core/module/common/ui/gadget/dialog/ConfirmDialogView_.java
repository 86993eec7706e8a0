/*
 * Makes ConfirmDialogView usable by inflating the confirm-dialog layout into itself and assigning
 * the toolbar, shadow, confirm text and action icon from it. The constructor runs initComponents,
 * which registers this view on its own notifier and sets layoutHelper and toolbarHelper. Then
 * onFinishInflate inflates the layout and fires the notifier, so onViewChanged binds the views and
 * calls refreshLayout. The create method runs both phases, so its result already has every field
 * DialogView.pause needs.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.R;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

public final class ConfirmDialogView_ extends ConfirmDialogView implements HasViews, OnViewChangedListener {
		/**
		 * Keeps a second onFinishInflate call from inflating the layout again and adding a
		 * duplicate set of children.
		 */
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public ConfirmDialogView_(Context context) {
    super(context);
    initComponents();
  }
public static ConfirmDialogView create(Context context) {
  ConfirmDialogView_ instance = new ConfirmDialogView_(context);
  // Calling onFinishInflate here performs the inflation that the framework would otherwise trigger
  // only for XML-built views.
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_confirm, this);
      viewHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      layoutHelper = AppUiHelper.getInstance(getContext());
      // DialogView.pause tints the toolbar through this helper, so the helper is set in the
      // constructor, before any pause.
      toolbarHelper = AppThemeDelegate.getInstance(getContext());
    }
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    return findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		// Fills DialogView's protected toolbar, which getToolbar returns and pause tints.
		toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
		shadowView = finder.internalFindViewById(R.id.shadow);
		confirmText = (TextView) finder.internalFindViewById(R.id.confirm_text);
		actionIcon = (ImageView) finder.internalFindViewById(R.id.action);
		refreshLayout();
	}
}
