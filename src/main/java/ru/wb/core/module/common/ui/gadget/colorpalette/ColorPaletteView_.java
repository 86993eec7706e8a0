package ru.wb.core.module.common.ui.gadget.colorpalette;

import android.content.Context;
import android.view.View;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppUiHelper;
import unnamed.ColorPalettePresenterInstance;
import unnamed.ColorPaletteLayout;

/**
 * Nothing is inflated here, so only children already present, for example from XML, exist at
 * binding time.
 */
public final class ColorPaletteView_ extends ColorPaletteLayout implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public ColorPaletteView_(Context context) {
    super(context);
    initComponents();
  }
/**
 * Calling onFinishInflate runs the one-time dispatch, because no XML inflater will do it.
 */
public static ColorPaletteLayout create(Context context) {
  ColorPaletteView_ instance = new ColorPaletteView_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // The previous scope is restored afterwards so this view's scope does not stay current.
    PolicyScope parentScope = PolicyScope.replace(viewHelper);
{
      uiHelper = AppUiHelper.getInstance(getContext());
      presenter = ColorPalettePresenterInstance.getInstance(getContext());
      PolicyScope.register((Scopeable) this);
    }
    PolicyScope.replace(parentScope) ;
  }
@Override
public <T extends View > T findView(int id) {
    return (T) findViewById(id);
 }
@Override
public void  bindViews(ViewFinder finder) {
		refreshLayout();
	}
}
