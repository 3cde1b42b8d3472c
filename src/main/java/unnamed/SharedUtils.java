/*
 * Small factories: seeded noise generators, media sources titled with the type's localized label,
 * and a lookup of the view tree's model-store owner tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.gartelor.sleepnoise.R;

public final class SharedUtils {
    public static NoiseGenerator createGenerator(NoiseType type, long seed) {
        // The same type and seed give the same samples, since NoiseGenerator draws only from its
        // seeded Random.
        return new NoiseGenerator(type, seed);
    }

    public static NoiseMediaSource buildMediaSource(NoiseType type, NoiseSynth synth, Context context) {
        return new NoiseMediaSource(synth, buildMediaItem(type, context));
    }

    // The item's metadata: its title, the sound's label.
    public static String buildMediaItem(NoiseType type, Context context) {
        return context.getString(type.label);
    }

    // Stand-in for androidx ViewTreeViewModelStoreOwner.get.
    public static Object findViewModelStoreOwner(View view) {
        return ViewTreeLifecycle.find(view, R.id.view_tree_view_model_store_owner);
    }
}
