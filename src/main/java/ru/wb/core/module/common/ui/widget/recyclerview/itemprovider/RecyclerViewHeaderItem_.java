package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;
import unnamed.PolicyScope;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Final header row. Obtain it through build(context) so the title layout is inflated before
 * binding.
 */
public final class RecyclerViewHeaderItem_
        extends RecyclerViewHeaderItem
        implements ViewFinder, ViewBinder {

    private boolean initialized = false;

    private final PolicyScope policyScope = new PolicyScope();

    public RecyclerViewHeaderItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewHeaderItem build(Context context) {
        RecyclerViewHeaderItem_ instance = new RecyclerViewHeaderItem_(context);
        // A view constructed in code gets no framework onFinishInflate, so build calls it to
        // inflate.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag prevents a repeat inflation if this method is called more than once.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), AppResources.layout.core_module_common_adapter_item_title, this);
            // Comes after inflation so that the child views exist when it is applied.
            policyScope.apply(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The previous scope is kept and restored on exit, limiting the swap to this constructor.
        PolicyScope scope = PolicyScope.replace(policyScope);
        PolicyScope.bind(this);

        layoutHelper = AppUiHelper.getInstance(getContext());
        visitor = AppItemBinder.getInstance(getContext());

        PolicyScope.replace(scope);
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(ViewFinder hasViews) {
        // Null when the layout has no view with this id.
        titleView = (TextView) hasViews.findView(AppResources.id.title);
        refreshLayout();
    }

}
