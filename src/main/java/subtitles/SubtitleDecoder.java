package subtitles;

import capture.ProcessedResult;

import java.util.ArrayList;
import java.util.List;

/** An image capture's callback: what it is handed, and the file and handler of a saved image. */
public final class SubtitleDecoder {
    public final List<Object> outputs = new ArrayList<>();
    public Object file;
    public Object errorHandler;

    /**
     * Results are appended in arrival order; nothing here removes them.
     */
    public void onResult(ProcessedResult result) {
        outputs.add(result);
    }
}
