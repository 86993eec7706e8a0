package ru.wb.floatingtools.clip.list.ui;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppThemeDelegate_;
import unnamed.AppUiHelper_;
import unnamed.ClipListViewBase;
import unnamed.ClipMainPresenterSingleton_;
import unnamed.PolicyScope;
import unnamed.R;
import unnamed.ScopeHost;
import unnamed.ViewFinder;

/**
 * Built in code through create(); inflates the clip list layout and binds header, list, toolbars,
 * switch and button.
 */
public final class ClipListView_ extends ClipListViewBase
    implements ViewFinder, ScopeHost{

    private final PolicyScope binder = new PolicyScope();

    private boolean inflated = false;

    public ClipListView_(Context context) {
        super(context);
        init();
    }


    /**
     * Calls onFinishInflate itself because a view built in code never gets that callback.
     */
    public static ClipListViewBase create(Context context) {
        ClipListView_ instance = new ClipListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Keeps a second call from adding the layout again; super still runs every time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.floatingtools_cliplist_view, this);
            binder.notifyViewsChanged((ViewFinder)this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registers and fetches helpers while this binder is the current scope, then restores the
        // prior one.
        PolicyScope policyScopeBinder = PolicyScope.replace(binder);
        PolicyScope.register((ScopeHost) this);
        layoutHelper = AppUiHelper_.getInstance_(getContext());

        actionHandler = AppThemeDelegate_.getInstance_(getContext());

        presenter = ClipMainPresenterSingleton_.getInstance_(getContext());
        PolicyScope.replace(policyScopeBinder);

    }

    @Override
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        rootView = (ViewGroup) finder.findView(R.id.content);
        contentArea = (ViewGroup) finder.findView(R.id.header);
        recyclerView = (RecyclerView) finder.findView(R.id.clip_list);

        toolbar = (Toolbar) finder.findView(R.id.toolbar);
        toolbarMain = (Toolbar) finder.findView(R.id.second_toolbar);
        switchView = (SwitchCompat) finder.findView(R.id.switch_view);

        fab = (FloatingActionButton) finder.findView(R.id.fabbutton);

        afterBindViews();
        // Runs after afterBindViews, when every field above is assigned.
        setUp();
    }
}
