// Stand-in for media3's ExoPlayer.Builder: the settings an engine is built from.
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public boolean built;
    public ValueSupplier loadControlSupplier;
    public AudioAttrs audioAttributes;
    public boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;
    public int wakeMode;
    public boolean wakeModeSet;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
