// Stand-in of the Zendesk Support SDK's help-center article (zendesk.support; served by no registry)
// for the help-center screens (app/zendesk, com.bralator.melmeno.zendesk): kept by HelpCenter.
package zendesk.support;

public final class Article {
    private final Long id;
    private final Long sectionId;
    private final String title;
    private final String body;
    int voteSum;

    Article(long id, long sectionId, String title, String body) {
        this.id = id;
        this.sectionId = sectionId;
        this.title = title;
        this.body = body;
    }

    public Long getId() {
        return id;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getVoteSum() {
        return voteSum;
    }
}
