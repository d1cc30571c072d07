/*
 * Dagger.android injector for SearchArticlesFragment; the nested Base builder must name that type.
 */
package app.di2;

import app.support.articles.SearchArticlesFragment;

public interface SearchArticlesFragmentInjector extends dagger.android.AndroidInjector<SearchArticlesFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SearchArticlesFragment> {
    }
}
