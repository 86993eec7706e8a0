package unnamed;

/**
 * Loads the thumbnails of the file rows.
 */
public interface FileListPresenter {

    void load(RestrictionFilter.FileItem item, ImageTarget target);

    /**
     * Width in pixels the thumbnails are decoded for.
     */
    int measureWidth();
}
