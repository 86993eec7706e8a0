/*
 * The settings screen, made through build, which constructs it and calls onFinishInflate at once.
 * The constructor's initComponents sets the UI helper and the shared settings presenter while
 * registering this view on its own notifier. onFinishInflate inflates the layout once and notifies
 * the notifier. onViewChanged then binds the toolbar, header and list views, and calls setUp and
 * refreshLayout in that order.
 */
package ru.wb.floatingtools.settings.ui;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppUiHelper;
import unnamed.R;
import unnamed.SettingsLayout;
import unnamed.SettingsView;
import unnamed.SingletonSettingsPresenter;

/**
 * Inflates the settings layout, binds its views, sets up the list and then builds the rows.
 */
public final class SettingsView_ extends SettingsLayout implements HasViews, OnViewChangedListener {
		/**
		 * Keeps the layout from being inflated twice if onFinishInflate runs more than once.
		 */
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public SettingsView_(Context context) {
    super(context);
    initComponents();
  }
public static SettingsView build(Context context) {
  SettingsView_ instance = new SettingsView_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.floatingtools_settings_view, this);
      viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
      layoutHelper = AppUiHelper.getInstance(getContext());
      presenter = SingletonSettingsPresenter.getInstance(getContext());
    }
    // Restores the notifier that was current before construction, so registrations made later go
    // to their own views.
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    return (T) findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
		iconContainer = (ViewGroup) finder.internalFindViewById(R.id.icon_container);
		iconView = (ImageView) finder.internalFindViewById(R.id.icon_view);
		titleView = (TextView) finder.internalFindViewById(R.id.title_view);
		subtitleView = (TextView) finder.internalFindViewById(R.id.subtitle_view);
		recyclerView = (RecyclerView) finder.internalFindViewById(R.id.recycler_view);
		// setUp runs only after all six fields are assigned, so it can use any of them;
		// refreshLayout follows it.
		setUp();
		refreshLayout();
	}
}
