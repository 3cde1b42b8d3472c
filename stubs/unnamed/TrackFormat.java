// Stand-in for media3's Format: an immutable track format built from a FormatBuilder.
package unnamed;

public final class TrackFormat {
    public final String id, containerMimeType, sampleMimeType, language;
    public final int maxInputSize, channelCount, sampleRate, roleFlags;

    public TrackFormat(FormatBuilder b) {
        id = b.id;
        containerMimeType = b.containerMimeType;
        sampleMimeType = b.sampleMimeType;
        language = b.language;
        maxInputSize = b.maxInputSize;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        roleFlags = b.roleFlags;
    }
}
