package scrolling;

import android.view.View;
import android.widget.Scroller;

import app.async.TaskRunnable;

/** Moves a view along a scroller's path, one animation frame at a time. */
public final class ScrollRunner {
    public final Scroller scroller;
    public final View view;

    public ScrollRunner(Scroller scroller, View view) {
        this.scroller = scroller;
        this.view = view;
    }

    public void step() {
        // Returns false once the scroll is done, which ends the frame-by-frame chain.
        if (scroller.computeScrollOffset()) {
            view.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Posts the next step for the next animation frame.
            view.postOnAnimation(new TaskRunnable(this, 4));
        }
    }
}
