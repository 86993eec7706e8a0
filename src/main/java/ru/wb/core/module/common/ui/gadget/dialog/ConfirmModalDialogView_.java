/*
 * Completes ConfirmModalDialogView by inflating the modal-confirm layout into itself and binding
 * the text and the two buttons. The constructor registers this view on its private notifier and
 * sets layoutHelper. The build method then calls onFinishInflate, which inflates, fires the
 * notifier and so runs onViewChanged and refreshLayout. No toolbar helper is set, unlike the
 * toolbar-based dialogs.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import carbon.widget.Button;

import unnamed.R;
import unnamed.AppUiHelper;

public final class ConfirmModalDialogView_ extends ConfirmModalDialogView implements HasViews, OnViewChangedListener {
		/**
		 * Set on the first onFinishInflate so that repeated calls neither inflate again nor
		 * rebind.
		 */
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public ConfirmModalDialogView_(Context context) {
    super(context);
    initComponents();
  }
/**
 * Returns a view whose getters are already usable, because onFinishInflate runs here, before the
 * view is handed out.
 */
public static ConfirmModalDialogView build(Context context) {
  ConfirmModalDialogView_ instance = new ConfirmModalDialogView_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_modal_confirm, this);
      // Must follow inflate: the ids text, confirm_button and cancel_button exist only in the
      // inflated layout.
      viewHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener(this);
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
		textView = (TextView) finder.internalFindViewById(R.id.text);
		confirmButton = (Button) finder.internalFindViewById(R.id.confirm_button);
		cancelButton = (Button) finder.internalFindViewById(R.id.cancel_button);
		// Runs after the label and both buttons are assigned.
		refreshLayout();
	}
}
