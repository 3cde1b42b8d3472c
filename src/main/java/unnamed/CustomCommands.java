/*
 * Turns short action names into session commands under one fixed prefix, with empty extras.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

// The custom commands every connecting controller is granted.
public final class CustomCommands {

    public static final List<SessionCommand> ALL = List.of(
            command("SET_NOISE"), command("SET_TIMER"), command("SET_VOLUME"), command("EXTEND_TIMER"),
            command("NEXT_SOUND"), command("PREVIOUS_SOUND"), command("REFRESH_LABELS"));

    /**
     * OptionHandler.send builds its commands here too, so a sent action equals one listed in ALL,
     * e.g. SET_VOLUME.
     */
    public static SessionCommand command(String name) {
        return new SessionCommand("com.gartelor.sleepnoise." + name, Bundle.EMPTY);
    }
}
