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
 * Final simple row. Use build(context) so the title and summary layout is inflated before any data
 * is set.
 */
public final class RecyclerViewSimpleItem_
        extends RecyclerViewSimpleItem
        implements ViewFinder, ViewBinder {

    private boolean initialized = false;

    private final PolicyScope policyScope = new PolicyScope();

    public RecyclerViewSimpleItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewSimpleItem build(Context context) {
        RecyclerViewSimpleItem_ instance = new RecyclerViewSimpleItem_(context);
        // Code-created views get no onFinishInflate from the framework, so build calls it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard stops a second inflation if this method is called again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), AppResources.layout.core_module_common_adapter_item_title_summary, this);
            // Applied once the layout is inflated, so the child views are in place.
            policyScope.apply(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The prior scope is returned here and restored at the end, so the replacement lasts only
        // for init.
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
        // Fields stay null when the matching id is missing from the layout.
        titleView = (TextView) hasViews.findView(AppResources.id.title);
        summaryView = (TextView) hasViews.findView(AppResources.id.summary);
        dividerView = hasViews.findView(AppResources.id.divider);
        refreshLayout();
    }

}
