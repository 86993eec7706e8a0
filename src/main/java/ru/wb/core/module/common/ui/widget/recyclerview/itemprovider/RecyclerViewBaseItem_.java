/*
 * Concrete base row that inflates the icon, title and text layout into itself and then binds its
 * child views. The constructor sets the helper and visitor and registers this view on its own
 * notifier. onFinishInflate inflates once, then notifies, which calls onViewChanged to fill
 * titleView, textView, icon and dividerView before refreshLayout. build runs that step right after
 * construction, so the returned view has its child views bound.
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

public final class RecyclerViewBaseItem_
        extends RecyclerViewBaseItem
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first call only; later calls skip inflation but still reach the superclass.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewBaseItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewBaseItem build(Context context) {
        RecyclerViewBaseItem_ instance = new RecyclerViewBaseItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_icon_title_text, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The previous notifier is kept in scope and restored at the end, so only this view's
        // notifier receives the registration.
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
        textView = (TextView) hasViews.internalFindViewById(R.id.text);
        icon = (ImageView) hasViews.internalFindViewById(R.id.icon);
        dividerView = hasViews.internalFindViewById(R.id.divider);
        refreshLayout();
    }

}
