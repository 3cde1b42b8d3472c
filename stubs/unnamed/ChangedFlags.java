// Stand-in for Compose's updateChangedFlags: a static (0b11) parameter becomes "same" (0b10) for a callee.
package unnamed;

public final class ChangedFlags {
    public static int update(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return flags & ~0x36DB6DB6 | low | high >> 1 | low << 1 & high;
    }
}
