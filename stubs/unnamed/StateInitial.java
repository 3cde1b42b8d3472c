// Stand-in for androidx.activity's initial back state: no progress yet.
package unnamed;

public final class StateInitial extends BackState {
    public StateInitial(int swipeEdge, Object event, int mask) {
    }
}
