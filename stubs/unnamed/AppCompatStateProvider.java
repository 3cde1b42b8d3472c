// Stand-in for AppCompatActivity's saved-state provider.
package unnamed;

import com.gartelor.sleepnoise.MainActivity;

public final class AppCompatStateProvider {
    public AppCompatStateProvider(MainActivity activity) {
    }
}
