package unnamed;

import android.os.SystemClock;

// Time since boot, so a sleep timer keeps its length across wall-clock changes.
public final class ClockSupplier implements ClockFunction {
    public ClockSupplier(int variant) {
    }

    @Override
    public Object invoke() {
        return SystemClock.elapsedRealtime();
    }
}
