// Stand-in for androidx LifecycleRegistry: state 0 destroyed, 1 initialized, 2 created.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleImpl {
    public final ValueHolder scopeRef = new ValueHolder(new AtomicReference<LifecycleScope>(), null);
    public final ArrayList<LifecycleScope> observers = new ArrayList<>();
    public int state = 1;

    /**
     * Only state 0 reaches observers, cancelling and dropping them; androidx's registry notifies
     * observers on every change.
     */
    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            for (LifecycleScope observer : observers) {
                Scopes.cancel(observer, null);
            }
            observers.clear();
        }
    }
}
