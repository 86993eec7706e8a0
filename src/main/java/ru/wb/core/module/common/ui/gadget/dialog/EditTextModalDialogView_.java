package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.view.View;

import carbon.widget.Button;

import ru.wb.core.module.common.ui.widget.edittext.EditTextView;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

/**
 * Inflates the modal edit-text layout and binds the edit text and both buttons.
 */
public final class EditTextModalDialogView_ extends EditTextModalDialogView implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public EditTextModalDialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    // The flag makes inflation and binding happen once per instance.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.layout.core_module_common_gadget_dialog_modal_edittext, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // Registration and helper lookup run under this view's scope, and the prior scope is restored.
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
		// Casts must match the layout's view types. Missing ids leave the fields null.
		editText = (EditTextView) finder.findView(AppResources.id.edit_text);
		confirmButton = (Button) finder.findView(AppResources.id.confirm_button);
		cancelButton = (Button) finder.findView(AppResources.id.cancel_button);
		refreshLayout();
	}
}
