package ru.wb.floatingtools.common.ui.appinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ApplicationInfoPresenterSingleton_;
import unnamed.AppUiHelper_;
import unnamed.CommonR;
import unnamed.PolicyScope;
import unnamed.ScopeHost;
import unnamed.ViewFinder;

/**
 * Inflates the app list row, fills icon and title, and gives presenter its shared instance.
 */
public final class ApplicationInfoAdapterItem_ extends ApplicationInfoAdapterItem
        implements ViewFinder, ScopeHost {

    private final PolicyScope binder = new PolicyScope();

    private boolean inflated = false;

    public ApplicationInfoAdapterItem_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Inflates once; later calls only reach super.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), CommonR.layout.floatingtools_common_appinfolist_item, this);
            // Must run after inflate, or findView returns null for every id.
            binder.notifyViewsChanged((ViewFinder) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Saves the current scope and restores it after presenter is fetched.
        PolicyScope policyScopeBinder = PolicyScope.replace(binder);
        PolicyScope.register((ScopeHost) this);
        layoutHelper = AppUiHelper_.getInstance_(getContext());

        presenter = ApplicationInfoPresenterSingleton_.getInstance_(getContext());
        PolicyScope.replace(policyScopeBinder);

    }

    @Override
    public <T extends View> T findView(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) findViewById(id);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        icon = (ImageView) finder.findView(CommonR.id.icon);
        title = (TextView) finder.findView(CommonR.id.title);

        afterBindViews();
    }
}
