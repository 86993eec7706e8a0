/*
 * Concrete action row that builds its own content. The constructor wires the binder and registers
 * for view-change callbacks. onFinishInflate then inflates the icon, title and summary layout once
 * and notifies, which makes onViewChanged look up the child views and refresh the layout. build
 * runs that inflation step directly, so a view from build is ready to bind, while a bare
 * constructor leaves the view fields null until onFinishInflate runs.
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

public final class RecyclerViewActionItem_ extends RecyclerViewActionItem implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewActionItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewActionItem build(Context context) {
        RecyclerViewActionItem_ instance = new RecyclerViewActionItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_icon_title_summary, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Makes this view's own notifier current so the registration below lands on it; the
        // previous one is restored at the end.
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
        icon = (ImageView) hasViews.internalFindViewById(R.id.icon);
        titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        summaryView = (TextView) hasViews.internalFindViewById(R.id.summary);
        dividerView = hasViews.internalFindViewById(R.id.divider);
        refreshLayout();
    }

}
