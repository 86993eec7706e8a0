/*
 * Callbacks through which ImageLoader checks, clears and fills a view for one model.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<O> {

    boolean isValid(O model);

    void clear(O model);

    String getUrl(O model);

    int getTargetWidth();

    void onLoaded(O model, Drawable drawable);

}
