// Stand-in of the Zendesk help center and ticket desk behind the Support SDK (zendesk.support; the
// service can't be had) for zendesk.ZendeskRepository: categories, sections and articles kept in
// this process, searched, voted on, and tickets filed with their uploads. Outcomes reach the
// callbacks on the main thread, as from the SDK.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import zendesk.core.Identity;
import zendesk.core.Zendesk;

final class HelpCenter implements HelpCenterProvider, RequestProvider, UploadProvider {
    private static final long UPLOAD_LIFETIME_MS = TimeUnit.DAYS.toMillis(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Category> categories = new ArrayList<>();
    private final List<Section> sections = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    private final Map<Long, Integer> myVotes = new HashMap<>();
    private final Map<String, UploadResponse> uploads = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private long nextVoteId = 1;

    HelpCenter() {
        categories.add(new Category(1, "Getting started"));
        categories.add(new Category(2, "Tags and devices"));
        categories.add(new Category(3, "Account"));
        sections.add(new Section(11, 1, "Your pets"));
        sections.add(new Section(12, 1, "Map and walks"));
        sections.add(new Section(21, 2, "Pairing a tag"));
        sections.add(new Section(22, 2, "Battery"));
        sections.add(new Section(13, 1, "Phone permissions"));
        sections.add(new Section(23, 2, "QR nameplates"));
        sections.add(new Section(31, 3, "Sign-in and profile"));
        sections.add(new Section(32, 3, "Subscription"));
        articles.add(new Article(101, 11, "Adding a pet", "<p>Open <b>My pets</b> and tap <b>Add pet</b>. Give the name, breed and birthday.</p>"));
        articles.add(new Article(102, 11, "Reporting a lost pet", "<p>On the pet's page tap <b>Report lost</b>. Nearby users see the post.</p>"));
        articles.add(new Article(121, 12, "Recording a walk", "<p>Tap <b>Start walk</b>; the distance is counted until you stop the walk.</p>"));
        articles.add(new Article(211, 21, "Pairing a tag with your pet", "<p>Turn on Bluetooth, hold the tag near the phone and follow the pairing steps.</p>"));
        articles.add(new Article(212, 21, "The tag is not found", "<p>Check that Bluetooth and location are on, then press the tag button to wake it.</p>"));
        articles.add(new Article(221, 22, "Replacing the tag battery", "<p>Open the tag cover and put in a new coin battery, plus side up.</p>"));
        articles.add(new Article(311, 31, "Changing your e-mail or password", "<p>Go to <b>Settings</b>, then <b>Edit profile</b>.</p>"));
        articles.add(new Article(6912321491739L, 11, "Guardians of your pet", "<p>Guardians share the pet's profile and see where it is. Invite them from the pet's profile.</p>"));
        articles.add(new Article(7573313346843L, 11, "Guardians with a subscription", "<p>Adding and editing guardians comes with the subscription; without it the guardians list stays as it is.</p>"));
        articles.add(new Article(10624177283739L, 11, "Exporting medical documents", "<p>Add the pet's medical records first; the export gathers the records you have.</p>"));
        articles.add(new Article(6912297685019L, 11, "Reporting your pet found", "<p>When your lost pet is back, send the report; the lost post closes and nearby users are told.</p>"));
        articles.add(new Article(7903896902811L, 11, "Reviewing a lost or found post", "<p>Check the photo, the place and your contact details before you publish; nearby users see the post as shown.</p>"));
        articles.add(new Article(7905997667995L, 11, "The lost pet poster", "<p>The poster shows your pet's photo, name and your contact. Share it or print it and hang it around the place it was lost.</p>"));
        articles.add(new Article(7947885311003L, 12, "Location history", "<p>Pick a day to see where the tag reported your pet. The history keeps the places sent while the tag was near a phone.</p>"));
        articles.add(new Article(7898321380635L, 12, "Map settings", "<p>Choose the map type and what the map shows around your pets.</p>"));
        articles.add(new Article(6912299567899L, 13, "Permissions the app asks for", "<p>Location and Bluetooth let the app find your tags and show your pets on the map; allow location <b>all the time</b> to be told when a pet leaves home.</p>"));
        articles.add(new Article(7904503098395L, 21, "Pairing your tag step by step", "<p>Keep the tag next to the phone, pick it from the list and choose the pet it belongs to. Wait until the tag shows as paired.</p>"));
        articles.add(new Article(6912314523675L, 21, "When pairing is not allowed", "<p>A tag already paired with another account can't be paired again. Ask its owner to remove it, or to add you as a guardian.</p>"));
        articles.add(new Article(6981394702875L, 22, "The tag's battery is low", "<p>A low battery stops the tag's update. Put in a new coin battery, plus side up, and start the update again.</p>"));
        articles.add(new Article(6912373286427L, 23, "QR nameplates", "<p>A QR nameplate on the collar shows your pet's profile and your contact to whoever scans it, without an app.</p>"));
        articles.add(new Article(6912375030939L, 23, "Registering a QR nameplate for a new pet", "<p>While adding the pet, choose to register a QR nameplate and scan it; its code is then linked to the pet.</p>"));
        articles.add(new Article(360039772733L, 32, "About the subscription", "<p>The subscription adds guardians, document export and more. Manage or cancel it in the Play Store under <b>Subscriptions</b>.</p>"));
    }

    @Override
    public void getCategories(ZendeskCallback<List<Category>> callback) {
        deliver(callback, new ArrayList<>(categories), null);
    }

    @Override
    public void getSections(Long categoryId, ZendeskCallback<List<Section>> callback) {
        final List<Section> found = new ArrayList<>();
        for (Section section : sections) {
            if (section.getCategoryId().equals(categoryId)) {
                found.add(section);
            }
        }
        deliver(callback, found, categoryExists(categoryId) ? null : "Category " + categoryId + " not found");
    }

    @Override
    public void getArticles(Long sectionId, ZendeskCallback<List<Article>> callback) {
        final List<Article> found = new ArrayList<>();
        for (Article article : articles) {
            if (article.getSectionId().equals(sectionId)) {
                found.add(article);
            }
        }
        boolean known = false;
        for (Section section : sections) {
            known |= section.getId().equals(sectionId);
        }
        deliver(callback, found, known ? null : "Section " + sectionId + " not found");
    }

    @Override
    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        final Article article = findArticle(articleId);
        deliver(callback, article, article == null ? "Article " + articleId + " not found" : null);
    }

