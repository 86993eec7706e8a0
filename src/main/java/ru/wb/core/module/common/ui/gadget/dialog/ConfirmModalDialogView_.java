package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import carbon.widget.Button;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;

/**
 * Inflates the modal confirm layout and binds the message text and both buttons.
 */
public final class ConfirmModalDialogView_ extends ConfirmModalDialogView implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public ConfirmModalDialogView_(Context context) {
    super(context);
    initComponents();
  }
/**
 * Runs onFinishInflate immediately, because views created in code never receive it from an
 * inflater.
 */
public static ConfirmModalDialogView build(Context context) {
  ConfirmModalDialogView_ instance = new ConfirmModalDialogView_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    // Prevents a second inflation if onFinishInflate is called again.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.layout.core_module_common_gadget_dialog_modal_confirm, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // This view's scope is current only during registration and helper lookup, and the previous
    // scope is restored.
    PolicyScope parentScope = PolicyScope.replace(viewHelper);
{
      PolicyScope.register((Scopeable) this);
      uiHelper = AppUiHelper.getInstance(getContext());
    }
    PolicyScope.replace(parentScope) ;
  }
@Override
public <T extends View > T findView(int id) {
    return (T) findViewById(id);
 }
@Override
public void  bindViews(ViewFinder finder) {
		// Casts must match the layout's view types. A missing id leaves the field null.
		textView = (TextView) finder.findView(AppResources.id.text);
		confirmButton = (Button) finder.findView(AppResources.id.confirm_button);
		cancelButton = (Button) finder.findView(AppResources.id.cancel_button);
		refreshLayout();
	}
}
