package unnamed;

// Case 3: pauses the engine once a fade-out ends.
public final class BoundAction implements NoArgFunction {
    public final VolumeFadePlayer player;

    public BoundAction(int caseIndex, VolumeFadePlayer player) {
        this.player = player;
    }

    @Override
    public Object invoke() {
        player.player.setPlaying(false);
        return UnitResult.INSTANCE;
    }
}