    /** Articles holding every word of the query in their title or text; title hits first. */
    @Override
    public void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback) {
        final String[] words = search.query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        final List<SearchArticle> hits = new ArrayList<>();
        final List<SearchArticle> bodyHits = new ArrayList<>();
        for (Article article : articles) {
            final String title = article.getTitle().toLowerCase(Locale.ROOT);
            final String text = title + " " + article.getBody().replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT);
            boolean all = !words[0].isEmpty();
            boolean inTitle = true;
            for (String word : words) {
                all &= text.contains(word);
                inTitle &= title.contains(word);
            }
            if (all) {
                (inTitle ? hits : bodyHits).add(new SearchArticle(article));
            }
        }
        hits.addAll(bodyHits);
        deliver(callback, hits, null);
    }

    @Override
    public void upvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback) {
        vote(articleId, 1, callback);
    }

    @Override
    public void downvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback) {
        vote(articleId, -1, callback);
    }

    /** This user's vote replaces their earlier one on the same article. */
    private synchronized void vote(Long articleId, int value, ZendeskCallback<ArticleVote> callback) {
        final Article article = findArticle(articleId);
        if (article == null) {
            deliver(callback, null, "Article " + articleId + " not found");
            return;
        }
        final Integer before = myVotes.put(articleId, value);
        article.voteSum += value - (before == null ? 0 : before);
        deliver(callback, new ArticleVote(nextVoteId++, articleId, value), null);
    }

    @Override
    public synchronized void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        if (file == null || !file.isFile() || !file.canRead()) {
            deliver(callback, null, "File " + file + " can't be read");
            return;
        }
        final UploadResponse upload = new UploadResponse(UUID.randomUUID().toString(),
                new Attachment(fileName, mimeType, file.length()),
                new Date(System.currentTimeMillis() + UPLOAD_LIFETIME_MS));
        uploads.put(upload.getToken(), upload);
        deliver(callback, upload, null);
    }

    /** Files the ticket under the current identity; its upload tokens must be live. */
    @Override
    public synchronized void createRequest(CreateRequest form, ZendeskCallback<Request> callback) {
        if (form.description == null || form.description.trim().isEmpty()) {
            deliver(callback, null, "A ticket needs a description");
            return;
        }
        final List<Attachment> attached = new ArrayList<>();
        for (String token : form.attachments) {
            final UploadResponse upload = uploads.remove(token);
            if (upload == null || upload.getExpiresAt().getTime() < System.currentTimeMillis()) {
                deliver(callback, null, "Upload token " + token + " is unknown or expired");
                return;
            }
            attached.add(upload.getAttachment());
        }
        final Identity identity = Zendesk.INSTANCE.getIdentity();
        final Request request = new Request(String.valueOf(requests.size() + 1), form,
                identity == null ? null : identity.getEmail(), attached);
        requests.add(request);
        deliver(callback, request, null);
    }

    private boolean categoryExists(Long id) {
        for (Category category : categories) {
            if (category.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private Article findArticle(Long id) {
        for (Article article : articles) {
            if (article.getId().equals(id)) {
                return article;
            }
        }
        return null;
    }

    private <T> void deliver(ZendeskCallback<T> callback, T value, String error) {
        if (callback == null) {
            return;
        }
        main.post(() -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onError(new ErrorResponse(error));
            }
        });
    }
}
