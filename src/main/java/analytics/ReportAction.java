package analytics;

import media.Format;
import player.Response;

/** Reports a loaded format and its response to analytics listeners. */
public class ReportAction {
    public final Event event;
    public final Format format;
    public final Response response;
    public final int kind;

    /**
     * Every field is set once here and never changes.
     */
    public ReportAction(Event event, Format format, Response response, int kind) {
        this.event = event;
        this.format = format;
        this.response = response;
        this.kind = kind;
    }
}
