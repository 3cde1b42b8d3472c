// Stand-in for media3's session bitmap loader: scales its loader's bitmaps down to the session's bitmap size.
package unnamed;

import android.graphics.Bitmap;

public final class WrappedImageLoader implements ImageLoader {

    public final ImageLoaderConfig config;

    public WrappedImageLoader(int kind, ImageLoaderConfig config) {
        this.config = config;
    }

    @Override
    public Bitmap load(byte[] data) {
        Bitmap bitmap = config.loader.load(data);
        float scale = config.bitmapSize / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
