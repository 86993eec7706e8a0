package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import carbon.widget.ProgressBar;
import carbon.widget.TextView;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;

/**
 * There is no create method. A view made in code stays empty until onFinishInflate is called on
 * it.
 */
public final class ConfirmWithProgressDialogView_ extends ConfirmWithProgressDialogView implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public ConfirmWithProgressDialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    // The flag keeps the layout from being inflated and bound twice.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.layout.core_module_common_gadget_dialog_confirm_progress, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // Registration and helper lookup run under this view's scope, and the caller's scope is
    // restored after.
    PolicyScope parentScope = PolicyScope.replace(viewHelper);
{
      PolicyScope.register((Scopeable) this);
      // This class takes the helper in layoutHelper, not uiHelper as the other dialog views do.
      layoutHelper = AppUiHelper.getInstance(getContext());
    }
    PolicyScope.replace(parentScope) ;
  }
@Override
public <T extends View > T findView(int id) {
    return (T) findViewById(id);
 }
@Override
public void  bindViews(ViewFinder finder) {
		shadowView = finder.findView(AppResources.id.shadow);
		waitEffect = finder.findView(AppResources.id.wait_effect);
		waitProgress = (ProgressBar) finder.findView(AppResources.id.wait_progress);
		// Fully qualified although imported, so these casts read the same as the field
		// declarations.
		waitTitle = (carbon.widget.TextView) finder.findView(AppResources.id.wait_title);
		waitSubtitle = (carbon.widget.TextView) finder.findView(AppResources.id.wait_subtitle);
		waitContainer = (ViewGroup) finder.findView(AppResources.id.wait_container);
		confirmContainer = (ViewGroup) finder.findView(AppResources.id.confirm_container);
		// The simple name TextView refers to the carbon widget in this file. confirmText needs the
		// full android name to match its declared type.
		confirmText = (android.widget.TextView) finder.findView(AppResources.id.confirm_text);
		toolbar = (Toolbar) finder.findView(AppResources.id.toolbar);
		actionIcon = (ImageView) finder.findView(AppResources.id.action);
		refreshLayout();
	}
}
