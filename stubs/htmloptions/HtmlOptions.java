// Stand-in of the cleaning options named by app.zendesk.article.ArticleFragment (package htmloptions
// is served by no registry): wraps a jsoup safelist.
package htmloptions;

import org.jsoup.safety.Safelist;

public final class HtmlOptions {
    private final Safelist safelist;

    private HtmlOptions(Safelist safelist) {
        this.safelist = safelist;
    }

    /** Text formatting, lists, links and images: what Html.fromHtml shows of an article. */
    public static HtmlOptions standard() {
        return new HtmlOptions(Safelist.basicWithImages().addTags("h1", "h2", "h3", "h4", "h5", "h6"));
    }

    public Safelist getSafelist() {
        return safelist;
    }
}
