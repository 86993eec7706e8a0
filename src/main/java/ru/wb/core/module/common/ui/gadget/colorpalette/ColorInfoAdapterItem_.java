/*
 * Builds a ColorLabelItem from the icon-and-label layout, with its helper and presenter taken from
 * context-scoped getInstance calls. The constructor runs initComponents, which registers this item
 * with its own notifier and fills the helper fields. Later, onFinishInflate inflates the layout
 * and fires that notifier, so onViewChanged assigns iconView and labelView and then calls
 * refreshLayout. The create method runs the second phase at once, so a caller that builds the item
 * in code gets it fully bound.
 */
package ru.wb.core.module.common.ui.gadget.colorpalette;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import carbon.widget.ImageView;

import unnamed.R;
import unnamed.AppUiHelper;
import unnamed.ColorLabelItem;
import unnamed.ColorPalettePresenterInstance;

public final class ColorInfoAdapterItem_ extends ColorLabelItem implements HasViews, OnViewChangedListener {
		/**
		 * Guards onFinishInflate so that inflation and binding happen at most once, even when both
		 * create and the framework call it.
		 */
		private boolean inflated = false;
		/**
		 * Notifier owned by this instance; it holds only the listeners registered while it was the
		 * current notifier in initComponents.
		 */
		private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
public ColorInfoAdapterItem_(Context context) {
    super(context);
    initComponents();
  }
public static ColorLabelItem create(Context context) {
  ColorInfoAdapterItem_ instance = new ColorInfoAdapterItem_(context);
  instance.onFinishInflate();
  return instance;
}
@Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // Inflate before dispatching, because the ids looked up through this HasViews exist only
      // once the layout is attached.
      inflate(getContext(), R.layout.core_module_common_adapter_item_icon_label, this);
      viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }
private void initComponents() {
    // Makes viewHelper the current notifier so the registration below lands on it, and keeps the
    // previous notifier so it can be restored.
    OnViewChangedNotifier parentScope = OnViewChangedNotifier.replaceNotifier(viewHelper);
{
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
      layoutHelper = AppUiHelper.getInstance(getContext());
      presenter = ColorPalettePresenterInstance.getInstance(getContext());
    }
    // Restoring the outer notifier keeps views built later in the same scope from registering on
    // this item's notifier.
    OnViewChangedNotifier.replaceNotifier(parentScope) ;
  }
@Override
public <T extends View > T internalFindViewById(int id) {
    // The cast is unchecked: asking for the wrong view type fails with ClassCastException where
    // the result is used, not inside this method.
    return (T) findViewById(id);
 }
@Override
public void onViewChanged(HasViews finder) {
		iconView = (ImageView) finder.internalFindViewById(R.id.icon);
		labelView = (TextView) finder.internalFindViewById(R.id.label);
		// Runs only after both view fields are assigned, so refreshLayout sees the inflated
		// children rather than nulls.
		refreshLayout();
	}
}
