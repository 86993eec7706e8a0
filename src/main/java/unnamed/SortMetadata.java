/*
 * Describes one sortable list: its id, its default and available sort modes, and its current
 * direction.
 */
package unnamed;

import java.util.List;

public interface SortMetadata {
  String getId();

  SortMode getDefaultSorter();

  List<SortMode> getSorters();

  boolean isDescending();

  void setDescending(boolean descending);
}
