/*
 * Contract for setting up sorting from metadata, either alone, with the items to sort, or with an
 * observer. The observer receives the chosen comparator, a transition callback on selection and a
 * hide notice.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public interface SortModeCallback {

    void setSort(SortMetadata sortMetadata);

    void setSortItems(SortMetadata sortMetadata, List<?> data);

    void setSortItemsFromAdapter(SortMetadata sortMetadata, FilterableItems<?> adapter);

    <O> void setSortObserver(SortMetadata sortMetadata, SortModeObserver<O> observer);

    public interface SortModeObserver<O> {

        void onSort(Comparator<O> comparator);

        void onSelect(TransitionCallback callback);

        void onHide();
    }
}
