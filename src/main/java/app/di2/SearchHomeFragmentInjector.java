/*
 * Dagger.android injector for SearchHomeFragment; Base must carry the same type.
 */
package app.di2;

import app.searchtabs.SearchHomeFragment;

public interface SearchHomeFragmentInjector extends dagger.android.AndroidInjector<SearchHomeFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SearchHomeFragment> {
    }
}
