// Stand-in for media3's SessionCommands: a set of session and custom commands.
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class SessionCommands {

    public final Collection<SessionCommand> commands;

    public SessionCommands(HashSet<SessionCommand> commands) {
        this.commands = commands;
    }
}
