// Stand-in for two media3 loader settings: a decoder's size limit, and a loader with the session's bitmap size.
package unnamed;

import android.content.Context;

public final class ImageLoaderConfig {

    public int maxDimension;
    public int bitmapSize;
    public ImageLoader loader;

    public ImageLoaderConfig(Context context, int kind) {
    }

    public ImageLoaderConfig(int bitmapSize, int kind, ImageLoader loader) {
        this.bitmapSize = bitmapSize;
        this.loader = loader;
    }
}
