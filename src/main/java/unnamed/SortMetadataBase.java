/*
 * Stores the descending flag for SortMetadata implementations. The setter is final, so subclasses
 * cannot change how the flag is stored.
 */
package unnamed;

public abstract class SortMetadataBase implements SortMetadata {
  private boolean descending;

  @Override
  public boolean isDescending() {
    return descending;
  }

  @Override
  public final void setDescending(boolean descending) {
    this.descending = descending;
  }
}
