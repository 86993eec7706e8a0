/*
 * Concrete header row that inflates the title layout into itself and binds titleView. The
 * constructor assigns layoutHelper and visitor and registers with this view's own notifier. On the
 * first call, onFinishInflate inflates and notifies so onViewChanged can find the title and
 * refresh the layout; every call forwards to the superclass.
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

public final class RecyclerViewHeaderItem_
        extends RecyclerViewHeaderItem
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewHeaderItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewHeaderItem build(Context context) {
        RecyclerViewHeaderItem_ instance = new RecyclerViewHeaderItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // Inflates straight into this view as the root, so the layout's children become its
            // direct children.
            inflate(getContext(), R.layout.core_module_common_adapter_item_title, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swapping in this view's notifier around the registration keeps it from landing on
        // whichever notifier was current before.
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
