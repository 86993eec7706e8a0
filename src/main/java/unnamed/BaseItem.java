/*
 * Default item holding one object of type O: BASE view type, ripple on, no icon, no background
 * color, not selectable, and a bindTo that binds nothing.
 */
package unnamed;

public abstract class BaseItem<O> implements ItemDescriptor<O> {
    private O object;

    @Override
    public ViewType getType() {
        return ViewType.BASE;
    }

    public O getObject() {
        return object;
    }

    public void setObject(O object) {
        this.object = object;
    }

    // Methods with simple implementation

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource dataSource) {

    }

    @Override
    public boolean isRippleEnabled() {
        return true;
    }

    @Override
    public int getIconUrlId(ViewHost viewHost) {
        return 0;
    }

    /**
     * A resource of 0 makes ItemBinder hide the icon and return before applying the selection
     * background.
     */
    @Override
    public int getIconRes(ViewHost viewHost) {
        return 0;
    }

    @Override
    public int getBackgroundColor(ViewHost viewHost) {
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
