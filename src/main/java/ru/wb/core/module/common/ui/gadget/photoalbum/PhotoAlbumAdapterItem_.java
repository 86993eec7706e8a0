package ru.wb.core.module.common.ui.gadget.photoalbum;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import unnamed.AppResources;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.BindingTarget;
import unnamed.PolicyScope;
import unnamed.ViewFinder;

public final class PhotoAlbumAdapterItem_ extends PhotoAlbumAdapterItem
    implements ViewFinder, BindingTarget {
  private boolean inflated = false;
  private final PolicyScope viewBinder = new PolicyScope();

  /**
   * Only a Context constructor exists, so LayoutInflater cannot create this class from XML.
   */
  public PhotoAlbumAdapterItem_(Context context) {
    super(context);
    initDependencies();
  }

  @Override public void onFinishInflate() {
    // Skips a second inflate, which would add the item's children twice.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), AppResources.Layout.core_module_common_gadget_photoalbum_item, this);
      viewBinder.inject(this);
    }
    super.onFinishInflate();
  }

  private void initDependencies() {
    PolicyScope previousScope = PolicyScope.replace(viewBinder);
    PolicyScope.bind(this);
    layoutHelper = AppUiHelper.getInstance(getContext());
    styleProvider = AppThemeDelegate.getInstance(getContext());
    PolicyScope.replace(previousScope);
  }

  @Override public <T extends View> T find(int id) {
    return findViewById(id);
  }

  @Override public void bindViews(ViewFinder finder) {
    // imageView must be bound before setFile or showPlaceholder runs, because both use it
    // directly.
    imageView = (ImageView) finder.find(AppResources.Id.image);
    removeButton = (ImageView) finder.find(AppResources.Id.remove);
    refreshLayout();
  }
}
