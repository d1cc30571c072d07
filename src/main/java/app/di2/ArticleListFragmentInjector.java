package app.di2;

import app.support2.ArticleListFragment;

/**
 * Binds ww.b_2 to ArticleListFragment; Base must take the same type argument.
 */
public interface ArticleListFragmentInjector extends ww.b_2<ArticleListFragment> {
    abstract class Base extends ww.b_2.a_2<ArticleListFragment> {
    }
}
