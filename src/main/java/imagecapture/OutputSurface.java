package imagecapture;

import java.util.concurrent.Executor;

import subtitles.SubtitleDecoder;

/** Where a capture's output goes: the callback and the executor it is called on. */
public final class OutputSurface {
    public final Executor executor;
    /**
     * The callback whose outputs list OutputTask adds to.
     */
    public final SubtitleDecoder callback;

    public OutputSurface(Executor executor, SubtitleDecoder callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
