/*
 * Data view that also accepts a position index through setIndex.
 */
package unnamed;

public interface PagedView<T> extends DataView<T> {
    void setIndex(int position);
}
