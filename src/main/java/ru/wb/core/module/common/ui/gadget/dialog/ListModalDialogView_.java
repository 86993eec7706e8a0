/*
 * Completes ListModalDialogView by inflating the modal-list layout and binding the list and both
 * buttons. The constructor registers this view on its private notifier and sets layoutHelper. The
 * build method calls onFinishInflate, which inflates, fires the notifier, and thereby runs
 * onViewChanged and refreshLayout.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import carbon.widget.Button;

import unnamed.R;
import unnamed.AppUiHelper;

public final class ListModalDialogView_ extends ListModalDialogView implements HasViews, OnViewChangedListener {
		private boolean inflated = false;
		/**
		 * Set on the first onFinishInflate so that the layout is added and bound only once.
		 */
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public ListModalDialogView_(Context context) {
    super(context);
    initComponents();
  }
public static ListModalDialogView build(Context context) {
  ListModalDialogView_ instance = new ListModalDialogView_(context);
  // Performs inflation and binding before the instance is returned, which create in the parent
  // class relies on.
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_modal_list, this);
      // Must follow inflate, since list_view and the two button ids exist only in the inflated
      // layout.
      viewHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Only the layout helper is set; this dialog has no toolbar to tint.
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
		// Gives getRecyclerView its value; until this runs, getRecyclerView returns null.
		listView = (RecyclerView) finder.internalFindViewById(R.id.list_view);
		confirmButton = (Button) finder.internalFindViewById(R.id.confirm_button);
		cancelButton = (Button) finder.internalFindViewById(R.id.cancel_button);
		refreshLayout();
	}
}
