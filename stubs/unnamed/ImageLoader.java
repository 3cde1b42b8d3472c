// Stand-in for media3's BitmapLoader: turns image bytes into a bitmap.
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoader {

    Bitmap load(byte[] data);
}
