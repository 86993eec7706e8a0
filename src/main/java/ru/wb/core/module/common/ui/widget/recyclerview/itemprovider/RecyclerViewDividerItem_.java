/*
 * Concrete divider row that inflates its title-only layout once and then binds titleView. The
 * constructor sets layoutHelper and visitor and registers this view with its private notifier.
 * onFinishInflate inflates, then notifies, which runs onViewChanged to look up the title and call
 * refreshLayout. titleView stays null until onFinishInflate has run, and also stays null if the
 * layout holds no title id.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.R;
import unnamed.AppUiHelper;

public final class RecyclerViewDividerItem_
        extends RecyclerViewDividerItem
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewDividerItem_(Context context) {
        super(context);
        init();
    }

    /**
     * A view made in code never gets onFinishInflate from a layout inflater, so build calls it to
     * inflate and bind immediately.
     */
    public static RecyclerViewDividerItem build(Context context) {
        RecyclerViewDividerItem_ instance = new RecyclerViewDividerItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_divider, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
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
        refreshLayout();
    }

}
