// Stand-in for media3's SessionCommand: a predefined command code or a custom action with extras.
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class SessionCommand {

    public final int commandCode;
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(int commandCode) {
        this.commandCode = commandCode;
        this.customAction = "";
        this.customExtras = Bundle.EMPTY;
    }

    public SessionCommand(String customAction, Bundle customExtras) {
        this.commandCode = 0;
        this.customAction = customAction;
        this.customExtras = customExtras;
    }

    // Like media3, the extras take no part in identity.
    @Override
    public boolean equals(Object o) {
        return o instanceof SessionCommand && ((SessionCommand) o).commandCode == commandCode && ((SessionCommand) o).customAction.equals(customAction);
    }

    @Override
    public int hashCode() {
        return Objects.hash(customAction, commandCode);
    }
}
