/*
 * Builds the clip list screen in code. Construction fetches the layout helper, theme delegate and
 * presenter, and create() inflates the list layout. The resulting notification binds the toolbars,
 * switch, list and floating button into inherited fields before refreshLayout and setUp run. The
 * per-instance notifier is installed only while this view registers itself, so onViewChanged is
 * called for this view's own inflation.
 */
package ru.wb.floatingtools.clip.list.ui;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;

import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.ClipListViewBase;
import unnamed.ClipMainPresenterSingleton;
import unnamed.R;

public final class ClipListView_ extends ClipListViewBase
    implements HasViews, OnViewChangedListener{

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public ClipListView_(Context context) {
        super(context);
        init();
    }


    public static ClipListViewBase create(Context context) {
        ClipListView_ instance = new ClipListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so repeated calls inflate only once; create() makes the first call.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.floatingtools_cliplist_view, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes to whichever notifier is current, so this view's own notifier is made
        // current just around it and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutHelper = AppUiHelper.getInstance(getContext());

        themeDelegate = AppThemeDelegate.getInstance(getContext());

        presenter = ClipMainPresenterSingleton.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        rootView = finder.internalFindViewById(R.id.content);
        contentArea = finder.internalFindViewById(R.id.header);
        recyclerView = finder.internalFindViewById(R.id.clip_list);

        toolbar = finder.internalFindViewById(R.id.toolbar);
        toolbarMain = finder.internalFindViewById(R.id.second_toolbar);
        switchView = finder.internalFindViewById(R.id.switch_view);

        fab = finder.internalFindViewById(R.id.fabbutton);

        // refreshLayout and then setUp run only after all seven fields above are assigned, so both
        // see the bound views.
        refreshLayout();
        setUp();
    }
}
