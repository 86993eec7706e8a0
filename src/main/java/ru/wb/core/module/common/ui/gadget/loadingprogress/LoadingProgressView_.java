/*
 * Wires a LoadingProgressView that can be built from code or from XML. Both constructors inject
 * the UI helper and the theme delegate and register this view on a private notifier.
 * onFinishInflate inflates the loading-progress layout into this view and fires that notifier.
 * onViewChanged then fills the parent's icon, progress bar and text fields by id and calls
 * refreshLayout. With the one-argument constructor, onFinishInflate must be called by hand before
 * those fields are set.
 */
package ru.wb.core.module.common.ui.gadget.loadingprogress;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.R;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.LoadingProgressView;

public final class LoadingProgressView_ extends LoadingProgressView
    implements HasViews, OnViewChangedListener {
  private boolean inflated = false;
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  public LoadingProgressView_(Context context) {
    super(context);
    initDependencies();
  }

  /**
   * This is the constructor XML inflation uses; the platform calls onFinishInflate afterwards,
   * which triggers the inflation below.
   */
  public LoadingProgressView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDependencies();
  }

  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_gadget_loadingprogress, this);
      viewBinder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(viewBinder);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    presenter = AppThemeDelegate.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * The field names do not follow the ids. badgeView holds the cancel button and iconView the
   * overflow view, and the text fields map to the corner and middle positions of the layout.
   */
  @Override public void onViewChanged(HasViews finder) {
    icon = (ImageView) finder.internalFindViewById(R.id.icon);
    iconView = (ImageView) finder.internalFindViewById(R.id.overflow);
    progressBar = (ProgressBar) finder.internalFindViewById(R.id.progressBar);
    badgeView = (ImageView) finder.internalFindViewById(R.id.cancel_button);
    titleView = (TextView) finder.internalFindViewById(R.id.top_left_text);
    subtitleView = (TextView) finder.internalFindViewById(R.id.top_right_text);
    detailView = (TextView) finder.internalFindViewById(R.id.middle_left_text);
    footerView = (TextView) finder.internalFindViewById(R.id.middle_right_text);
    statusView = (TextView) finder.internalFindViewById(R.id.bottom_right_text);
    actionContainer = (ViewGroup) finder.internalFindViewById(R.id.bottom_left_slot);
    refreshLayout();
  }
}
