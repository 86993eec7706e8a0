/*
 * Binds a ColorCheckboxItem to the title, text, icon and checkbox views of its layout in two
 * phases. The constructor registers this item on its private notifier and fills the helper and
 * presenter fields. Then onFinishInflate inflates the layout and fires the notifier, which runs
 * onViewChanged to assign the four view fields and call refreshLayout. There is no static factory,
 * so the view fields stay null until something calls onFinishInflate.
 */
package ru.wb.core.module.common.ui.gadget.colorpalette;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import carbon.widget.CheckBox;

import unnamed.R;
import unnamed.AppUiHelper;
import unnamed.ColorCheckboxItem;
import unnamed.ColorPalettePresenterInstance;

public final class ColorInfoFilterAdapterItem_ extends ColorCheckboxItem implements HasViews, OnViewChangedListener {
		/**
		 * Makes the first onFinishInflate call the only one that inflates; later calls go straight
		 * to the superclass.
		 */
		private boolean inflated = false;
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public ColorInfoFilterAdapterItem_(Context context) {
    super(context);
    initComponents();
  }
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.core_module_common_adapter_item_icon_title_checkbox, this);
      // Firing after inflate lets the lookups in onViewChanged find the four ids inside the layout
      // that was just added.
      viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // Registration must happen while viewHelper is current; otherwise this item would be notified
    // by whatever notifier the enclosing scope uses.
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
      layoutHelper = AppUiHelper.getInstance(getContext());
      presenter = ColorPalettePresenterInstance.getInstance(getContext());
    }
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    return (T) findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		titleView = (TextView) finder.internalFindViewById(R.id.title);
		text = (TextView) finder.internalFindViewById(R.id.text);
		icon = (ImageView) finder.internalFindViewById(R.id.icon);
		checkBox = (CheckBox) finder.internalFindViewById(R.id.checkbox);
		// Called last, once titleView, text, icon and checkBox all hold their views.
		refreshLayout();
	}
}
