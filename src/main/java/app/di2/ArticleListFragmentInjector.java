package app.di2;

import app.support2.ArticleListFragment;

/**
 * Binds dagger.android.AndroidInjector to ArticleListFragment; Base must take the same type argument.
 */
public interface ArticleListFragmentInjector extends dagger.android.AndroidInjector<ArticleListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ArticleListFragment> {
    }
}
