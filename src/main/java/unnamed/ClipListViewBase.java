/*
 * Base layout for the clip list screen. It exposes its toolbars, switch, fab, content area and
 * recycler through the host interface. Pause, resume and destroy are forwarded to the
 * ClipListPresenter with this view as the argument.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import ru.wb.core.module.common.ui.layout.material.AbstractFrameLayout;

public class ClipListViewBase extends AbstractFrameLayout implements ClipListHost {
    protected RecyclerView recyclerView;
    protected ClipListPresenter presenter;
    protected FloatingActionButton fab;
    protected Toolbar toolbar;
    protected ViewGroup contentArea;
    protected Toolbar toolbarMain;
    protected SwitchCompat switchView;
    protected ViewGroup rootView;
    protected ThemeTintListener themeDelegate;

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ClipListViewBase(Context context) {
        super(context);
    }

    /**
     * Must run after the view fields are assigned, because it uses recyclerView and fab. The list
     * is laid out vertically with a LinearLayoutManager.
     */
    protected void setUp() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The fab must implement RecyclerLifecycle, or this cast throws ClassCastException; once
        // cast, it is attached to the recycler.
        RecyclerLifecycle.class.cast(fab).attachTo(recyclerView);
    }

    @Override
    public void pause() {
        // Lifecycle calls go straight to the presenter, passing this view as the host.
        presenter.onPause(this);
    }

    @Override
    public void resume() {
        presenter.onResume(this);
    }

    @Override
    public void destroy() {
        presenter.onDestroy(this);
    }

    @Override
    public Toolbar getToolbarMain() {
        return toolbarMain;
    }

    @Override
    public SwitchCompat getSwitchView() {
        return switchView;
    }

    @Override
    public ViewGroup getContentArea() {
        return contentArea;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public FloatingActionButton getFab() {
        return fab;
    }

    @Override
    public ViewGroup getRootLayout() {
        return rootView;
    }
}
