/*
 * Final class used only to group four nested interfaces. They are a row descriptor that adds icon
 * and side colors, max, progress and summary to ItemDescriptor; a yes-or-no test on a
 * DataProcessor; an update callback taking ChipsView; and a path getter.
 */
package unnamed;

/**
 * Holds small callback and item types shared by several parts.
 */
public final class RestrictionFilter {

    /**
     * Descriptor of the divider, icon-title, simple, text and seek bar rows.
     */
    public interface Restriction<O> extends ItemDescriptor<O> {
        int getIconColor(ViewHost viewHost);

        int getLeftColor(ViewHost viewHost);

        int getRightColor(ViewHost viewHost);

        int getMax(ViewHost viewHost);

        int getProgress(ViewHost viewHost);

        CharSequence getSummary(ViewHost viewHost);
    }

    /**
     * Decides which data processors take part in a backup.
     */
    public interface Filter {
        boolean accepts(DataProcessor processor);
    }

    public interface UpdateListener {
        void onUpdate(ChipsView chips);
    }

    public interface FileItem {
        String getPath();
    }
}
