/*
 * Wires a CoordinatorContainerView for use from code or XML without inflating a layout of its own.
 * The constructors inject the UI helper and register this view on a private notifier, and
 * onFinishInflate fires that notifier once. The callback only runs refreshLayout, so the children
 * come from wherever the view is declared or added, not from a layout resource.
 */
package ru.wb.core.module.common.ui.layout.material;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUiHelper;
import unnamed.CoordinatorContainerView;

public final class CoordinatorLayout_ extends CoordinatorContainerView
    implements HasViews, OnViewChangedListener {
  private boolean inflated = false;
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  public CoordinatorLayout_(Context context) {
    super(context);
    initDependencies();
  }

  public CoordinatorLayout_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDependencies();
  }

  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // No inflate call comes before this, so the first onFinishInflate only triggers
      // refreshLayout on the children already present.
      viewBinder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(viewBinder);
    layoutHelper = AppUiHelper.getInstance(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override public void onViewChanged(HasViews finder) {
    refreshLayout();
  }
}
