/*
 * Implements k3_2 while keeping the SearchActivity it was built with in a final field.
 */
package norvolio;

import androidx.appcompat.widget.k3_2;

import fxc.dev.app.ui.search.SearchActivity;

public final class SearchMenuCallback implements k3_2 {
    public final SearchActivity activity;

    public SearchMenuCallback(SearchActivity activity) {
        this.activity = activity;
    }
}
