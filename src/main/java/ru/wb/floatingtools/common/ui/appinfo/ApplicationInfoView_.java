package ru.wb.floatingtools.common.ui.appinfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import unnamed.ApplicationInfoPresenterSingleton_;
import unnamed.ApplicationInfoViewBase;
import unnamed.AppThemeDelegate_;
import unnamed.AppUiHelper_;
import unnamed.CommonR;
import unnamed.PolicyScope;
import unnamed.ScopeHost;
import unnamed.ViewFinder;

/**
 * Inflates the shared read-only list layout and binds its list and toolbar.
 */
public final class ApplicationInfoView_ extends ApplicationInfoViewBase
    implements ViewFinder, ScopeHost{

    private final PolicyScope binder = new PolicyScope();

    private boolean inflated = false;

    public ApplicationInfoView_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates; super.onFinishInflate runs on every call.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), CommonR.layout.core_module_common_layout_recyclerview_readonly, this);
            binder.notifyViewsChanged((ViewFinder)this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // This binder is current only while the host registers and helpers are fetched; the
        // earlier scope is then put back.
        PolicyScope policyScopeBinder = PolicyScope.replace(binder);
        PolicyScope.register((ScopeHost) this);
        layoutHelper = AppUiHelper_.getInstance_(getContext());

        actionHandler = AppThemeDelegate_.getInstance_(getContext());

        presenter = ApplicationInfoPresenterSingleton_.getInstance_(getContext());
        PolicyScope.replace(policyScopeBinder);

    }

    @Override
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void bindViews(ViewFinder finder) {

        // Ids come from CommonR, matching the CommonR layout inflated above.
        recyclerView = (RecyclerView) finder.findView(CommonR.id.list_view);

        toolbar = (Toolbar) finder.findView(CommonR.id.toolbar);

        afterBindViews();
        // setUp relies on recyclerView and toolbar already being bound.
        setUp();
    }
}
