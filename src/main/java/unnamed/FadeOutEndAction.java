/*
 * Reaches the engine through the VolumeFadePlayer's inner player; the caseIndex argument is
 * ignored.
 */
package unnamed;

// Pauses the engine once a fade-out ends.
public final class FadeOutEndAction implements NoArgFunction {
    public final VolumeFadePlayer player;

    public FadeOutEndAction(int caseIndex, VolumeFadePlayer player) {
        this.player = player;
    }

    @Override
    public Object invoke() {
        player.player.setPlaying(false);
        return UnitResult.INSTANCE;
    }
}
