/*
 * A sort-mode row created through build, which constructs it and calls onFinishInflate so it is
 * ready without XML inflation. The constructor's init sets the UI helper and the sort-mode
 * controller as presenter while this row's own notifier is current. onFinishInflate then inflates
 * the row layout once and notifies that notifier. The notifier calls onViewChanged, which binds
 * the radio button and the title before calling refreshLayout.
 */
package ru.wb.core.module.sort.ui;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import carbon.widget.RadioButton;

import unnamed.AppSortModeController;
import unnamed.AppUiHelper;
import unnamed.DataView;
import unnamed.R;
import unnamed.SortMode;
import unnamed.SortModeItemView;

/**
 * Built in code through build(); inflates the sort row and binds its radio button and title.
 */
public final class SortModeAdapterItem_ extends SortModeItemView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public SortModeAdapterItem_(Context context) {
        super(context);
        init();
    }

    public static DataView<SortMode> build(Context context) {
        SortModeAdapterItem_ instance = new SortModeAdapterItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag means the layout is inflated only once even if onFinishInflate runs again;
        // super is still called every time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.core_module_sort_item, this);
            binder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutHelper = AppUiHelper.getInstance(getContext());
        presenter = AppSortModeController.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own hierarchy, which holds the inflated layout once onFinishInflate
        // has run.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        radioButton = (RadioButton) finder.internalFindViewById(R.id.radio_button);
        titleView = (TextView) finder.internalFindViewById(R.id.title);
        refreshLayout();
    }
}
