/*
 * Header row of type HEADER. Its fixed title comes back as the subtitle text and is drawn in the
 * current theme's accent color. It cannot be selected, has no background and does nothing when
 * bound.
 */
package unnamed;

/**
 * Section header of a settings list with a fixed text in the theme's accent color.
 */
public class HeaderItem implements HeaderItemDescriptor {

    private final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public ViewType getType() {
        return ViewType.HEADER;
    }

    @Override
    public CharSequence getSubtitle(ViewHost viewHost) {
        return title;
    }

    /**
     * Empty, so binding a header changes nothing.
     */
    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource dataSource) {
    }

    @Override
    public int getTextColor(ViewHost viewHost) {
        return AppThemeDelegate.getDelegate(viewHost.getContext2()).getCurrentTheme().getAccentColor();
    }

    @Override
    public int getBackgroundColor(ViewHost viewHost) {
        // As an ARGB color, 0 is fully transparent.
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
