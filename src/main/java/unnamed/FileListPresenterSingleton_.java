package unnamed;

import android.content.Context;

/**
 * Decodes the thumbnails through the shared image loader, at the size of a large list item.
 */
public final class FileListPresenterSingleton_ implements FileListPresenter {

    private static FileListPresenterSingleton_ instance;
    private final Context context;

    private FileListPresenterSingleton_(Context context) {
        this.context = context;
    }

    public static FileListPresenterSingleton_ getInstance_(Context context) {
        if (instance == null) {
            instance = new FileListPresenterSingleton_(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void load(RestrictionFilter.FileItem item, ImageTarget target) {
        AppImageLoader.getInstance(context).loadImage(target, item);
    }

    @Override
    public int measureWidth() {
        return context.getResources().getDimensionPixelSize(R.dimen.core_module_appearance_item_height_large);
    }
}
