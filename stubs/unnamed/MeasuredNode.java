// Stand-in for Compose's Placeable: a measured size packed as width<<32|height.
package unnamed;

public abstract class MeasuredNode {
    public long measuredSize;

    public final void setMeasuredSize(long size) {
        measuredSize = size;
    }

    public abstract void placeAt(long position, float zIndex, OneArgFunction layerBlock);

    public abstract int get(AlignmentKey alignmentLine);
}
