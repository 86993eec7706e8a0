/*
 * Builds the tool picker. from creates a ChipsLayout in the target host's context and passes it to
 * the shared floating action manager for setup before returning it. ChipsLayout inflates a
 * vertical layout holding a toolbar and a list, keeps both views, and gives the list a linear
 * layout manager before the manager sees it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import ru.wb.core.module.common.ui.layout.material.AbstractLinearLayout;

/**
 * Builds the tool picker shown over the panel.
 */
public final class ChipsHelper {

    private ChipsHelper() {
    }

    /**
     * The new view is set up by the manager at once: its adapter, back arrow and menu.
     */
    public static ChipsView from(ViewHost target) {
        final Context context = target.getContext2();
        final ChipsLayout view = new ChipsLayout(context);
        SingletonFloatingActionManager.getInstance(context).setupChipsView(view);
        return view;
    }

    static final class ChipsLayout extends AbstractLinearLayout implements ChipsView {

        private final Toolbar toolbar;
        private final RecyclerView recyclerView;

        ChipsLayout(Context context) {
            super(context);
            layoutHelper = AppUiHelper.getInstance(context);
            setOrientation(VERTICAL);
            inflate(context, R.layout.floatingtools_chips_view, this);
            toolbar = (Toolbar) findViewById(R.id.chips_toolbar);
            recyclerView = (RecyclerView) findViewById(R.id.chips_list);
            // The layout manager is set here so the list can lay out as soon as the manager
            // attaches an adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        @Override
        public Toolbar getToolbar() {
            return toolbar;
        }

        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    }
}
