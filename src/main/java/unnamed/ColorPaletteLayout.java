/*
 * Palette screen built on a RecyclerView that lays colors out in a three-column grid and serves as
 * its own recycler and container view. It has no buttons or toolbar. from builds the concrete
 * ColorPaletteView_ from the host's context.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import carbon.widget.Button;

import ru.wb.core.module.common.ui.AbstractRecyclerViewLayout;
import ru.wb.core.module.common.ui.gadget.colorpalette.ColorPaletteView_;

public class ColorPaletteLayout extends AbstractRecyclerViewLayout implements ColorPaletteView {

    protected ColorItemBinder presenter;

    protected ColorPaletteLayout(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The layout itself is the RecyclerView, so an adapter set through getRecyclerView is set
        // on this view.
        return this;
    }

    /**
     * The palette has no buttons and no toolbar of its own.
     */
    @Override
    public Button getPositiveButton() {
        return null;
    }

    @Override
    public Button getNegativeButton() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public ViewGroup getContainerView() {
        // Content goes into this view directly; there is no inner container.
        return this;
    }

    public static ColorPaletteView from(ViewHost mainView) {
        return ColorPaletteView_.create(mainView.getContext2());
    }

}
