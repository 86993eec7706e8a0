/*
 * Builds the tag list editing view, either in code through create() or from XML through the
 * AttributeSet constructor. Either way, construction fetches the layout helper and theme delegate.
 * onFinishInflate then inflates a read-only recycler-view layout, and onViewChanged binds its list
 * and toolbar before refreshLayout and setUp run.
 */
package ru.wb.floatingtools.clip.tags.ui;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.R;
import unnamed.TagListEditViewBase;

public final class TagListEditView_ extends TagListEditViewBase
    implements HasViews, OnViewChangedListener{

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public TagListEditView_(Context context) {
        super(context);
        init();
    }

    /**
     * Used when the view is declared in XML. The framework then calls onFinishInflate itself after
     * inflating the surrounding layout, so create() is not needed on that path.
     */
    public TagListEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public static TagListEditViewBase create(Context context) {
        TagListEditView_ instance = new TagListEditView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Whichever caller comes first inflates and binds; later calls skip to the superclass.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.core_module_common_layout_recyclerview_readonly, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The current notifier is swapped for this view's own while it registers, then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutHelper = AppUiHelper.getInstance(getContext());

        themeDelegate = AppThemeDelegate.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = finder.internalFindViewById(R.id.list_view);

        toolbar = finder.internalFindViewById(R.id.toolbar);

        refreshLayout();
        setUp();
    }
}
