package media;

/** MIME type helpers. */
public final class MediaTypes {
    private MediaTypes() {}

    /** The track type of a MIME type by its top-level type: 1 audio, 2 video, 3 text, 4 image, else -1. */
    public static int getTrackType(String mimeType) {
        // Without a slash, indexOf gives -1 and is clamped to 0, so type is empty and the result
        // is -1. Example: video/mp4 gives video, so 2.
        String type = mimeType == null ? "" : mimeType.substring(0, Math.max(mimeType.indexOf('/'), 0));
        switch (type) {
            case "audio": return 1;
            case "video": return 2;
            case "text": return 3;
            case "image": return 4;
            default: return -1;
        }
    }
}
