// Stand-in for AppCompat's SearchView: SearchAutoComplete.C marks a pending request to show the keyboard.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean C;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
