// Stand-in for media3's CommandButton.Builder; icon and slots are left to the system's media UI.
package unnamed;

public final class CommandButtonBuilder {

    public SessionCommand sessionCommand;
    public String displayName;

    public CommandButtonBuilder(int icon) {
    }

    public CommandButtonBuilder setSessionCommand(SessionCommand command) {
        this.sessionCommand = command;
        return this;
    }

    public CommandButtonBuilder setSlots(int first, int second) {
        return this;
    }

    public CommandButton build() {
        return new CommandButton(sessionCommand, displayName);
    }
}
