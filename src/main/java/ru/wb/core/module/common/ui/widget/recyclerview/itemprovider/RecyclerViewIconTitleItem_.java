/*
 * Concrete icon-and-title row. The constructor assigns layoutHelper and visitor and registers this
 * view with its own notifier. On the first call, onFinishInflate inflates the icon-title layout
 * and notifies, which makes onViewChanged look up title, icon and divider and refresh the layout.
 * build chains construction with onFinishInflate, so the returned view has its child views bound
 * before any item is set.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.R;
import unnamed.AppUiHelper;

public final class RecyclerViewIconTitleItem_
        extends RecyclerViewIconTitleItem
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from inflating a duplicate set of children into this
     * view.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewIconTitleItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewIconTitleItem build(Context context) {
        RecyclerViewIconTitleItem_ instance = new RecyclerViewIconTitleItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_icon_title, this);
            // Notifying after inflation is required, since onViewChanged can only find children
            // that already exist.
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The previous notifier is restored at the end, so only this view's notifier holds the
        // registration.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        layoutHelper = AppUiHelper.getInstance(getContext());
        visitor = AppItemBinder.getInstance(getContext());

        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        icon = (ImageView) hasViews.internalFindViewById(R.id.icon);
        // Any lookup yields null if the id is absent.
        dividerView = hasViews.internalFindViewById(R.id.divider);
        refreshLayout();
    }

}
