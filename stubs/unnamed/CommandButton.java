// Stand-in for media3's CommandButton: a labelled button that sends a custom command.
package unnamed;

public final class CommandButton {

    public final SessionCommand sessionCommand;
    public final String displayName;

    public CommandButton(SessionCommand sessionCommand, String displayName) {
        this.sessionCommand = sessionCommand;
        this.displayName = displayName;
    }
}
