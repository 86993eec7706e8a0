/*
 * Concrete title-and-summary row. The constructor assigns layoutHelper and visitor and registers
 * this view with a notifier of its own. onFinishInflate then inflates the title-summary layout
 * once and notifies, which makes onViewChanged look up title, summary and divider and refresh the
 * layout. build triggers onFinishInflate right after construction, since a view created in code
 * does not receive that call from a layout inflater.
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

public final class RecyclerViewSimpleItem_
        extends RecyclerViewSimpleItem
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewSimpleItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewSimpleItem build(Context context) {
        RecyclerViewSimpleItem_ instance = new RecyclerViewSimpleItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation runs on the first call only; every call still reaches the superclass below.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_title_summary, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The old notifier is captured here and put back at the end, so the registration only
        // touches this view's notifier.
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
        summaryView = (TextView) hasViews.internalFindViewById(R.id.summary);
        dividerView = hasViews.internalFindViewById(R.id.divider);
        refreshLayout();
    }

}
