package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.wb.core.module.common.ui.widget.edittext.EditTextView;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

/**
 * Inflates the edit-text dialog layout and binds the toolbar and edit text.
 */
public final class EditTextDialogView_ extends EditTextDialogView implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public EditTextDialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    // The layout is inflated only on the first call to onFinishInflate.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.layout.core_module_common_gadget_dialog_edittext, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // Helpers are fetched under this view's scope, and the previous scope is restored afterwards.
    PolicyScope parentScope = PolicyScope.replace(viewHelper);
{
      PolicyScope.register((Scopeable) this);
      uiHelper = AppUiHelper.getInstance(getContext());
      // DialogView.pause uses this helper, so it must be assigned before pause runs.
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
		toolbar = (Toolbar) finder.findView(AppResources.id.toolbar);
		// The view for this id must be an EditTextView, or the cast throws ClassCastException.
		editText = (EditTextView) finder.findView(AppResources.id.edit_text);
		refreshLayout();
	}
}
