package recorder;

import androidx.concurrent.futures.k;
import androidx.concurrent.futures.l_2;
import video.VideoEncoderSession;

/** Hands the session the completer of its surface future (kind 0) or its release future. */
public class Turn implements l_2 {
    final VideoEncoderSession session;
    final int kind;

    public Turn(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object h(k<Object> completer) {
        if (kind == 0) {
            session.surfaceCompleter = completer;
            return "ReadyToReleaseFuture " + session;
        }
        session.releaseCompleter = completer;
        return "ReleasedFuture " + session;
    }
}
