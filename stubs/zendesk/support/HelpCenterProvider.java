// Stand-in of the Zendesk Support SDK's help-center provider (zendesk.support) for
// zendesk.ZendeskRepository; HelpCenter implements it.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

public interface HelpCenterProvider {
    void getCategories(ZendeskCallback<List<Category>> callback);

    void getSections(Long categoryId, ZendeskCallback<List<Section>> callback);

    void getArticles(Long sectionId, ZendeskCallback<List<Article>> callback);

    void getArticle(Long articleId, ZendeskCallback<Article> callback);

    void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback);

    void upvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback);

    void downvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback);
}
