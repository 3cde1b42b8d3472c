// Stand-in for a navigation destination: a named node with id aliases in a track graph.
package unnamed;

import java.util.HashMap;

public class Track {
    public final Info info = new Info();
    public TrackList parent;
    public String mimeType;

    public TrackSet adaptTo(Format format) {
        return format.mimeType.equals(mimeType) ? new TrackSet(this) : null;
    }

    public static final class Info extends HashMap<String, Object> {
        public Object name;

        public Object findId(String id) {
            return get(id);
        }
    }
}
