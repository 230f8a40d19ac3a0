/*
 * Resolves a future by handing its completer to a video encoder session: kind 0 stores it as the
 * surface completer, and any other kind stores it as the release completer.
 */
package recorder;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import video.VideoEncoderSession;

/** Hands the session the completer of its surface future (kind 0) or its release future. */
public class Turn implements Resolver<Object> {
    final VideoEncoderSession session;
    final int kind;

    public Turn(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(Completer<Object> completer) {
        if (kind == 0) {
            session.surfaceCompleter = completer;
            // The returned string labels the future for debugging.
            return "ReadyToReleaseFuture " + session;
        }
        session.releaseCompleter = completer;
        return "ReleasedFuture " + session;
    }
}
