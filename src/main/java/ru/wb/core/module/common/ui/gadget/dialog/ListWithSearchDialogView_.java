package ru.wb.core.module.common.ui.gadget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppResources;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.BindingTarget;
import unnamed.PolicyScope;
import unnamed.ViewFinder;

public final class ListWithSearchDialogView_ extends ListWithSearchDialogView
    implements ViewFinder, BindingTarget {
  /**
   * Set before inflating so any later onFinishInflate call skips inflate and inject;
   * super.onFinishInflate still runs on every call.
   */
  private boolean inflated = false;
  private final PolicyScope viewBinder = new PolicyScope();

  public ListWithSearchDialogView_(Context context) {
    super(context);
    initDependencies();
  }

  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.Layout.core_module_common_gadget_dialog_list_with_search, this);
      // Injection comes after inflate so that find can reach the children the layout has just
      // added.
      viewBinder.inject(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    // The scope that was active before is kept and put back at the end, so this view's scope only
    // applies while the helpers are looked up.
    PolicyScope previousScope = PolicyScope.replace(viewBinder);
    PolicyScope.bind(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    toolbarHelper = AppThemeDelegate.getInstance(getContext());
    PolicyScope.replace(previousScope);
  }

  @Override public <T extends View> T find(int id) {
    return findViewById(id);
  }

  @Override public void bindViews(ViewFinder finder) {
    listView = (RecyclerView) finder.find(AppResources.Id.list_view);
    searchInput = (EditText) finder.find(AppResources.Id.search_view);
    hintLabel = (TextView) finder.find(AppResources.Id.not_found_text);
    searchIcon = (ImageView) finder.find(AppResources.Id.not_found_action);
    emptyContainer = (ViewGroup) finder.find(AppResources.Id.not_found_container);
    // Runs only after every field is assigned, so the hook can use the bound views.
    refreshLayout();
  }
}
