/*
 * A relative-layout view for the settings screen that hands its title, subtitle, icon, toolbar and
 * list children to the presenter through getters. Its pause, resume and destroy calls go to the
 * presenter, with the layout itself as the view host. setUp installs the list's layout manager.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

public class SettingsLayout extends AbstractRelativeLayout implements SettingsView {

    protected TextView titleView;

    protected TextView subtitleView;

    protected ViewGroup iconContainer;

    protected RecyclerView recyclerView;

    protected ImageView iconView;

    protected Toolbar toolbar;

    protected SettingsPresenterContract presenter;

    public SettingsLayout(Context context) {
        super(context);
    }

    @Override
    public void pause() {
        presenter.onViewPause(this);
    }

    @Override
    public void resume() {
        presenter.onViewResume(this);
    }

    @Override
    public void destroy() {
        presenter.onViewDestroy(this);
    }

    /**
     * recyclerView must already be assigned when this runs, or setLayoutManager fails with a
     * NullPointerException. Subclasses change the list arrangement by overriding
     * createLayoutManager, not this method.
     */
    protected void setUp() {
        final RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The default is a vertical linear list bound to this view's context.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public TextView getSubtitleView() {
        return subtitleView;
    }

    @Override
    public ViewGroup getIconContainer() {
        return iconContainer;
    }

    /**
     * This screen has no floating button, so callers get null and must check before using it.
     */
    @Override
    public FloatingActionButton getFloatingButton() {
        return null;
    }

    /**
     * The layout itself is the container, which the presenter uses as the anchor for its snackbar
     * messages.
     */
    @Override
    public final ViewGroup getContainerView() {
        return this;
    }
}
