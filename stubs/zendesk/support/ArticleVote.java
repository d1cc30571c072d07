// Stand-in of the Zendesk Support SDK's article vote (zendesk.support) for the article screen:
// the value (+1 up, -1 down) this user now gives the article.
package zendesk.support;

public final class ArticleVote {
    private final Long id;
    private final Long itemId;
    private final int value;

    ArticleVote(long id, long itemId, int value) {
        this.id = id;
        this.itemId = itemId;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Long getItemId() {
        return itemId;
    }

    public int getValue() {
        return value;
    }
}
