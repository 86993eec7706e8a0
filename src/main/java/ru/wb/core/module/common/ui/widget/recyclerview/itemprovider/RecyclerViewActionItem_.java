package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;
import unnamed.PolicyScope;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Final row that inflates its layout, wires the child views and assigns the visitor. Create it
 * through build(context) so the layout exists before data is set.
 */
public final class RecyclerViewActionItem_ extends RecyclerViewActionItem implements ViewFinder, ViewBinder {

    private boolean initialized = false;

    private final PolicyScope policyScope = new PolicyScope();

    public RecyclerViewActionItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewActionItem build(Context context) {
        RecyclerViewActionItem_ instance = new RecyclerViewActionItem_(context);
        // A view built in code never gets onFinishInflate from the framework, so build calls it to
        // inflate the layout.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen at most once, even if this method runs again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), AppResources.layout.core_module_common_adapter_item_icon_title_summary, this);
            // Applied only after inflation, so the child views are present when it runs.
            policyScope.apply(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The scope returned here is put back at the end, so the swap lasts only while init runs.
        PolicyScope scope = PolicyScope.replace(policyScope);
        PolicyScope.bind(this);

        layoutHelper = AppUiHelper.getInstance(getContext());
        // Assigned in the constructor, so setActionItem and pause can reach the visitor on any
        // instance made here.
        visitor = AppItemBinder.getInstance(getContext());

        PolicyScope.replace(scope);
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(ViewFinder hasViews) {
        // findViewById returns null for an id the layout lacks, so any of these fields may be
        // null.
        icon = (ImageView) hasViews.findView(AppResources.id.icon);
        titleView = (TextView) hasViews.findView(AppResources.id.title);
        summaryView = (TextView) hasViews.findView(AppResources.id.summary);
        dividerView = hasViews.findView(AppResources.id.divider);
        refreshLayout();
    }

}
