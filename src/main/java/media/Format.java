package media;

import java.util.Collections;
import java.util.List;

/** The format of a media stream. */
public class Format {
    public String sampleMimeType;
    /**
     * Empty rather than null by default, and that default list is immutable.
     */
    public List<byte[]> initializationData = Collections.emptyList();
}
