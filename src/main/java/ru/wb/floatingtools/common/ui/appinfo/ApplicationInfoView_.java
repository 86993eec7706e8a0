/*
 * Builds a list screen for application entries. Construction fetches the layout helper, theme
 * delegate and presenter, and build() inflates a read-only recycler-view layout. onViewChanged
 * stores the list and toolbar, then runs afterBindViews and setUp. The tag list editing view
 * inflates the same layout and binds the same two ids.
 */
package ru.wb.floatingtools.common.ui.appinfo;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;

import unnamed.ApplicationInfoPresenterSingleton_;
import unnamed.ApplicationInfoViewBase;
import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.R;

public final class ApplicationInfoView_ extends ApplicationInfoViewBase
    implements HasViews, OnViewChangedListener{

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public ApplicationInfoView_(Context context) {
        super(context);
        init();
    }

    /**
     * Builds the view in code and inflates it, as its single constructor leaves that undone.
     */
    public static ApplicationInfoViewBase build(Context context) {
        ApplicationInfoView_ instance = new ApplicationInfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; the superclass call runs every time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.core_module_common_layout_recyclerview_readonly, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes to this instance's notifier only while it is the current one.
        // Restoring the previous notifier afterwards keeps other views from registering on this
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutHelper = AppUiHelper.getInstance(getContext());

        themeDelegate = AppThemeDelegate.getDelegate(getContext());

        presenter = ApplicationInfoPresenterSingleton_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {

        // Ids come from R, matching the R layout inflated above.
        recyclerView = finder.internalFindViewById(R.id.list_view);

        toolbar = finder.internalFindViewById(R.id.toolbar);

        // Both hooks run only after the two fields above are assigned, afterBindViews first.
        afterBindViews();
        setUp();
    }
}
