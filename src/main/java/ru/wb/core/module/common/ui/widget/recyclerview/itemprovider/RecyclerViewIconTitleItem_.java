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
 * Final icon-and-title row. build(context) is the way to get an inflated instance.
 */
public final class RecyclerViewIconTitleItem_
        extends RecyclerViewIconTitleItem
        implements ViewFinder, ViewBinder {

    private boolean initialized = false;

    private final PolicyScope policyScope = new PolicyScope();

    public RecyclerViewIconTitleItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewIconTitleItem build(Context context) {
        RecyclerViewIconTitleItem_ instance = new RecyclerViewIconTitleItem_(context);
        // Views made in code never receive onFinishInflate from the framework, so build calls it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation is guarded so a second call does not add the layout again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), AppResources.layout.core_module_common_adapter_item_icon_title, this);
            // Applied after inflation so the icon, title and divider views are present.
            policyScope.apply(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The scope returned here is restored at the end, so the change is confined to init.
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
        titleView = (TextView) hasViews.findView(AppResources.id.title);
        icon = (ImageView) hasViews.findView(AppResources.id.icon);
        // dividerView is not declared in RecyclerViewIconTitleItem, so this assigns the superclass
        // field. Any lookup yields null if the id is absent.
        dividerView = hasViews.findView(AppResources.id.divider);
        refreshLayout();
    }

}
