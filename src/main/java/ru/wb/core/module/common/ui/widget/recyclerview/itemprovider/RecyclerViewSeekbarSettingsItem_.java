/*
 * Concrete seek-bar row that builds its own content. The constructor assigns layoutHelper and
 * visitor and registers this view with its own notifier. On the first call, onFinishInflate
 * inflates the icon-title-seekbar layout and notifies, which runs onViewChanged to find title,
 * icon, divider and seekBar and then refresh the layout. build runs construction and that
 * inflation in one step, so seekBar is bound before any item reaches setSeekbarItem.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AppItemBinder;
import unnamed.R;
import unnamed.AppUiHelper;

public final class RecyclerViewSeekbarSettingsItem_
        extends RecyclerViewSeekbarSettingsItem
        implements HasViews, OnViewChangedListener {

    private boolean initialized = false;

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public RecyclerViewSeekbarSettingsItem_(Context context) {
        super(context);
        init();
    }

    public static RecyclerViewSeekbarSettingsItem build(Context context) {
        RecyclerViewSeekbarSettingsItem_ instance = new RecyclerViewSeekbarSettingsItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // initialized makes inflation happen once; the superclass call below runs on every call.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.core_module_common_adapter_item_icon_title_seekbar, this);
            onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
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
        titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        icon = (ImageView) hasViews.internalFindViewById(R.id.icon);
        dividerView = hasViews.internalFindViewById(R.id.divider);
        // Cast to SeekBar; a view with this id of another type would fail here with
        // ClassCastException.
        seekBar = (SeekBar) hasViews.internalFindViewById(R.id.seekbar);
        refreshLayout();
    }

}
