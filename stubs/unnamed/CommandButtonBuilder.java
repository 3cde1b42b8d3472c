// Stand-in for media3's CommandButton.Builder; the icon is left to the system's media UI, the first slot places the button.
package unnamed;

public final class CommandButtonBuilder {

    public SessionCommand sessionCommand;
    public String displayName;
    public int slot;

    public CommandButtonBuilder(int icon) {
    }

    public CommandButtonBuilder setSessionCommand(SessionCommand command) {
        this.sessionCommand = command;
        return this;
    }

    // The preferred slot, then a fallback (6, overflow) that the notification does not need.
    public CommandButtonBuilder setSlots(int first, int second) {
        this.slot = first;
        return this;
    }

    public CommandButton build() {
        return new CommandButton(sessionCommand, displayName, slot);
    }
}
