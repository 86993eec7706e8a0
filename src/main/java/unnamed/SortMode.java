/*
 * Comparator that also carries an id and a display label resolved through a ViewHost.
 */
package unnamed;

import java.util.Comparator;

public interface SortMode<O> extends Comparator<O>, Identifiable {

    String getLabel(ViewHost host);
}
