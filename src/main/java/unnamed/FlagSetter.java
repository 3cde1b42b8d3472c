package unnamed;

/**
 * Runnable that copies one fixed boolean into the player's featureEnabled flag.
 */
public final class FlagSetter implements Runnable {
    public final PlayerOwner owner;
    public final boolean value;

    public FlagSetter(PlayerOwner owner, boolean value) { this.owner = owner; this.value = value; }

    @Override
    public final void run() {
        // Sets the player's flag only when it changes and then notifies listeners with event 23.
        VolumeFadePlayer wrapper = this.owner.wrapper;
        PlayerEngine player = wrapper.player;
        boolean current = player.featureEnabled;
        // Equal values return early, so listeners never get event 23 without a change.
        if (current == this.value) {
            return;
        }
        player.featureEnabled = this.value;
        player.listeners.sendEvent(23, new FlagChangedEvent(1, this.value));
    }
}
