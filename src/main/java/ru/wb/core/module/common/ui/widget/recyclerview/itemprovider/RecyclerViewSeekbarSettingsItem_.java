package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.AppResources;
import unnamed.AppUiHelper;
import unnamed.PolicyScope;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Final seek bar row. Create it with build(context) so the layout, including the SeekBar, is
 * inflated and wired.
 */
public final class RecyclerViewSeekbarSettingsItem_
        extends RecyclerViewSeekbarSettingsItem
        implements ViewFinder, ViewBinder {

    private boolean initialized = false;

    private final PolicyScope policyScope = new PolicyScope();

    public RecyclerViewSeekbarSettingsItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewSeekbarSettingsItem build(Context context) {
        RecyclerViewSeekbarSettingsItem_ instance = new RecyclerViewSeekbarSettingsItem_(context);
        // The framework does not call onFinishInflate for views built in code, so build does it
        // here.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated only on the first call; later calls only reach the superclass.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), AppResources.layout.core_module_common_adapter_item_icon_title_seekbar, this);
            // Runs after inflation, so the seek bar and the other children already exist.
            policyScope.apply(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The earlier scope is saved and put back at the end, so this row's scope is current only
        // during init.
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
        dividerView = hasViews.findView(AppResources.id.divider);
        // findViewById gives null if the layout has no seekbar id, and the cast lets the null
        // through.
        seekBar = (SeekBar) hasViews.findView(AppResources.id.seekbar);
        refreshLayout();
    }

}
