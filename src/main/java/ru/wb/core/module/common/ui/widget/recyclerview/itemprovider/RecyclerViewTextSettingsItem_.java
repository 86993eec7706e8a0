/*
 * A settings row built in code. The constructor runs init, which sets the helpers and registers
 * the row as a view-change listener. build then calls onFinishInflate, which inflates the layout
 * and fires onViewChanged; that method looks up the child views by id, stores them in the
 * base-class fields and calls refreshLayout. The initialized flag stops a second onFinishInflate
 * from inflating the layout again.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.R;
import unnamed.AppUiHelper;

/**
 * Final text settings row. build(context) inflates the icon, title, summary and text layout.
 */
public final class RecyclerViewTextSettingsItem_ extends RecyclerViewTextSettingsItem implements HasViews, OnViewChangedListener {

    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewTextSettingsItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewTextSettingsItem build(Context context) {
        RecyclerViewTextSettingsItem_ instance = new RecyclerViewTextSettingsItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_icon_title_summary_text, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The row's own notifier is swapped in as the current one so the listener registers on it.
        // The previous notifier is restored at the end, so other views under construction are not
        // affected.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        layoutHelper = AppUiHelper.getInstance(getContext());
        visitor = AppItemBinder.getInstance(getContext());

        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        image = (ImageView) hasViews.internalFindViewById(R.id.icon);
        subtitle = (TextView) hasViews.internalFindViewById(R.id.title);
        title = (TextView) hasViews.internalFindViewById(R.id.summary);
        summary = (TextView) hasViews.internalFindViewById(R.id.text);
        // Runs after every field is assigned, so refreshLayout sees the bound views.
        refreshLayout();
    }

}
