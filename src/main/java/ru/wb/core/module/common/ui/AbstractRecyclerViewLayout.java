/*
 * A RecyclerView that acts as its own ViewHost. Activity launches and the activity lookup go to
 * layoutHelper with this view as the host, while getView and getContext2 return the view itself
 * and its context. A subclass must set layoutHelper before any launch or lookup, and can pick its
 * list arrangement by overriding createLayoutManager. destroy, pause, resume and finish are empty
 * hooks to override.
 */
package ru.wb.core.module.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import unnamed.UiHelper;
import unnamed.ViewHost;

/**
 * A RecyclerView that is itself a view host. refreshLayout sets the layout manager from
 * createLayoutManager and then runs the pause hook.
 */
public abstract class AbstractRecyclerViewLayout extends RecyclerView implements ViewHost {

    protected UiHelper layoutHelper;

    public AbstractRecyclerViewLayout(Context context) {
        super(context);
    }

    /**
     * The default is a LinearLayoutManager in its default vertical orientation; override this to
     * use a grid or another manager.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected final void refreshLayout() {
        setLayoutManager(createLayoutManager());
        pause();
    }

    @Override
    public final void startActivity(Intent intent) {
        layoutHelper.launchActivity(this, intent);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, ViewHost.ActivityResultCallback resultCallback) {
        layoutHelper.launchActivityForResult(this, intent, requestCode, resultCallback);
    }

    @Override
    public final Context getContext2() {
        return getContext();
    }

    @Override
    public final Activity getActivity() {
        return layoutHelper.findActivity(this);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public void destroy() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    public void finish() {}
}
