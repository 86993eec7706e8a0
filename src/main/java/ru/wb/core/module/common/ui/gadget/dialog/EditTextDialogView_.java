/*
 * Completes EditTextDialogView by inflating the edit-text dialog layout and binding the toolbar
 * and the edit field. The constructor registers this view on its own notifier and sets
 * layoutHelper and toolbarHelper. The first onFinishInflate inflates and then fires the notifier,
 * which runs onViewChanged and refreshLayout. There is no static factory in this file.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.wb.core.module.common.ui.widget.edittext.EditTextView;

import unnamed.R;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

public final class EditTextDialogView_ extends EditTextDialogView implements HasViews, OnViewChangedListener {
		/**
		 * Stops repeated onFinishInflate calls from inflating the layout a second time.
		 */
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public EditTextDialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_edittext, this);
      // Must come after inflate so the toolbar and edit_text ids can be found.
      viewHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      layoutHelper = AppUiHelper.getInstance(getContext());
      // Required by the inherited pause, which tints the toolbar through this helper.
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
		toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
		// Supplies the field that getActions returns; until this runs, getActions returns null.
		editText = (EditTextView) finder.internalFindViewById(R.id.edit_text);
		refreshLayout();
	}
}
