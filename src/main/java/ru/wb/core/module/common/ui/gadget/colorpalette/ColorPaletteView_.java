/*
 * Wires a ColorPaletteLayout with a helper and a presenter and calls refreshLayout once, on the
 * first onFinishInflate. No layout is inflated and no child view is looked up. onViewChanged only
 * triggers the refresh. The create method builds the instance and runs that first onFinishInflate
 * immediately.
 */
package ru.wb.core.module.common.ui.gadget.colorpalette;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;

import unnamed.AppUiHelper;
import unnamed.ColorPalettePresenterInstance;
import unnamed.ColorPaletteLayout;

public final class ColorPaletteView_ extends ColorPaletteLayout implements HasViews, OnViewChangedListener {
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public ColorPaletteView_(Context context) {
    super(context);
    initComponents();
  }
public static ColorPaletteLayout create(Context context) {
  ColorPaletteView_ instance = new ColorPaletteView_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // The notifier reaches onViewChanged, which binds nothing and only calls refreshLayout; any
      // children come from XML or the caller.
      viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      layoutHelper = AppUiHelper.getInstance(getContext());
      presenter = ColorPalettePresenterInstance.getInstance(getContext());
      // Registering after the fields are set makes no difference, because notification happens
      // only later, in onFinishInflate.
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    return (T) findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		refreshLayout();
	}
}
