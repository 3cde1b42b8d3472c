// Stand-in for a media3 listener event: a changed boolean player flag.
package unnamed;

public final class FlagChangedEvent {
    public final boolean value;

    public FlagChangedEvent(int kind, boolean value) {
        this.value = value;
    }
}
