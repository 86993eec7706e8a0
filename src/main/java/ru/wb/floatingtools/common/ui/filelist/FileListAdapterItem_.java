/*
 * Prepares file rows. The constructor assigns the layout helper, loader and theme that the base
 * row uses. onFinishInflate inflates the row layout, after which this instance's notifier binds
 * the image, buttons, check icon and toolbar container and then calls afterBindViews. The views
 * stay null after the constructor alone and are set only once onFinishInflate has run.
 */
package ru.wb.floatingtools.common.ui.filelist;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;

import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.R;
import unnamed.FileListPresenterSingleton_;

public final class FileListAdapterItem_ extends FileListAdapterItem
    implements HasViews, OnViewChangedListener{

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public FileListAdapterItem_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation and binding to the first call.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.floatingtools_common_filelist_item, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // This row's notifier is current only while the row registers itself, so inflation
        // notifies this row alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutHelper = AppUiHelper.getInstance(getContext());

        loader = FileListPresenterSingleton_.getInstance_(getContext());

        // The theme is fetched here because applyFileIcon reads its divider color on every call.
        theme = AppThemeDelegate.getDelegate(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        imageView = finder.internalFindViewById(R.id.image);
        removeButton = finder.internalFindViewById(R.id.remove);
        shareButton = finder.internalFindViewById(R.id.share);
        checkIcon = finder.internalFindViewById(R.id.check);
        toolbarContainer = finder.internalFindViewById(R.id.toolbar);

        afterBindViews();
    }

}
