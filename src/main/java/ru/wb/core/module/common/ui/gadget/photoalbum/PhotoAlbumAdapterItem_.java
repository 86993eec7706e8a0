/*
 * Completes PhotoAlbumAdapterItem. The constructor injects the UI helper and the theme delegate as
 * styleProvider and registers this view on a private notifier. onFinishInflate inflates the
 * photo-item layout into this view and fires that notifier, which binds the image and remove views
 * and then runs refreshLayout. imageLoader is not assigned here, and with only a code constructor
 * the owner must call onFinishInflate before imageView is usable.
 */
package ru.wb.core.module.common.ui.gadget.photoalbum;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import unnamed.R;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;

public final class PhotoAlbumAdapterItem_ extends PhotoAlbumAdapterItem
    implements HasViews, OnViewChangedListener {
  private boolean inflated = false;
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  public PhotoAlbumAdapterItem_(Context context) {
    super(context);
    initDependencies();
  }

  @Override public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // Inflation must come before the notification, because onViewChanged looks up ids inside
      // this layout.
      inflate(getContext(), R.layout.core_module_common_gadget_photoalbum_item, this);
      viewBinder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(viewBinder);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    styleProvider = AppThemeDelegate.getInstance(getContext());
    OnViewChangedNotifier.replaceNotifier(previousScope);
  }

  @Override public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override public void onViewChanged(HasViews finder) {
    imageView = (ImageView) finder.internalFindViewById(R.id.image);
    removeButton = (ImageView) finder.internalFindViewById(R.id.remove);
    refreshLayout();
  }
}
