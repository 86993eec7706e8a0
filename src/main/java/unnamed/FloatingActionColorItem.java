package unnamed;

import android.content.Context;

/**
 * Settings row of the tool's button color. A click shows the color palette over the panel, and
 * the chosen color goes to the listener.
 */
public class FloatingActionColorItem extends ActionItemBase<Void> {

    protected final FloatingAction floatingAction;

    private final ColorPaletteCallbacks.ColorSelectionListener listener;

    public FloatingActionColorItem(FloatingAction floatingAction, ColorPaletteCallbacks.ColorSelectionListener listener) {
        this.floatingAction = floatingAction;
        this.listener = listener;
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.floatingtools_type_settings_button_color);
    }

    @Override
    public CharSequence getTitle(ViewHost host) {
        return floatingAction.getColorInfo().getName();
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return floatingAction.getColorInfo().getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_palette_24dp;
    }

    @Override
    public void bindTo(ItemAdapter adapter, final PagedDataSource host) {
        showPalette(host, floatingAction, new ColorPaletteCallbacks.ColorSelectionListener() {
            @Override
            public void onColorSelected(ColorInfo color) {
                listener.onColorSelected(color);
                host.setData(host.getItem());
            }
        });
    }

    static void showPalette(ViewHost host, FloatingAction action, ColorPaletteCallbacks.ColorSelectionListener listener) {
        final Context context = host.getContext2();
        final TransitionCallback callback = ColorPalettePresenterInstance.getInstance(context)
                .createCallbacks(host, MaterialColor.getColors(), listener);
        SingletonFloatingActionManager.getInstance(context).showOverflowView(action, callback);
    }
}
