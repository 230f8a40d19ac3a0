/*
 * Holds the search bar's input field, its two optional buttons and whether the bar is open,
 * starting closed.
 */
package search;

import android.view.View;
import android.widget.EditText;

/** The GIF search bar. */
public class SearchSheet {
    private final EditText searchInput;
    private final View clearSearchBtn;
    private final View performSearchBtn;
    public SearchState searchState = SearchState.CLOSED;

    public SearchSheet(EditText searchInput) {
        // With only an input given, both button getters return null, so callers must check before
        // use.
        this(searchInput, null, null);
    }

    public SearchSheet(EditText searchInput, View clearSearchBtn, View performSearchBtn) {
        this.searchInput = searchInput;
        this.clearSearchBtn = clearSearchBtn;
        this.performSearchBtn = performSearchBtn;
    }

    public EditText getSearchInput() {
        return searchInput;
    }

    public View getClearSearchBtn() {
        return clearSearchBtn;
    }

    public View getPerformSearchBtn() {
        return performSearchBtn;
    }
}
