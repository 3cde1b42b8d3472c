/*
 * Callback receiving the new boolean each time a watched value changes.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(boolean newValue);
}
