// Stand-in for Compose's layout-modifier node: a measured size packed as width<<32|height.
package unnamed;

public abstract class MeasuredNode {
    public long measuredSize;

    public final void setMeasuredSize(long size) {
        measuredSize = size;
    }

    public abstract void onDraw(long size, float alpha, OneArgFunction block);

    public abstract int getIntrinsicWidth(AlignmentKey key);
}
