package search;

import android.view.View;
import android.widget.TextView;

/** A sheet that shows a message in a scroll view. */
public final class ResultsSheet {
    /**
     * Starts null; set it before using the sheet's views.
     */
    public Binding binding;

    /** The sheet's views. */
    public static final class Binding {
        public final TextView message;
        public final View scrollView;

        public Binding(TextView message, View scrollView) {
            this.message = message;
            this.scrollView = scrollView;
        }
    }
}
