/*
 * Prepares a DialogView without inflating any layout. The constructor registers this view on its
 * own notifier and sets layoutHelper and toolbarHelper. The first onFinishInflate fires the
 * notifier, so onViewChanged finds the toolbar among the children already present, for example
 * those from XML, and calls refreshLayout.
 */
package ru.wb.core.module.common.ui.gadget.dialog;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import unnamed.R;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

public final class DialogView_ extends DialogView implements HasViews, OnViewChangedListener {
		/**
		 * Makes binding happen once, on the first onFinishInflate only.
		 */
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public DialogView_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // With nothing inflated here, the toolbar lookup depends entirely on children that already
      // exist when this runs.
      viewHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      layoutHelper = AppUiHelper.getInstance(getContext());
      // Set in the constructor so that pause can tint the toolbar whenever it is called after
      // binding.
      toolbarHelper = AppThemeDelegate.getInstance(getContext());
    }
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    return findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		// Gives pause and getToolbar their target; stays null if no child has the toolbar id.
		toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
		refreshLayout();
	}
}
