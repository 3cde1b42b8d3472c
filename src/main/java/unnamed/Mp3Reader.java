/*
 * Splits a byte stream into compressed audio frames and hands each frame to a sample sink with a
 * timestamp. The consume method drives a three-state machine. State 0 hunts for the two-byte sync
 * pattern. State 1 collects the rest of a four-byte header and parses it. State 2 copies the frame
 * body until frameSize bytes have gone out. createTracks must run before consume so that
 * trackOutput exists, and packetStarted must supply a time before the first frame completes. The
 * track format is sent once, from the first header that parses.
 */
package unnamed;

public final class Mp3Reader implements ElementaryStreamReader {
    /**
     * Microseconds per frame, added to timeUs after every completed frame.
     */
    public long frameDurationUs;
    public int frameSize;
    /**
     * Kept across consume calls, so a sync pattern split between two input buffers is still found.
     */
    public boolean lastByteWasSync;
    public final String language;
    public final String mimeType;
    public SampleSink trackOutput;
    public String trackId;
    public final int roleFlags;
    /**
     * Reset by seek and checked before metadata is written, so no frame can be emitted until
     * packetStarted has supplied a time.
     */
    public long timeUs = -9223372036854775807L;
    public int state = 0;
    public final ByteParser headerBuffer = new ByteParser(4);
    /**
     * Counts the bytes of the current header or frame handled so far. The four header bytes are
     * included, so the body copy stops once the whole frameSize is reached.
     */
    public int bytesRead = 0;
    public final AudioFrameHeader headerParser = new AudioFrameHeader();
    public boolean formatSet = false;

    public Mp3Reader(int roleFlags, String language, String mimeType) {
        // The first header byte is fixed with all bits set, because a header only starts after
        // such a byte; only bytes from index 1 on need copying.
        this.headerBuffer.data[0] = -1;
        this.language = language;
        this.roleFlags = roleFlags;
        this.mimeType = mimeType;
    }

    @Override
    public final void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(ByteParser data) {
        // getClass forces a NullPointerException if createTracks has not yet set trackOutput.
        this.trackOutput.getClass();
        while (data.bytesLeft() > 0) {
            int state = this.state;
            ByteParser header = this.headerBuffer;
            if (state == 0) {
                byte[] bytes = data.data;
                int position = data.position;
                int limit = data.limit;
                while (true) {
                    if (position >= limit) {
                        data.setPosition(limit);
                        break;
                    }
                    int next = position + 1;
                    byte current = bytes[position];
                    // A sync is a byte with all eight bits set followed by a byte whose top three
                    // bits are set.
                    boolean isFirstSyncByte = (current & 255) == 255;
                    boolean syncFound = this.lastByteWasSync && (current & 224) == 224;
                    this.lastByteWasSync = isFirstSyncByte;
                    if (syncFound) {
                        // The position moves past the second sync byte, which is stored as header
                        // byte 1, leaving two header bytes to read.
                        data.setPosition(next);
                        this.lastByteWasSync = false;
                        header.data[1] = bytes[position];
                        this.bytesRead = 2;
                        this.state = 1;
                        break;
                    }
                    position = next;
                }
            } else if (state == 1) {
                // Reads at most the missing header bytes, so a header split across calls is
                // completed on the next call.
                int bytesToRead = Math.min(data.bytesLeft(), 4 - this.bytesRead);
                data.readBytes(header.data, this.bytesRead, bytesToRead);
                this.bytesRead += bytesToRead;
                if (this.bytesRead >= 4) {
                    header.setPosition(0);
                    int headerData = header.readInt();
                    AudioFrameHeader frameHeader = this.headerParser;
                    if (frameHeader.parse(headerData)) {
                        this.frameSize = frameHeader.frameSize;
                        if (!this.formatSet) {
                            // Example: 1152 samples per frame at 44100 Hz gives 1152000000 / 44100
                            // = 26122 microseconds after integer division.
                            this.frameDurationUs = (frameHeader.samplesPerFrame * 1000000L) / frameHeader.sampleRate;
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.id = this.trackId;
                            formatBuilder.containerMimeType = MimeTypeUtils.normalize(this.mimeType);
                            formatBuilder.sampleMimeType = MimeTypeUtils.normalize(frameHeader.mimeType);
                            formatBuilder.maxInputSize = 4096;
                            formatBuilder.channelCount = frameHeader.channelCount;
                            formatBuilder.sampleRate = frameHeader.sampleRate;
                            formatBuilder.language = this.language;
                            formatBuilder.roleFlags = this.roleFlags;
                            this.trackOutput.format(new TrackFormat(formatBuilder));
                            this.formatSet = true;
                        }
                        header.setPosition(0);
                        // The four header bytes go to the sink first, so the sink receives the
                        // whole frame. bytesRead stays at 4, so the body copy counts them.
                        this.trackOutput.sampleData(4, header);
                        this.state = 2;
                    } else {
                        this.bytesRead = 0;
                        this.state = 1;
                    }
                }
            } else {
                if (state != 2) {
                    Errors.illegalState();
                    return;
                }
                // A frame spanning several input buffers resumes here, copying only what is still
                // missing up to frameSize.
                int bytesToRead = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                this.trackOutput.sampleData(bytesToRead, data);
                this.bytesRead += bytesToRead;
                if (this.bytesRead >= this.frameSize) {
                    Asserts.checkState(this.timeUs != -9223372036854775807L);
                    this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                    // Later frames in the same packet get times spaced by frameDurationUs from the
                    // packet's start time.
                    this.timeUs += this.frameDurationUs;
                    this.bytesRead = 0;
                    this.state = 0;
                }
            }
        }
    }

    @Override
    public final void packetStarted(int firstSampleIndex, long firstSampleTimestamp) {
        this.timeUs = firstSampleTimestamp;
    }

    @Override
    public final void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator) {
        // ensureInitialized runs before each generated value is read.
        idGenerator.generateNewId();
        idGenerator.ensureInitialized();
        this.trackId = idGenerator.formatId;
        idGenerator.ensureInitialized();
        this.trackOutput = output.track(idGenerator.trackId, 1);
    }
}
