package ru.wb.floatingtools.common.ui.filelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.AppThemeDelegate_;
import unnamed.AppUiHelper_;
import unnamed.CommonR;
import unnamed.FileListPresenterSingleton_;
import unnamed.PolicyScope;
import unnamed.ScopeHost;
import unnamed.ViewFinder;

/**
 * Inflates the file row and fills the image, buttons, check icon and toolbar container.
 */
public final class FileListAdapterItem_ extends FileListAdapterItem
    implements ViewFinder, ScopeHost{

    private final PolicyScope binder = new PolicyScope();

    private boolean inflated = false;

    public FileListAdapterItem_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflates only once; repeated calls just reach super.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), CommonR.layout.floatingtools_common_filelist_item, this);
            binder.notifyViewsChanged((ViewFinder)this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // This scope is current for registration and the three lookups, then the old one is
        // restored.
        PolicyScope policyScopeBinder = PolicyScope.replace(binder);
        PolicyScope.register((ScopeHost) this);
        layoutHelper = AppUiHelper_.getInstance_(getContext());

        loader = FileListPresenterSingleton_.getInstance_(getContext());

        // The AppThemeDelegate_ instance serves as the ThemeTintListener that tints the default
        // icon.
        theme = AppThemeDelegate_.getInstance_(getContext());
        PolicyScope.replace(policyScopeBinder);

    }

    @Override
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        // All five fields come from the inflated row; a missing id leaves its field null.
        imageView = (ImageView) finder.findView(CommonR.id.image);
        removeButton = (ImageView) finder.findView(CommonR.id.remove);
        shareButton = (ImageView) finder.findView(CommonR.id.share);
        checkIcon = (ImageView) finder.findView(CommonR.id.check);
        toolbarContainer = (ViewGroup) finder.findView(CommonR.id.toolbar);

        afterBindViews();
    }

}
