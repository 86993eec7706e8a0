/*
 * Loads images from local files into ImageTarget views, scaled to the target width and kept in a
 * shared in-memory LRU cache keyed by path and width. loadImage clears the target when the target
 * is invalid, has no path, or its file is missing or empty. It shows a cached bitmap at once and
 * otherwise decodes in the background. Bitmaps reach the target through displayImage, which posts
 * to the UI thread and drops them if the target no longer accepts the model.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.LruCache;

import java.io.File;

public class ImageLoader extends BasePresenter implements ImageRequester {

    private static final Logger logger = LoggerFactory.getLogger(ImageLoader.class);

    private LruCache<String, Bitmap> imageCache;

    /**
     * Built on first use with double-checked locking. The limit is in bytes because sizeOf returns
     * byte counts: a 256 MiB heap gives 268435456 / 8 = 33554432 bytes. If maxMemory is
     * Long.MAX_VALUE, the int cast gives -1, -1 / 8 is 0, and the 4096-byte fallback applies.
     */
    private LruCache<String, Bitmap> getImageCache() {
        if (imageCache == null) {
            synchronized (this) {
                if (imageCache == null) {
                    int maxMemory = (int) Runtime.getRuntime().maxMemory();
                    int cacheSize = maxMemory / 8; // use only 1/8 of available memory

                    if (cacheSize <= 0) cacheSize = 4 * 1024;

                    logger.debug("initialize image cache with size: {}", cacheSize);

                    imageCache = new LruCache<String, Bitmap>(cacheSize) {
                        @Override
                        protected int sizeOf(String key, Bitmap value) {
                            return byteSize(key, value);
                        }

                        protected int byteSize(String key, Bitmap value) {
                            // From KitKat on, the allocated size is counted, which can exceed the
                            // pixel bytes of a reused bitmap.
                            if (ScreenUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
                                return value.getAllocationByteCount();
                            }
                            return value.getByteCount();
                        }
                    };
                }
            }
        }
        return imageCache;
    }

    @Override
    public <O> void loadImage(final ImageTarget<O> target, final O model) {
        if (!target.isValid(model)) {
            target.clear(model);
            return;
        }

        String url = target.getUrl(model);
        int width = target.getTargetWidth();

        if (url == null) {
            target.clear(model);
            return;
        }

        // The URL also serves as the file path that decodeScaledBitmap hands to BitmapFactory.
        File file = FileInfoCache.getFile(url);
        if (file == null || file.length() == 0) {
            target.clear(model);
        } else {
            String key = buildCacheKey(url, width);

            Bitmap bitmap = getImageCache().get(key);
            if (bitmap != null) {
                displayImage(target, model, bitmap);
                return;
            }

            // When the task runs, it reads the path and width from the target again and checks
            // isValid after decoding, so a target rebound in the meantime is not given the old
            // image.
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    String baseUrl = target.getUrl(model);
                    int scaleSize = target.getTargetWidth();
                    String cacheKey = buildCacheKey(baseUrl, scaleSize);
                    Bitmap bitmap = decodeScaledBitmap(cacheKey, model, target);
                    // A null bitmap clears the target in displayImage.
                    if (target.isValid(model)) {
                        displayImage(target, model, bitmap);
                    }
                }
            });
        }
    }

    /**
     * Validity is checked before posting and again on the UI thread, because the target can change
     * between the two.
     */
    private void displayImage(final ImageTarget target, final Object model, final Bitmap bitmap) {
        if (!target.isValid(model)) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!target.isValid(model)) {
                    return;
                }

                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                    target.onLoaded(model, drawable);
                } else {
                    target.clear(model);
                }
            }
        });
    }

    private <O> Bitmap decodeScaledBitmap(String cacheKey, O model, ImageTarget target) {
        Bitmap bitmap = null;
        try {
            // The cache is checked again because another task may have stored this key since
            // loadImage looked.
            bitmap = getImageCache().get(cacheKey);
            if (bitmap == null) {
                String fileName = target.getUrl(model);
                int scaleForSize = target.getTargetWidth();
                if (scaleForSize == 0) {
                    throw new IllegalStateException("width must be not 0");
                }

                BitmapFactory.Options opts = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth without allocating pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, opts);


                final float width = opts.outWidth;
                // One more than the rounded width ratio. A 1000-pixel image for a 300-pixel target
                // gives round(3.33) + 1 = 4, so it decodes about 250 pixels wide. A 200-pixel
                // image for the same target gives round(0.67) + 1 = 2.
                int scaledRatio = Math.round(width / scaleForSize) + 1;
                opts.inDither = false;
                opts.inSampleSize = scaledRatio;
                opts.inJustDecodeBounds = false;
                // RGB_565 stores two bytes per pixel and no alpha.
                opts.inPreferredConfig = Bitmap.Config.RGB_565;

                Bitmap bmp = BitmapFactory.decodeFile(fileName, opts);
                logger.debug("image will be resized with scale {}, {}: {} -> {}",
                        model, scaledRatio, width, scaleForSize);

                bitmap = bmp;
                if (bitmap != null) {
                    getImageCache().put(cacheKey, bitmap);
                } else {
                    logger.warn("wrong bitmap creation...");
                }
            }
        } catch (Exception ex) {
            // Every decode error is reported through the tracker and ends in a null bitmap, which
            // clears the target.
            tracker.trackError("Creation of bitmap was failed", ex);
        }
        return bitmap;
    }

    private String buildCacheKey(String baseUrl, int scaleSize) {
        return FormatUtils.concat(baseUrl, "_", String.valueOf(scaleSize));
    }
}
