// Stand-in for Guava's Futures.immediateFuture: a result that is already there.
package unnamed;

public final class FutureResults {

    public static PendingResult immediate(CommandResult result) {
        return () -> result;
    }
}
