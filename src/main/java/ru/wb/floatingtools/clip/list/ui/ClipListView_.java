package ru.wb.floatingtools.clip.list.ui;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.ClipListViewBase;
import unnamed.ClipMainPresenterSingleton;
import unnamed.R;

/**
 * Built in code through create(); inflates the clip list layout and binds header, list, toolbars,
 * switch and button.
 */
public final class ClipListView_ extends ClipListViewBase
    implements HasViews, OnViewChangedListener{

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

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
            binder.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registers and fetches helpers while this binder is the current scope, then restores the
        // prior one.
        OnViewChangedNotifier policyScopeBinder = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutHelper = AppUiHelper.getInstance(getContext());

        actionHandler = AppThemeDelegate.getInstance(getContext());

        presenter = ClipMainPresenterSingleton.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(policyScopeBinder);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        rootView = (ViewGroup) finder.internalFindViewById(R.id.content);
        contentArea = (ViewGroup) finder.internalFindViewById(R.id.header);
        recyclerView = (RecyclerView) finder.internalFindViewById(R.id.clip_list);

        toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        toolbarMain = (Toolbar) finder.internalFindViewById(R.id.second_toolbar);
        switchView = (SwitchCompat) finder.internalFindViewById(R.id.switch_view);

        fab = (FloatingActionButton) finder.internalFindViewById(R.id.fabbutton);

        refreshLayout();
        // Runs after afterBindViews, when every field above is assigned.
        setUp();
    }
}
