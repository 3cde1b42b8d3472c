// Stand-in for media3's CommandButton: a labelled button that sends a custom command, placed by its slot.
package unnamed;

public final class CommandButton {

    public final SessionCommand sessionCommand;
    public final String displayName;
    public final int slot;

    public CommandButton(SessionCommand sessionCommand, String displayName, int slot) {
        this.sessionCommand = sessionCommand;
        this.displayName = displayName;
        this.slot = slot;
    }
}
