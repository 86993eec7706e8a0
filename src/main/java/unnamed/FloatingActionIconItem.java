package unnamed;

/**
 * Settings row of the tool's icon color; like the button color row but for the icon.
 */
public class FloatingActionIconItem extends FloatingActionColorItem {

    public FloatingActionIconItem(FloatingAction floatingAction, ColorPaletteCallbacks.ColorSelectionListener listener) {
        super(floatingAction, listener);
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.floatingtools_type_settings_icon_color);
    }

    @Override
    public CharSequence getTitle(ViewHost host) {
        return AppThemeDelegate.getDelegate(host.getContext2()).getSelectedTheme().getName();
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return AppThemeDelegate.getDelegate(host.getContext2()).getSelectedTheme().getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_format_color_fill_24dp;
    }
}
