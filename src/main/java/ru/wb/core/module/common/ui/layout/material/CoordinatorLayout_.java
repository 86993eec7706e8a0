package ru.wb.core.module.common.ui.layout.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUiHelper;
import unnamed.BindingTarget;
import unnamed.CoordinatorContainerView;
import unnamed.PolicyScope;
import unnamed.ViewFinder;

public final class CoordinatorLayout_ extends CoordinatorContainerView
    implements ViewFinder, BindingTarget {
  private boolean inflated = false;
  private final PolicyScope viewBinder = new PolicyScope();

  public CoordinatorLayout_(Context context) {
    super(context);
    initDependencies();
  }

  public CoordinatorLayout_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDependencies();
  }

  /**
   * Nothing is inflated here; the children are those the declaring XML placed inside, and
   * injection works on that tree.
   */
  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      viewBinder.inject(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    PolicyScope previousScope = PolicyScope.replace(viewBinder);
    // In this class layoutHelper is assigned before bind, while the other views assign it after.
    layoutHelper = AppUiHelper.getInstance(getContext());
    PolicyScope.bind(this);
    PolicyScope.replace(previousScope);
  }

  @Override public <T extends View> T find(int id) {
    return findViewById(id);
  }

  /**
   * There are no fields to bind, so only the refreshLayout hook runs.
   */
  @Override public void bindViews(ViewFinder finder) {
    refreshLayout();
  }
}
