/*
 * Creates application rows ready for use. The constructor assigns the layout helper and the
 * presenter that the base row needs, and build() inflates the row layout. The notifier owned by
 * this instance then stores the icon and title views before afterBindViews runs.
 */
package ru.wb.floatingtools.common.ui.appinfo;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;

import unnamed.ApplicationInfoPresenterSingleton_;
import unnamed.AppUiHelper;
import unnamed.R;

public final class ApplicationInfoAdapterItem_ extends ApplicationInfoAdapterItem
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public ApplicationInfoAdapterItem_(Context context) {
        super(context);
        init();
    }

    /**
     * Builds the row in code and inflates it, as its single constructor leaves that undone.
     */
    public static ApplicationInfoAdapterItem build(Context context) {
        ApplicationInfoAdapterItem_ instance = new ApplicationInfoAdapterItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Set before inflating so a repeated call cannot add the layout a second time.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.floatingtools_common_appinfolist_item, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The static current notifier is swapped for this instance's own while it registers, then
        // put back, so only this row is notified of its own inflation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutHelper = AppUiHelper.getInstance(getContext());

        presenter = ApplicationInfoPresenterSingleton_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A field of the wrong type for an id fails with ClassCastException
        // at the assignment in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        icon = finder.internalFindViewById(R.id.icon);
        title = finder.internalFindViewById(R.id.title);

        // afterBindViews runs only once both views above are assigned.
        afterBindViews();
    }
}
