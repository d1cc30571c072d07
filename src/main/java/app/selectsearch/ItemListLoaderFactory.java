/*
 * Dagger factory for ItemListLoader that shares one stateless factory instance.
 */
package app.selectsearch;

import dagger.internal.Factory;

public final class ItemListLoaderFactory implements Factory<ItemListLoader> {

    private static final ItemListLoaderFactory INSTANCE = new ItemListLoaderFactory();

    public static ItemListLoaderFactory getInstance() {
        return INSTANCE;
    }
    public static ItemListLoader newInstance(){
        return new ItemListLoader();
    }

    @Override
    public ItemListLoader get() {
        // Each get() builds a new loader; none is cached.
        return newInstance();
    }
}
