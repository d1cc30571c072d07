/*
 * Callbacks a search result list fires when a result is clicked or saved.
 */
package app.search;

import com.bralator.melmeno.search.results.model.SearchResult;

public interface SearchResultCallbacks {

    void onResultClicked(SearchResult result);

    void onResultSaved(SearchResult result);
}
