package ui;

import java.util.ArrayList;
import java.util.List;

/** A screen's fragment: takes lifecycle events and the progress of its transition. */
public class ScreenController {
    public final List<LifecycleEvent> events = new ArrayList<>();
    public float progress;
    public boolean closing;

    public void dispatchEvent(LifecycleEvent event, ScreenController target) {
        // Records the event on the target, not on this controller.
        target.events.add(event);
    }

    public void dispatchProgress(float progress, boolean closing) {
        // Overwrites the last values; only the latest progress is kept.
        this.progress = progress;
        this.closing = closing;
    }
}
