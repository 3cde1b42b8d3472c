// Stand-in for media3's TsExtractor state: what a PMT reader updates.
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * Fields only; media3's TsExtractor itself fills these while it reads packets.
 */
public final class TsPayloadState {
    public final SparseArray<TsPayloadReader> payloadReaders = new SparseArray<>();
    public final SparseBooleanArray trackIds = new SparseBooleanArray();
    public final SparseBooleanArray trackPids = new SparseBooleanArray();
    public final SparseArray<TimestampAdjuster> timestampAdjusters = new SparseArray<>();
    public final DescriptorReader descriptorReader = new DescriptorReader();
    public ExtractorOutput output;
    public int pcrPid;
    public int remainingPmtCount;
    public boolean tracksEnded;
}
