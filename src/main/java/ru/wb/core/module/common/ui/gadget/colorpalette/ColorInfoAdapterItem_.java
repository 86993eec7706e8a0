package ru.wb.core.module.common.ui.gadget.colorpalette;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import carbon.widget.ImageView;

import unnamed.PolicyScope;
import unnamed.Scopeable;
import unnamed.ViewFinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;
import unnamed.ColorLabelItem;
import unnamed.ColorPalettePresenterInstance;

public final class ColorInfoAdapterItem_ extends ColorLabelItem implements ViewFinder, Scopeable {
		private boolean inflated = false;
		private final PolicyScope viewHelper = new PolicyScope();
public ColorInfoAdapterItem_(Context context) {
    super(context);
    initComponents();
  }
/**
 * Views built in code are never inflated from XML, so the framework never calls onFinishInflate
 * for them. Calling it here inflates and binds the children before the item is returned.
 */
public static ColorLabelItem create(Context context) {
  ColorInfoAdapterItem_ instance = new ColorInfoAdapterItem_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    // The flag makes inflation and binding happen only once, even if onFinishInflate is called
    // again.
    if (!inflated) {
      inflated = true;
      // Inflate before dispatching, because the ids looked up through this ViewFinder exist only
      // once the layout is attached.
      inflate(getContext(), AppResources.layout.core_module_common_adapter_item_icon_label, this);
      viewHelper.dispatch((ViewFinder) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // This view's scope is current only while it registers and fetches helpers. The previous scope
    // is then put back.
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
		icon = (ImageView) finder.findView(AppResources.id.icon);
		label = (TextView) finder.findView(AppResources.id.label);
		refreshLayout();
	}
}
