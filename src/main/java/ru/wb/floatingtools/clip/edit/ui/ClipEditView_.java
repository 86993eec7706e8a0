/*
 * The clip editor screen, created through build, which constructs it and calls onFinishInflate at
 * once. Construction runs init, which sets the UI helper and the theme delegate used as
 * toolbarHelper and registers this view on its own notifier. onFinishInflate inflates the editor
 * layout a single time and notifies that notifier, so onViewChanged fills the toolbar,
 * EditTextView, tag container and tag input fields. refreshLayout runs last, when every field is
 * set.
 */
package ru.wb.floatingtools.clip.edit.ui;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import ru.wb.core.module.common.ui.widget.edittext.EditTextView;

import unnamed.AppThemeDelegate;
import unnamed.AppUiHelper;
import unnamed.ClipEditView;
import unnamed.ClipEditViewBase;
import unnamed.R;

/**
 * Built in code through build(); inflates the clip editor layout and binds the toolbar, the text,
 * the tag chips and the tag input.
 */
public final class ClipEditView_ extends ClipEditViewBase implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    private boolean inflated = false;

    public ClipEditView_(Context context) {
        super(context);
        init();
    }

    public static ClipEditView build(Context context) {
        ClipEditView_ instance = new ClipEditView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.floatingtools_clip_edit_view, this);
            binder.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swapping in this view's notifier ties the listener registration to this view. Restoring
        // the previous notifier afterwards keeps later views from registering here.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        layoutHelper = AppUiHelper.getInstance(getContext());
        toolbarHelper = AppThemeDelegate.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        // The text field is the project's EditTextView wrapper rather than a plain EditText, so
        // its validator checks and its inner EditText are reached through it.
        editText = (EditTextView) finder.internalFindViewById(R.id.edit_text);
        tagContainer = (ViewGroup) finder.internalFindViewById(R.id.tag_container);
        tagInput = (AutoCompleteTextView) finder.internalFindViewById(R.id.tag_input);
        refreshLayout();
    }
}
