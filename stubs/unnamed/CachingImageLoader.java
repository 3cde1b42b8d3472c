// Stand-in for media3's CacheBitmapLoader over a DataSourceBitmapLoader: decodes within maxDimension, keeps the last.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

public final class CachingImageLoader implements ImageLoader {

    public final ImageLoaderConfig config;
    private byte[] lastData;
    private Bitmap lastBitmap;

    public CachingImageLoader(ImageLoaderConfig config) {
        this.config = config;
    }

    @Override
    public Bitmap load(byte[] data) {
        if (!Arrays.equals(data, lastData)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > config.maxDimension) {
                options.inSampleSize *= 2;
            }
            // Decodes synchronously and ignores EXIF orientation, whereas media3's loader returns
            // a future and rotates by the EXIF tag.
            lastBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            lastData = data;
        }
        return lastBitmap;
    }
}
