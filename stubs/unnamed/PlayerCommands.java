// Stand-in for media3's Player.Commands: the set of player command codes a controller may send.
package unnamed;

import java.util.BitSet;

public final class PlayerCommands {

    public final BitSet flags;

    public PlayerCommands(BitSet flags) {
        this.flags = flags;
    }
}
