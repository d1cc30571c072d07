package app.selectsearch

interface SelectableItem {
    var customValue: Boolean
    val key: String
    val title: String?
    /**
     * Boxed Integer, so it may be null; the selection flag is mutable through setItemSelected.
     */
    val titleId: Int?
    var itemSelected: Boolean
}
