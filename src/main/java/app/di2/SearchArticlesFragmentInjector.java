package app.di2;

import app.support.articles.SearchArticlesFragment;

/**
 * Targets SearchArticlesFragment; the Base type argument has to match the interface's.
 */
public interface SearchArticlesFragmentInjector extends ww.b_2<SearchArticlesFragment> {
    abstract class Base extends ww.b_2.a_2<SearchArticlesFragment> {
    }
}
