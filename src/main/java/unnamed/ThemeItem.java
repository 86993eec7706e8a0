/*
 * Shows the current theme's name as title and its color through getIconUrlId, and bindTo opens the
 * palette at once. A chosen color updates the theme, the tool color and the stored settings, then
 * rebinds the row.
 */
package unnamed;

/**
 * Settings row of the theme color. A click shows the color palette; the chosen color becomes the
 * current theme, keeping the selected (accent) one, and is stored as the tool's button color.
 */
public class ThemeItem extends ActionItemBase<Void> {

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.floatingtools_type_settings_theme);
    }

    @Override
    public CharSequence getTitle(ViewHost host) {
        return AppThemeDelegate.getDelegate(host.getContext2()).getCurrentTheme().getName();
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return AppThemeDelegate.getDelegate(host.getContext2()).getCurrentTheme().getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_color_lens_24dp;
    }

    @Override
    public void bindTo(ItemAdapter adapter, final PagedDataSource host) {
        final ThemeTintListener theme = AppThemeDelegate.getDelegate(host.getContext2());
        final FloatingAction action = SingletonFloatingActionManager.getInstance(host.getContext2()).getFloatingAction();
        FloatingActionColorItem.showPalette(host, action, new ColorPaletteCallbacks.ColorSelectionListener() {
            @Override
            public void onColorSelected(ColorInfo color) {
                // The theme changes before setData below, so the rebound title and color read the
                // new theme.
                theme.changeTheme(color, theme.getSelectedTheme());
                action.setColor(color);
                ((ActionSettings) ServiceLocator.get(action.getSettingsClass())).saveSettings();
                // Rebinding the same item refreshes the title and icon color.
                host.setData(host.getItem());
            }
        });
    }
}
