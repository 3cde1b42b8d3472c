/*
 * Feeds hand-built input to media parsing and audio processing parts and checks what comes out.
 * Out serves as both the extractor output and every track's sink, recording formats, track ids and
 * kinds, and sample times and sizes in order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaPartsTest {
    // Records what readers hand to their tracks.
    static final class Out implements ExtractorOutput, SampleSink {
        List<Object> formats = new ArrayList<>(), tracks = new ArrayList<>(), kinds = new ArrayList<>(), samples = new ArrayList<>();
        boolean finished;

        public SampleSink track(int id, int type) { tracks.add(id); kinds.add(type); return this; }
        public void finish() { finished = true; }
        public void format(TrackFormat f) { formats.add(f); }
        /**
         * Skips the payload so the reader's position still advances; only metadata is recorded.
         */
        public void sampleData(int n, ByteParser d) { d.skipBytes(n); }
        public void sampleMetadata(long t, int f, int size, int o, Object c) { samples.add(t + ":" + size); }
    }

    static ByteParser bytes(int... v) {
        ByteParser p = new ByteParser(v.length);
        for (int i = 0; i < v.length; i++) p.data[i] = (byte) v[i];
        return p;
    }

    static ByteParser part(int[] s, int from, int to) {
        // The end index is exclusive, so a 50 to 104 call holds indices 50 through 103.
        return bytes(Arrays.copyOfRange(s, from, to));
    }

    @Test
    public void mp3Reader() {
        // garbage, a bad header, 2 frames (MPEG-1 L3, 32 kbit/s, 48 kHz, mono: 96 B, 24 ms)
        int[] s = new int[199];
        Arrays.fill(s, 0x11);
        System.arraycopy(new int[] {0, 0xFF, 0x12, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFB, 0x14, 0xC0}, 0, s, 0, 11);
        // Repeats the four header bytes at 7 to 10 at index 103, which is 7 + 96, so frame 2
        // follows frame 1 directly; 103 + 96 = 199 ends the array with it.
        System.arraycopy(s, 7, s, 103, 4);
        Mp3Reader r = new Mp3Reader(512, "eng", "Video/MP2T");
        Out out = new Out();
        r.createTracks(out, new TrackIdGenerator(1, 256, 8192));
        // Frame 1 takes time 1000; frame 2 adds 24 ms as 24000 microseconds, giving 25000.
        r.packetStarted(0, 1000);
        r.consume(part(s, 0, 50));
        r.consume(part(s, 50, 104)); // splits frame 2's sync pair
        r.consume(part(s, 104, 199));
        assertEquals(1, out.formats.size());
        TrackFormat f = (TrackFormat) out.formats.get(0);
        // The constructor's 512 and "eng" pass through, and the container type is lower-cased from
        // "Video/MP2T".
        assertEquals("1/256 video/mp2t audio/mpeg eng 4096 1 48000 512", f.id + " " + f.containerMimeType + " "
                + f.sampleMimeType + " " + f.language + " " + f.maxInputSize + " " + f.channelCount + " " + f.sampleRate + " " + f.roleFlags);
        assertEquals(Arrays.asList("1000:96", "25000:96"), out.samples);
        r.consume(part(s, 7, 9)); // a header begun before the seek
        // The seek discards the partial header, so the new packet's time 5000 goes to the frame at
        // 103.
        r.seek();
        r.packetStarted(0, 5000);
        r.consume(part(s, 103, 199));
        assertEquals("5000:96", out.samples.get(2));
    }

    @Test
    public void pmtSection() {
        TsPayloadState st = new TsPayloadState();
        Out out = new Out();
        st.output = out;
        // Registered under its own PID 0x1000, which is one of the readers the count below
        // excludes.
        PmtReader pmt = new PmtReader(st, 0x1000);
        st.payloadReaders.put(0x1000, pmt);
        // Pre-marking 0x106 keeps it out of the tracks and readers asserted below.
        st.trackIds.put(0x106, true);
        pmt.consume(bytes(3, 0xB0));
        pmt.consume(bytes(2, 0x30));
        assertFalse(out.finished);
        pmt.consume(bytes(2, 0xB0, 0, 0, 1, 0xC1, 0, 0, 0xE1, 0, 0xF0, 2, 9, 0,
                3, 0xE1, 1, 0xF0, 6, 10, 4, 'e', 'n', 'g', 3,
                6, 0xE1, 2, 0xF0, 6, 5, 4, 'A', 'C', '-', '3',
                6, 0xE1, 3, 0xF0, 18, 89, 16, 'd', 'e', 'u', 16, 1, 2, 3, 4, 'f', 'r', 'a', 16, 5, 6, 7, 8,
                6, 0xE1, 4, 0xF0, 3, 127, 1, 21,
                0x99, 0xE1, 5, 0xF0, 0,
                3, 0xE1, 6, 0xF0, 0,
                0x1B, 0xE1, 7, 0xF0, 0, 0x24, 0xE1, 8, 0xF0, 0, 0x10, 0xE1, 9, 0xF0, 0,
                0x11, 0xE1, 10, 0xF0, 0, 0x8A, 0xE1, 11, 0xF0, 0));
        assertEquals(0x100, st.pcrPid);
        Mp3Reader mp3 = (Mp3Reader) ((PesReader) st.payloadReaders.get(0x101)).reader;
        assertEquals("eng 512", mp3.language + " " + mp3.roleFlags);
        assertTrue(((PesReader) st.payloadReaders.get(0x102)).reader instanceof Ac3Reader);
        // 0x103 appears twice, the second plus 8192, so that PID yields two tracks.
        assertEquals(Arrays.asList(0x101, 0x102, 0x103, 0x103 + 8192, 0x104, 0x107, 0x108, 0x109, 0x10A, 0x10B), out.tracks);
        assertEquals(Arrays.asList(2, 2, 2, 1, 1), out.kinds.subList(5, 10)); // H.264, H.265, MPEG-4, LATM, DTS
        assertEquals("fra", ((TrackFormat) out.formats.get(1)).language);
        assertTrue(st.trackIds.get(0x105));
        assertEquals(9, st.payloadReaders.size()); // none for 0x105 (unknown), 0x106 (marked), 0x1000 (own)
        assertTrue(out.finished && st.tracksEnded);
    }

    /**
     * Maps the track by id in the list reader's mapping, links its parent, sets its name and mime
     * type "audio/x", and returns it.
     */
    static Track add(TrackList list, int id, Track t, String name) {
        ((TrackMap) list.reader.mapping).put(id, t);
        t.parent = list;
        t.info.name = name;
        t.mimeType = "audio/x";
        return t;
    }

    @Test
    public void trackGraph() {
        TrackList root = new TrackList();
        root.mimeType = "audio/y";
        TrackList a = (TrackList) add(root, 3, new TrackList(), "a");
        Track one = add(a, 1, new Track(), "one");
        Track two = add(root, 2, new Track(), "two");
        one.info.put("uno", 1);
        // "uno" is a key in one's info, not its name, and is found within list a.
        assertSame(one, a.reader.findStreamByName("uno", false));
        // With false the search stays in list a and misses two under root; true lets it reach
        // root.
        assertNull(a.reader.findStreamByName("two", false));
        assertSame(two, a.reader.findStreamByName("two", true));
        two.info.put(" ", 0);
        assertNull(a.reader.findStreamByName(" ", true));
        // Id lookups find id 2 upward from list a, and id 1 downward from root inside a.
        assertSame(two, a.reader.findPayloadReader(2, null, null, true));
        assertSame(one, root.reader.findPayloadReader(1, null, null, true));
        assertNull(a.reader.findPayloadReader(9, null, null, true));
        TrackSet own = new TrackSet(a);
        Format x = new Format("audio/x", 0), y = new Format("audio/y", 0);
        // A given set is returned as is; with none, the mime type picks the track: "audio/x" from
        // root gives two, "audio/y" from a gives root.
        assertSame(own, root.reader.mergeTracks(own, x, true, null));
        assertSame(two, root.reader.mergeTracks(null, x, true, null).track);
        assertSame(root, a.reader.mergeTracks(null, y, true, null).track);
        // Passing root as the last argument makes the same "audio/y" search return null.
        assertNull(a.reader.mergeTracks(null, y, true, root));

        ValueEntry v = new ValueEntry();
        TrackEntry e = new TrackEntry();
        PmtReader p = new PmtReader(new ValueEntry[] {v, null}, new TrackEntry[] {e, e}, null, null);
        // Slot 1's value is null while its track entry is set, and hasEntry(1) is false.
        assertTrue(p.hasEntry(0) && !p.hasEntry(1));
        // Slot 0 matches when both value and track are the same objects, not when the other
        // reader's track there is null.
        assertTrue(p.hasSameEntry(new PmtReader(new ValueEntry[] {v, v}, new TrackEntry[] {e, e}, null, null), 0));
        assertFalse(p.hasSameEntry(new PmtReader(new ValueEntry[] {v, v}, new TrackEntry[] {null, e}, null, null), 0));
        assertThrows(IllegalArgumentException.class, () -> new PmtReader(new ValueEntry[1], new TrackEntry[2], null, null));
    }

    @Test
    public void pitchPeriod() {
        TimeStretchState s = new TimeStretchState();
        // One channel and at most 40 frames, matching the 40 floats queued below, 160 bytes at 4
        // each.
        s.maxRequiredFrameCount = 40;
        s.channelCount = 1;
        PitchPeriodProcessor p = new PitchPeriodProcessor(s);
        ByteBuffer in = ByteBuffer.allocate(160);
        // A ramp 0 to 7 repeating every 8 samples, so the period to find is 8.
        for (int i = 0; i < 40; i++) in.putFloat(i % 8);
        in.flip();
        p.queueInput(160, in);
        assertEquals(8, p.findPitchPeriodInInput(0, 4, 12));
        assertFalse(p.usePreviousPeriod());
        p.downsample(0, 2);
        assertEquals(4, p.findPitchPeriodInDownsampled(2, 6));
        p.overlapAdd(4, 1, 0, 0, 4);
        p.pitchBuffer = new float[] {10, 20};
        s.oldSampleRate = 1;
        s.outputFrameCount = 5;
        p.interpolateFrame(0, 1, 4);
        // 12.5 is a quarter of the way from 10 to 20, the pitch buffer's two values.
        assertArrayEquals(new float[] {0, 2, 4, 6, 0, 12.5f}, Arrays.copyOf(p.outputBuffer, 6), 0);
        ByteBuffer w = ByteBuffer.allocate(8);
        p.writeOutput(2, w);
        assertEquals(2, w.getFloat(4), 0);
        s.inputFrameCount = 40;
        p.ensureInputCapacity(10);
        assertEquals(70, p.inputBuffer.length);
        p.minAverageDiff = s.prevPeriod = 1;
        p.maxAverageDiff = 2;
        p.prevMinAverageDiff = 0.5;
        // With the other values fixed, a max difference of 2 enables reuse of the previous period
        // and 4 disables it.
        assertTrue(p.usePreviousPeriod());
        p.maxAverageDiff = 4;
        assertFalse(p.usePreviousPeriod());
    }

    @Test
    public void remappedTimeline() {
        // Base with two windows and three periods; period uids are p0 to p2, window uids w0 and
        // w1, and only "p1" has an index.
        MediaTimeline base = new MediaTimeline() {
            public int getLastWindowIndex(boolean s) { return 1; }
            public int getFirstWindowIndex(boolean s) { return 0; }
            public int getWindowCount() { return 2; }
            public int getPeriodCount() { return 3; }
            public Object getUidOfPeriod(int i) { return "p" + i; }
            public PeriodInfo getPeriod(int i, PeriodInfo p, boolean b) { p.id = p.uid = "p" + i; return p; }
            public WindowInfo getWindow(int i, WindowInfo w, long t) { w.uid = "w" + i; return w; }
            public int getNextWindowIndex(int i, int r, boolean s) { return i + 1; }
            public int getPreviousWindowIndex(int i, int r, boolean s) { return i - 1; }
            public int getIndexOfPeriod(Object u) { return "p1".equals(u) ? 1 : -1; }
        };
        UidBiMapImpl w = new UidBiMapImpl(), p = new UidBiMapImpl();
        // Only w0 and p1 are renamed; other uids pass through unchanged.
        w.put("w0", "W0");
        p.put("p1", "P1");
        RemappedTimeline t = new RemappedTimeline(base, w, p);
        assertEquals("0123", "" + t.getFirstWindowIndex(false) + t.getLastWindowIndex(false) + t.getWindowCount() + t.getPeriodCount());
        assertEquals("20", "" + t.getNextWindowIndex(1, 0, false) + t.getPreviousWindowIndex(1, 0, false));
        assertEquals("P1 p2", t.getUidOfPeriod(1) + " " + t.getUidOfPeriod(2));
        PeriodInfo pi = t.getPeriod(1, new PeriodInfo(), true);
        // With the flag set the period's id and uid are both mapped; without it the raw "p1" uid
        // stays.
        assertEquals("P1 P1 p1", pi.id + " " + pi.uid + " " + t.getPeriod(1, new PeriodInfo(), false).uid);
        assertEquals("W0 w1", t.getWindow(0, new WindowInfo(), 0).uid + " " + t.getWindow(1, new WindowInfo(), 0).uid);
        assertEquals("11", "" + t.getIndexOfPeriod("P1") + t.getIndexOfPeriod("p1"));
    }
}
