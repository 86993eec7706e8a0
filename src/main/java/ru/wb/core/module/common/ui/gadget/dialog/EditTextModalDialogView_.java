/*
 * Completes EditTextModalDialogView by inflating the modal edit-text layout and binding the edit
 * field and both buttons. The constructor registers this view on its own notifier and sets
 * uiHelper and toolbarHelper. The first onFinishInflate inflates and then fires the notifier,
 * which runs onViewChanged and refreshLayout. The view fields stay null until onFinishInflate
 * runs.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;

import carbon.widget.Button;

import ru.wb.core.module.common.ui.widget.edittext.EditTextView;

import unnamed.R;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

public final class EditTextModalDialogView_ extends EditTextModalDialogView implements HasViews, OnViewChangedListener {
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public EditTextModalDialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_modal_edittext, this);
      // Notifying only after inflate lets onViewChanged find edit_text, confirm_button and
      // cancel_button.
      viewHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // The base AbstractRelativeView names this field uiHelper, unlike the layoutHelper set in
      // the layout-based dialogs.
      uiHelper = AppUiHelper.getInstance(getContext());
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
		editText = (EditTextView) finder.internalFindViewById(R.id.edit_text);
		confirmButton = (Button) finder.internalFindViewById(R.id.confirm_button);
		cancelButton = (Button) finder.internalFindViewById(R.id.cancel_button);
		// Runs after the edit field and both buttons are assigned.
		refreshLayout();
	}
}
