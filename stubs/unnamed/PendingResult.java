// Stand-in for Guava's ListenableFuture of a session command's result.
package unnamed;

public interface PendingResult {

    CommandResult get();
}
