// Stand-in for media3's SessionResult: a command's result code (0 success, negative error).
package unnamed;

public final class CommandResult {

    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
