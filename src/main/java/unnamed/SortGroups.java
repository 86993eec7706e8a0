/*
 * Holds the sort metadata for the clip list: the id "clipboard_sort", ClipSort.UPDATED as the
 * default, and every ClipSort value as a choice. Each ClipSort compares two clips in ascending
 * order by one field and uses its constant name as its id. The descending flag is set once, when
 * the metadata object is created.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The sortable lists of the app and their sort modes. The clip list starts descending by last
 * use, so the newest clip comes first.
 */
public final class SortGroups {

    public static final SortMetadata CLIPBOARD = new SortMetadataBase() {
        {
            // This instance initializer of the anonymous subclass runs after SortMetadataBase's
            // constructor.
            setDescending(true);
        }

        @Override
        public String getId() {
            return "clipboard_sort";
        }

        @Override
        public SortMode getDefaultSorter() {
            return ClipSort.UPDATED;
        }

        @Override
        public List<SortMode> getSorters() {
            // Arrays.asList returns a fixed-size list, so add or remove on it throws.
            return Arrays.<SortMode>asList(ClipSort.values());
        }
    };

    private SortGroups() {
    }

    enum ClipSort implements SortMode<ClipItem> {
        UPDATED(R.string.floatingtools_type_clip_sort_updated) {
            @Override
            public int compare(ClipItem a, ClipItem b) {
                // If a's updated time is null, calling compareTo on it throws
                // NullPointerException.
                return a.getUpdatedAt().compareTo(b.getUpdatedAt());
            }
        },
        CREATED(R.string.floatingtools_type_clip_sort_created) {
            @Override
            public int compare(ClipItem a, ClipItem b) {
                return a.getCreatedAt().compareTo(b.getCreatedAt());
            }
        },
        COPY_COUNT(R.string.floatingtools_type_clip_sort_copy_count) {
            @Override
            public int compare(ClipItem a, ClipItem b) {
                // The sign of the difference gives the order. For example, 3 copies against 5
                // gives -2, so a comes first in ascending order.
                return a.getCopyCount() - b.getCopyCount();
            }
        };

        private final int labelRes;

        ClipSort(int labelRes) {
            this.labelRes = labelRes;
        }

        @Override
        public String getId() {
            // The id is the constant's name, so renaming a constant changes its id.
            return name();
        }

        @Override
        public String getLabel(ViewHost host) {
            // The label is looked up from the host's context on every call.
            return host.getContext2().getString(labelRes);
        }
    }
}
