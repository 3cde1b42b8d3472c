// Stand-in for media3's ID3 / DVB subtitle reader: built by PmtReader, opens its tracks on init.
package unnamed;

import java.util.List;

public final class Id3Reader extends StreamReaderBase {
    public List<?> subtitles;

    public Id3Reader() {
        super(5);
    }

    public Id3Reader(List<?> subtitles) {
        super(3);
        this.subtitles = subtitles;
    }

    // One text track per DVB subtitle entry, in the entry's language.
    @Override
    public void createTracks(ExtractorOutput out, TrackIdGenerator ids) {
        if (subtitles == null) {
            super.createTracks(out, ids);
            return;
        }
        for (Object entry : subtitles) {
            ids.generateNewId();
            FormatBuilder b = new FormatBuilder();
            b.sampleMimeType = "application/dvbsubs";
            b.language = ((Descriptor) entry).language;
            out.track(ids.trackId, 3).format(new TrackFormat(b));
        }
    }
}
