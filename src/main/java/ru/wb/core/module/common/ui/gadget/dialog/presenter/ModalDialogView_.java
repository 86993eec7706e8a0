/*
 * Builds a ModalFrameView whose content comes from the modal dialog layout. create constructs the
 * view, whose constructor injects the UI helper and registers this view on a private notifier.
 * create then calls onFinishInflate itself, because a view made in code is never inflated from
 * XML. That call inflates the layout into this view and fires the notifier, whose callback binds
 * the content container and runs refreshLayout.
 */
package ru.wb.core.module.common.ui.gadget.dialog.presenter;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.R;
import unnamed.AppUiHelper;
import unnamed.ModalFrameView;

public final class ModalDialogView_ extends ModalFrameView
    implements HasViews, OnViewChangedListener {
  private boolean inflated = false;
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  public ModalDialogView_(Context context) {
    super(context);
    initDependencies();
  }

  /**
   * Using the constructor alone leaves container null until onFinishInflate is called.
   */
  public static ModalFrameView create(Context context) {
    ModalDialogView_ view = new ModalDialogView_(context);
    view.onFinishInflate();
    return view;
  }

  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_modal, this);
      viewBinder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(viewBinder);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override public void onViewChanged(HasViews finder) {
    container = (ViewGroup) finder.internalFindViewById(R.id.content);
    refreshLayout();
  }
}
