package ru.wb.core.module.common.ui.gadget.loadingprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AppResources;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.BindingTarget;
import unnamed.LoadingProgressView;
import unnamed.PolicyScope;
import unnamed.ViewFinder;

public final class LoadingProgressView_ extends LoadingProgressView
    implements ViewFinder, BindingTarget {
  private boolean inflated = false;
  private final PolicyScope viewBinder = new PolicyScope();

  public LoadingProgressView_(Context context) {
    super(context);
    initDependencies();
  }

  /**
   * LayoutInflater uses this constructor when the view is declared in XML, and it then calls
   * onFinishInflate itself.
   */
  public LoadingProgressView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDependencies();
  }

  /**
   * The guard matters because onFinishInflate can run more than once; inflating twice would add a
   * second copy of the children.
   */
  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.Layout.core_module_common_gadget_loadingprogress, this);
      viewBinder.inject(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    PolicyScope previousScope = PolicyScope.replace(viewBinder);
    PolicyScope.bind(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    presenter = AppThemeDelegate.getInstance(getContext());
    PolicyScope.replace(previousScope);
  }

  @Override public <T extends View> T find(int id) {
    return findViewById(id);
  }

  /**
   * Fields take the view with the id shown, and the names do not always match: badgeView holds
   * cancel_button and iconView holds overflow. When finder is this view, an absent id gives null.
   */
  @Override public void bindViews(ViewFinder finder) {
    icon = (ImageView) finder.find(AppResources.Id.icon);
    iconView = (ImageView) finder.find(AppResources.Id.overflow);
    progressBar = (ProgressBar) finder.find(AppResources.Id.progressBar);
    badgeView = (ImageView) finder.find(AppResources.Id.cancel_button);
    titleView = (TextView) finder.find(AppResources.Id.top_left_text);
    subtitleView = (TextView) finder.find(AppResources.Id.top_right_text);
    detailView = (TextView) finder.find(AppResources.Id.middle_left_text);
    footerView = (TextView) finder.find(AppResources.Id.middle_right_text);
    statusView = (TextView) finder.find(AppResources.Id.bottom_right_text);
    actionContainer = (ViewGroup) finder.find(AppResources.Id.bottom_left_slot);
    // Called last, so the hook sees every field set.
    refreshLayout();
  }
}
