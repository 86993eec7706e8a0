/*
 * A view host for list items, with a nested callback for an item's position, binding, unbinding
 * and text.
 */
package unnamed;

public interface ItemRenderer extends ViewHost {

    public interface ItemRendererCallback {
        int getPosition(ItemRenderer item);

        void onBind(ItemRenderer item);

        void onUnbind(ItemRenderer item);

        CharSequence getText(ItemRenderer item);
    }

}
