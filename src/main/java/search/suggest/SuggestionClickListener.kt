package search.suggest

/** Told when an address suggestion is picked. */
interface SuggestionClickListener {
    fun onSuggestionClicked(suggestion: SearchSuggestion)
}
