package ru.wb.core.module.common.ui.gadget.dialog.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppResources;
import unnamed.AppUiHelper;
import unnamed.BindingTarget;
import unnamed.ModalFrameView;
import unnamed.PolicyScope;
import unnamed.ViewFinder;

public final class ModalDialogView_ extends ModalFrameView
    implements ViewFinder, BindingTarget {
  private boolean inflated = false;
  private final PolicyScope viewBinder = new PolicyScope();

  public ModalDialogView_(Context context) {
    super(context);
    initDependencies();
  }

  /**
   * A view built in code never gets onFinishInflate from LayoutInflater, so it is called here;
   * without it the layout is never inflated and container stays unbound.
   */
  public static ModalFrameView create(Context context) {
    ModalDialogView_ view = new ModalDialogView_(context);
    view.onFinishInflate();
    return view;
  }

  /**
   * The inflated flag makes any repeat call skip inflate and inject.
   */
  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.Layout.core_module_common_gadget_dialog_modal, this);
      viewBinder.inject(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    PolicyScope previousScope = PolicyScope.replace(viewBinder);
    PolicyScope.bind(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    PolicyScope.replace(previousScope);
  }

  @Override public <T extends View> T find(int id) {
    return findViewById(id);
  }

  @Override public void bindViews(ViewFinder finder) {
    // Looked up in this view's own tree, which holds only what the modal layout inflated.
    container = (ViewGroup) finder.find(AppResources.Id.content);
    refreshLayout();
  }
}
