package unnamed;

// Node with a fixed size that draws nothing.
public final class EmptyNode extends MeasuredNode {
    public final int variant;

    public EmptyNode(int width, int height, int variant) {
        super();
        this.variant = variant;
        // Masking keeps a negative second value from overwriting the high half. For example, 3 and
        // 5 pack to 0x0000000300000005, and 3 and -1 to 0x00000003FFFFFFFF.
        // Packs the first value into the high and the second into the low 32 bits.
        setMeasuredSize((((long) width << 32) | (height & 0xFFFFFFFFL)));
    }

    @Override
    public final void placeAt(long position, float zIndex, OneArgFunction layerBlock) {
    }

    private final void drawStart(long position, float zIndex, OneArgFunction layerBlock) {
    }

    private final void drawEnd(long position, float zIndex, OneArgFunction layerBlock) {
    }

    @Override
    public final int get(AlignmentKey alignmentLine) {
        // Both branches return Integer.MIN_VALUE, whatever the variant.
        switch (this.variant) {
            case 0:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }
}
