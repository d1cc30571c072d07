package app.zendesk.article

import zendesk.support.Article

/** Callbacks of the help-center article lists (ArticlesFragment, SearchArticlesFragment). */
interface ArticleListCallbacks {

    interface OnArticleClickListener {
        fun onArticleClick(article: Article)
    }
}
