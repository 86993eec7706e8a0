/*
 * Wires up a ListWithSearchDialogView. The constructor injects the two helper singletons and
 * registers this view on its own AndroidAnnotations notifier. onFinishInflate then inflates the
 * search-dialog layout into this view and fires that notifier. The notifier calls onViewChanged,
 * which looks up the list, search field and empty-state views by id into the parent's fields and
 * then runs refreshLayout. The constructor has no layout step, so the children exist only after
 * onFinishInflate has run once.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.R;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

public final class ListWithSearchDialogView_ extends ListWithSearchDialogView
    implements HasViews, OnViewChangedListener {
  /**
   * Guards inflation so that a second onFinishInflate call neither adds the layout twice nor
   * rebinds the views; super.onFinishInflate still runs every time.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  public ListWithSearchDialogView_(Context context) {
    super(context);
    initDependencies();
  }

  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_dialog_list_with_search, this);
      viewBinder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    // Making viewBinder the current notifier sends the registration below to this view's own
    // notifier rather than to an enclosing one. The previous notifier is restored afterwards so
    // that outer code keeps its scope.
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(viewBinder);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    toolbarHelper = AppThemeDelegate.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override public void onViewChanged(HasViews finder) {
    listView = (RecyclerView) finder.internalFindViewById(R.id.list_view);
    searchInput = (EditText) finder.internalFindViewById(R.id.search_view);
    hintLabel = (TextView) finder.internalFindViewById(R.id.not_found_text);
    searchIcon = (ImageView) finder.internalFindViewById(R.id.not_found_action);
    emptyContainer = (ViewGroup) finder.internalFindViewById(R.id.not_found_container);
    refreshLayout();
  }
}
