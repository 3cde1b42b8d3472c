// Stand-in for a MIME-typed format request: section formats and track lookups.
package unnamed;

public final class Format {
    public final String mimeType;

    public Format(String mimeType, int kind) {
        this.mimeType = mimeType;
    }
}
