package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import carbon.widget.Button;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;

/**
 * Inflates the modal list layout and binds the list and both buttons.
 */
public final class ListModalDialogView_ extends ListModalDialogView implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public ListModalDialogView_(Context context) {
    super(context);
    initComponents();
  }
/**
 * Calls onFinishInflate itself, because views created in code never get it from an inflater.
 */
public static ListModalDialogView build(Context context) {
  ListModalDialogView_ instance = new ListModalDialogView_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    // Second calls skip inflation and binding.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.layout.core_module_common_gadget_dialog_modal_list, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // The caller's scope is put back after this view's scope is used.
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
		// The list is null if the layout lacks this id. The adapter is set elsewhere.
		listView = (RecyclerView) finder.findView(AppResources.id.list_view);
		confirmButton = (Button) finder.findView(AppResources.id.confirm_button);
		cancelButton = (Button) finder.findView(AppResources.id.cancel_button);
		refreshLayout();
	}
}
