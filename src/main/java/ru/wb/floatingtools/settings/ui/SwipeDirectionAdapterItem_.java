/*
 * One swipe-direction row, returned from build as a DataView of SwipeDirection that is already
 * inflated. The constructor sets the UI helper and the shared settings presenter, and registers
 * the row on its private notifier. The onFinishInflate call in build inflates the row layout once
 * and notifies the notifier. That runs onViewChanged, which binds the title and the check box
 * before calling refreshLayout.
 */
package ru.wb.floatingtools.settings.ui;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import carbon.widget.CheckBox;

import unnamed.AppUiHelper;
import unnamed.DataView;
import unnamed.R;
import unnamed.SingletonSettingsPresenter;
import unnamed.SwipeDirection;
import unnamed.SwipeDirectionItemView;

/**
 * Inflates one swipe direction row and binds its title and check box.
 */
public final class SwipeDirectionAdapterItem_ extends SwipeDirectionItemView implements HasViews, OnViewChangedListener {
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public SwipeDirectionAdapterItem_(Context context) {
    super(context);
    initComponents();
  }
/**
 * Callers get a ready row: inflation and view binding finish before build returns.
 */
public static DataView<SwipeDirection> build(Context context) {
  SwipeDirectionAdapterItem_ instance = new SwipeDirectionAdapterItem_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.floatingtools_settings_swipe_direction_item, this);
      viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // The notifier swap must surround the registration; otherwise this row's listener would land
    // on whichever notifier was current.
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
      layoutHelper = AppUiHelper.getInstance(getContext());
      presenter = SingletonSettingsPresenter.getInstance(getContext());
    }
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    return (T) findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		titleView = (TextView) finder.internalFindViewById(R.id.title_view);
		checkBox = (CheckBox) finder.internalFindViewById(R.id.check_box);
		// refreshLayout comes last so it sees both views assigned.
		refreshLayout();
	}
}
