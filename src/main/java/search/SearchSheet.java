package search;

import android.widget.EditText;

/** The GIF search bar. */
public class SearchSheet {
    private final EditText searchInput;

    public SearchSheet(EditText searchInput) {
        this.searchInput = searchInput;
    }

    public EditText getSearchInput() {
        return searchInput;
    }
}
