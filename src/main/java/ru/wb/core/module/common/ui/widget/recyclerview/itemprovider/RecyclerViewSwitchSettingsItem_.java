/*
 * Concrete switch row that builds its own content. The constructor assigns layoutHelper and
 * visitor and registers this view with its own notifier. On the first call, onFinishInflate
 * inflates the title-switch layout and notifies, which makes onViewChanged look up title, icon,
 * divider and switchView before refreshing the layout. build runs construction and onFinishInflate
 * together, so switchView is ready before setSwitchItem hands an item to the visitor.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.R;
import unnamed.AppUiHelper;

public final class RecyclerViewSwitchSettingsItem_
        extends RecyclerViewSwitchSettingsItem
        implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so the layout is inflated into this view only once.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewSwitchSettingsItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewSwitchSettingsItem build(Context context) {
        RecyclerViewSwitchSettingsItem_ instance = new RecyclerViewSwitchSettingsItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_title_switch, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // This view's notifier is made current only around the registration, then the earlier one
        // is put back.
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
        dividerView = hasViews.internalFindViewById(R.id.divider);
        // Cast to SwitchCompat, so the view with this id must be that type or a subclass of it.
        switchView = (SwitchCompat) hasViews.internalFindViewById(R.id.switch_view);
        refreshLayout();
    }

}
