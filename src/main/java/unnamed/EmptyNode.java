package unnamed;

// Node with a fixed size that draws nothing.
public final class EmptyNode extends MeasuredNode {
    public final int variant;

    public EmptyNode(int upper, int addLater, int variant) {
        super();
        this.variant = variant;
        // Masking keeps a negative second value from overwriting the high half. For example, 3 and
        // 5 pack to 0x0000000300000005, and 3 and -1 to 0x00000003FFFFFFFF.
        long x = addLater;
        // Packs the first value into the high and the second into the low 32 bits.
        setMeasuredSize((((long) upper << 32) | (x & 0xFFFFFFFFL)));
    }

    @Override
    public final void onDraw(long size, float alpha, OneArgFunction isSmallMedia) {
        int variant = this.variant;
    }

    private final void drawStart(long j, float f, OneArgFunction action) {
    }

    private final void drawEnd(long j, float f, OneArgFunction action) {
    }

    @Override
    public final int getIntrinsicWidth(AlignmentKey constantFrameInfo) {
        // Both branches return Integer.MIN_VALUE, whatever the variant.
        switch (this.variant) {
            case 0:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }
}
