// Stand-in of the Zendesk Support SDK's search hit (zendesk.support) for SearchArticlesViewModel.
package zendesk.support;

public final class SearchArticle {
    private final Article article;

    SearchArticle(Article article) {
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }
}
