// Stand-in for media3's Player.Commands.Builder: edits a copy of a command set.
package unnamed;

import java.util.BitSet;

public final class PlayerCommandsBuilder {

    public final FlagSetBuilder flags;

    public PlayerCommandsBuilder(PlayerCommands commands) {
        this.flags = new FlagSetBuilder((BitSet) commands.flags.clone());
    }

    public PlayerCommands build() {
        return new PlayerCommands(flags.bits);
    }
}
