// Stand-in of the HTML cleaner named by app.zendesk.article.ArticleFragment (package htmlcleaner is
// served by no registry): hands the work on to jsoup's safelist cleaner.
package htmlcleaner;

import htmloptions.HtmlOptions;

import org.jsoup.Jsoup;

public final class HtmlCleaner {
    private HtmlCleaner() {
    }

    /** Returns the body HTML with every tag and attribute outside the options' safelist removed. */
    public static String clean(String html, HtmlOptions options) {
        return Jsoup.clean(html, options.getSafelist());
    }
}
