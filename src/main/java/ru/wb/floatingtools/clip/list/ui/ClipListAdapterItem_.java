/*
 * Builds a clip list row in code. Construction fetches a layout helper and the presenter, and
 * create() inflates the row layout. Inflation fires the row's own notifier, so onViewChanged can
 * look up each child view and store it in the inherited fields. Those fields stay null until
 * onFinishInflate has run, which is why create() calls it before returning.
 */
package ru.wb.floatingtools.clip.list.ui;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;

import unnamed.AppUiHelper;
import unnamed.ClipListItemView;
import unnamed.ClipMainPresenterSingleton;
import unnamed.R;

public final class ClipListAdapterItem_ extends ClipListItemView
    implements HasViews, OnViewChangedListener{

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public ClipListAdapterItem_(Context context) {
        super(context);
        init();
    }


    public static ClipListItemView create(Context context) {
        ClipListAdapterItem_ instance = new ClipListAdapterItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen once; any later call goes straight to the
        // superclass call below.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.floatingtools_clip_listitem, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swapping in this row's notifier makes the registration below land on it. The previous
        // notifier is restored at the end, so views built later register on their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutHelper = AppUiHelper.getInstance(getContext());

        presenter = ClipMainPresenterSingleton.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        contentContainer = finder.internalFindViewById(R.id.swipe_container);
        textView = finder.internalFindViewById(R.id.text);

        rootView = finder.internalFindViewById(R.id.content);
        shareIcon = finder.internalFindViewById(R.id.share);
        editIcon = finder.internalFindViewById(R.id.edit);
        removeIcon = finder.internalFindViewById(R.id.remove);
        pinnedIcon = finder.internalFindViewById(R.id.pinned);

        updatedView = finder.internalFindViewById(R.id.updated);
        counterView = finder.internalFindViewById(R.id.counter);

        // refreshLayout is called only after every view field above is assigned.
        refreshLayout();
    }
}
