package unnamed;

/**
 * Runnable that copies one fixed boolean into the player's featureEnabled flag.
 */
public final class FlagSetter implements Runnable {
    public final PlayerOwner owner;
    public final boolean value;

    public FlagSetter(PlayerOwner dispatcher, boolean newValue) { owner = dispatcher; value = newValue; }

    @Override
    public final void run() {
        // Sets the player's flag only when it changes and then notifies listeners with event 23.
        VolumeFadePlayer wrapper = this.owner.wrapper;
        String description = DeviceInfo.DESCRIPTION;
        PlayerEngine player = wrapper.player;
        boolean nowLocked = player.featureEnabled;
        // Equal values return early, so listeners never get event 23 without a change.
        if (nowLocked == this.value) {
            return;
        }
        player.featureEnabled = this.value;
        player.listeners.sendEvent(23, new FlagChangedEvent(1, this.value));
        return;
    }
}
