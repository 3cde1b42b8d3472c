/*
 * Noise kinds with their stored ids and label resources; fromId falls back to PINK for a null or
 * unknown id.
 */
package unnamed

import com.gartelor.sleepnoise.R

enum class NoiseType(@JvmField val id: String, @JvmField val label: Int) {
    WHITE("white", R.string.noise_white),
    PINK("pink", R.string.noise_pink),
    BROWN("brown", R.string.noise_brown),
    BLUE("blue", R.string.noise_blue),
    VIOLET("violet", R.string.noise_violet);

    companion object {
        @JvmField val DEFAULT = PINK

        fun fromId(id: String?) = entries.firstOrNull { it.id == id } ?: DEFAULT
    }
}
