// Stand-in for Compose's effect key: compared by equals.
package unnamed;

public class EffectKey {
}
