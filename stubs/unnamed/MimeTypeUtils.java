// Stand-in for media3's MimeTypes: normalising and classifying MIME types.
package unnamed;

public final class MimeTypeUtils {
    public static String normalize(String mime) {
        if (mime == null) {
            return null;
        }
        mime = mime.toLowerCase(java.util.Locale.ROOT);
        switch (mime) {
            case "audio/mp3": return "audio/mpeg";
            case "audio/x-flac": return "audio/flac";
            case "audio/x-wav": return "audio/wav";
            default: return mime;
        }
    }

    public static boolean isImage(String mime) {
        // A null type throws here; media3's isImage gives false.
        return mime.startsWith("image/");
    }
}
