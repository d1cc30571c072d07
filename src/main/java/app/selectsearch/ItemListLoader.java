package app.selectsearch;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Loads the list of selectable items; this default implementation returns an empty list.
 */
public class ItemListLoader {

    /**
     * Returns directly without suspending; the continuation is never used.
     */
    public Object loadItems(Continuation<? super List<? extends SelectableItem>> continuation) {
        return CollectionsKt.emptyList();
    }
}
