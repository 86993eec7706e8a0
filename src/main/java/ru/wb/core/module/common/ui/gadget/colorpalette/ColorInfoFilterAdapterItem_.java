package ru.wb.core.module.common.ui.gadget.colorpalette;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import carbon.widget.CheckBox;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;
import unnamed.ColorCheckboxItem;
import unnamed.ColorPalettePresenterInstance;

/**
 * There is no create method, so an instance built in code shows no children until onFinishInflate
 * is called on it.
 */
public final class ColorInfoFilterAdapterItem_ extends ColorCheckboxItem implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public ColorInfoFilterAdapterItem_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    // Guards against inflating the checkbox layout twice when onFinishInflate is called more than
    // once.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.layout.core_module_common_adapter_item_icon_title_checkbox, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // Swap in this view's scope for registration and helper lookup, then restore the caller's
    // scope.
    PolicyScope parentScope = PolicyScope.replace(viewHelper);
{
      PolicyScope.register((Scopeable) this);
      uiHelper = AppUiHelper.getInstance(getContext());
      presenter = ColorPalettePresenterInstance.getInstance(getContext());
    }
    PolicyScope.replace(parentScope) ;
  }
@Override
public <T extends View > T findView(int id) {
    return (T) findViewById(id);
 }
@Override
public void  bindViews(ViewFinder finder) {
		// Each cast must match the view type in the layout. An id the layout lacks leaves its
		// field null.
		title = (TextView) finder.findView(AppResources.id.title);
		text = (TextView) finder.findView(AppResources.id.text);
		icon = (ImageView) finder.findView(AppResources.id.icon);
		checkbox = (CheckBox) finder.findView(AppResources.id.checkbox);
		refreshLayout();
	}
}
