package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

/**
 * Inflates the confirm layout into this view and binds the toolbar, shadow, text and action icon
 * fields.
 */
public final class ConfirmDialogView_ extends ConfirmDialogView implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public ConfirmDialogView_(Context context) {
    super(context);
    initComponents();
  }
/**
 * Calls onFinishInflate directly, because a view made in code never gets that call from an
 * inflater.
 */
public static ConfirmDialogView create(Context context) {
  ConfirmDialogView_ instance = new ConfirmDialogView_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    // Inflation and binding happen only once per instance.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.layout.core_module_common_gadget_dialog_confirm, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // Registration and helper lookup run under this view's scope, and the previous scope is
    // restored after.
    PolicyScope parentScope = PolicyScope.replace(viewHelper);
{
      PolicyScope.register((Scopeable) this);
      uiHelper = AppUiHelper.getInstance(getContext());
      // DialogView.pause hands the toolbar to this helper, so it must be set before pause is
      // called.
      toolbarHelper = AppThemeDelegate.getInstance(getContext());
    }
    PolicyScope.replace(parentScope) ;
  }
@Override
public <T extends View > T findView(int id) {
    return (T) findViewById(id);
 }
@Override
public void  bindViews(ViewFinder finder) {
		// Fills the toolbar field that getToolbar and pause read. It stays null if the layout has
		// no toolbar id.
		toolbar = (Toolbar) finder.findView(AppResources.id.toolbar);
		shadowView = finder.findView(AppResources.id.shadow);
		confirmText = (TextView) finder.findView(AppResources.id.confirm_text);
		actionIcon = (ImageView) finder.findView(AppResources.id.action);
		refreshLayout();
	}
}
