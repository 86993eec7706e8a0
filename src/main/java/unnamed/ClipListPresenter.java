/*
 * Presenter contract for clip rows: binds items to row views and attaches views.
 */
package unnamed;

interface ClipListPresenter extends Lifecycle<ClipListHost> {

    void bindItem(ClipItem item, ClipListItemView view);

    void attachView(ClipListItemView view);
}
