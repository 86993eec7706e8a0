/*
 * Presenter that binds a SortMode into a SortModeItemView and attaches to that view.
 */
package unnamed;

interface SortModeBinder {

    void bind(SortMode item, SortModeItemView view);

    void attach(SortModeItemView view);
}
