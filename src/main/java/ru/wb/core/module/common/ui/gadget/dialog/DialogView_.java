package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

/**
 * Nothing is inflated here. The toolbar id must come from children already present, for example
 * from XML.
 */
public final class DialogView_ extends DialogView implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public DialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // Dispatch happens only once per instance.
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // The previous scope is restored after this view's scope is used for registration.
    PolicyScope parentScope = PolicyScope.replace(viewHelper);
{
      PolicyScope.register((Scopeable) this);
      uiHelper = AppUiHelper.getInstance(getContext());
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
		// If the id is absent, toolbar stays null and pause passes null to the helper.
		toolbar = (Toolbar) finder.findView(AppResources.id.toolbar);
		refreshLayout();
	}
}
