package app.support.shared

import androidx.lifecycle.ViewModel

/**
 * Held by ZendeskActivity for its fragments: the article search query typed in the toolbar (kept
 * while an article is opened from the results, so going back repeats the search) and the category
 * being browsed.
 */
class SupportSharedViewModel : ViewModel() {

    var searchQuery: String? = null
        private set

    var categoryId: Long? = null

    fun setQuery(query: String?) {
        searchQuery = query
    }

    /** Keeps the query of the results being left. */
    fun postResult(query: String?) = setQuery(query)
}
