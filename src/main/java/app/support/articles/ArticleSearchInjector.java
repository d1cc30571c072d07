/*
 * Sets the view-model factory field on a SearchArticlesFragment instance, replacing any value it
 * already holds.
 */
package app.support.articles;

import androidx.lifecycle.ViewModelProvider;

public final class ArticleSearchInjector {
    public static void injectViewModelFactory(SearchArticlesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
