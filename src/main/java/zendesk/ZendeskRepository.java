/*
 * Wraps help-center, request and upload providers so that callers start a request and receive its
 * result as an event on an EventBus rather than as a return value. Each public method hands a
 * provider one of the callback objects built in the constructor. Each callback logs any error and
 * posts a matching event wrapping ApiResult.Success or ApiResult.Failure. Ticket submission is the
 * one multi-step path: sendTicket sets a submitting flag and optionally uploads a log file first.
 * The upload callback then builds the request from the stored ticket, and the request callback
 * clears the flag. A null provider makes its matching calls do nothing.
 */
package zendesk;

import app.core.ApiResult;

import com.bralator.melmeno.zendesk.dto.ArticleVoteType;
import com.bralator.melmeno.zendesk.dto.TicketDto;
import com.bralator.melmeno.zendesk.events.ArticleEvent;
import com.bralator.melmeno.zendesk.events.ArticleVoteEvent;
import com.bralator.melmeno.zendesk.events.ArticlesEvent;
import com.bralator.melmeno.zendesk.events.RequestEvent;
import com.bralator.melmeno.zendesk.events.SearchArticlesEvent;
import com.bralator.melmeno.zendesk.events.SectionsEvent;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import analytics.AnalyticsRepository;

import app.logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import com.bralator.melmeno.zendesk.events.CategoriesEvent;

import org.greenrobot.eventbus.EventBus;

import zendesk.support.Article;
import zendesk.support.ArticleVote;
import zendesk.support.Attachment;
import zendesk.support.Category;
import zendesk.support.CreateRequest;
import zendesk.support.HelpCenterProvider;
import zendesk.support.HelpCenterSearch;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.SearchArticle;
import zendesk.support.Section;
import zendesk.support.UploadProvider;
import zendesk.support.UploadResponse;

public final class ZendeskRepository {
    private final AnalyticsRepository analyticsRepository;
    private final EventBus eventBus;
    private final HelpCenterProvider helpCenterProvider;
    private final ZendeskCallback<Article> articleResult;
    private final ZendeskCallback<List<Article>> articlesResult;
    private final ZendeskCallback<List<Category>> categoriesResult;
    private final ZendeskCallback<Request> requestResult;
    private final RequestProvider requestProvider;
    private final ZendeskCallback<List<Section>> sectionsResult;
    private final ZendeskCallback<List<SearchArticle>> searchArticlesResult;
    /**
     * Ticket held between sendTicket and the upload callback, which reads it back to build the
     * request; set only on the log-file path and never cleared.
     */
    private TicketDto ticket;
    private final ZendeskCallback<UploadResponse> uploadResult;
    private final UploadProvider uploadProvider;
    private final ZendeskCallback<ArticleVote> voteResult;
    /**
     * Blocks overlapping submissions: set by sendTicket and cleared only in requestResult's
     * onSuccess and onError, so it stays true until the request provider answers.
     */
    private boolean submitting;

    public ZendeskRepository(final EventBus eventBus, final HelpCenterProvider helpCenterProvider, final RequestProvider requestProvider, final UploadProvider uploadProvider, final AnalyticsRepository analyticsRepository) {
        super();
        // Only the event bus and analytics repository are checked; any of the three providers may
        // be null, which is why every provider call below is guarded.
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(analyticsRepository, "analyticsRepository");
        // The list callbacks are declared with wildcard element types and cast through the raw
        // ZendeskCallback to the field's exact list type, because Java will not cast between those
        // two generic types directly.
        this.categoriesResult = (ZendeskCallback<List<Category>>) (ZendeskCallback) new ZendeskCallback<List<? extends Category>>() {
            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                Logger.logFormatted("ZendeskRepository", 5, "categoriesCallback: " + errorResponse.getReason());
                // Errors follow the same pattern in every callback: log at level 5, then wrap the
                // reason in a Throwable inside ApiResult.Failure, so subscribers get one event
                // type for both outcomes.
                ZendeskRepository.this.eventBus.post(new CategoriesEvent(new ApiResult.Failure(new Throwable(errorResponse.getReason()))));
            }

            public void onSuccess(final List<? extends Category> list) {
                Intrinsics.checkNotNullParameter(list, "categories");
                // Only a NoSuchElementException raised while posting is caught; it is logged as an
                // empty category list instead of reaching the provider.
                try {
                    ZendeskRepository.this.eventBus.post(new CategoriesEvent(new ApiResult.Success(list)));
                } catch (NoSuchElementException ex) {
                    Logger.logFormatted("ZendeskRepository", 5, "Categories list is empty");
                }
            }
        };
        this.sectionsResult = (ZendeskCallback<List<Section>>) (ZendeskCallback) new ZendeskCallback<List<? extends Section>>() {
            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                Logger.logFormatted("ZendeskRepository", 5, "sectionsCallback: " + errorResponse.getReason());
                ZendeskRepository.this.eventBus.post(new SectionsEvent(new ApiResult.Failure(new Throwable(errorResponse.getReason()))));
            }

            public void onSuccess(final List<? extends Section> list) {
                Intrinsics.checkNotNullParameter(list, "sections");
                ZendeskRepository.this.eventBus.post(new SectionsEvent(new ApiResult.Success(list)));
            }
        };
        this.searchArticlesResult = (ZendeskCallback<List<SearchArticle>>) (ZendeskCallback) new ZendeskCallback<List<? extends SearchArticle>>() {
            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                Logger.logFormatted("ZendeskRepository", 5, "searchArticlesCallback: " + errorResponse.getReason());
                ZendeskRepository.this.eventBus.post(new SearchArticlesEvent(new ApiResult.Failure(new Throwable(errorResponse.getReason()))));
            }

            public void onSuccess(final List<? extends SearchArticle> list) {
                Intrinsics.checkNotNullParameter(list, "searchArticles");
                ZendeskRepository.this.eventBus.post(new SearchArticlesEvent(new ApiResult.Success(list)));
            }
        };
        this.articlesResult = (ZendeskCallback<List<Article>>) (ZendeskCallback) new ZendeskCallback<List<? extends Article>>() {
            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                Logger.logFormatted("ZendeskRepository", 5, "articlesCallback: " + errorResponse.getReason());
                ZendeskRepository.this.eventBus.post(new ArticlesEvent(new ApiResult.Failure(new Throwable(errorResponse.getReason()))));
            }

            public void onSuccess(final List<? extends Article> list) {
                Intrinsics.checkNotNullParameter(list, "articles");
                ZendeskRepository.this.eventBus.post(new ArticlesEvent(new ApiResult.Success(list)));
            }
        };
        this.voteResult = new ZendeskCallback<ArticleVote>() {
            public void onSuccess(final ArticleVote articleVote) {
                Intrinsics.checkNotNullParameter(articleVote, "articleVote");
                ZendeskRepository.this.eventBus.post(new ArticleVoteEvent(new ApiResult.Success<>(articleVote)));
            }

            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                Logger.logFormatted("ZendeskRepository", 5, "voteCallback: " + errorResponse.getReason());
                ZendeskRepository.this.eventBus.post(new ArticleVoteEvent(new ApiResult.Failure(new Throwable(errorResponse.getReason()))));
            }
        };
        // On upload success, the token, attachment content type and expiry time in milliseconds go
        // to analytics, and then submission continues by creating the request from the stored
        // ticket with this upload's token attached.
        this.uploadResult = new ZendeskCallback<UploadResponse>() {
            public void onSuccess(final UploadResponse uploadResponse) {
                Intrinsics.checkNotNullParameter(uploadResponse, "uploadResponse");
                final AnalyticsRepository analyticsRepository = ZendeskRepository.this.analyticsRepository;
                final String logAction = "DEVELOP";
                // Three slots, one per analytics line; a missing attachment or expiry date is
                // concatenated as the text "null" rather than skipped.
                final String[] elements = {null, null, null};
                elements[0] = "UPLOAD SUCCESS, UPLOAD TOKEN = " + uploadResponse.getToken();
                final Attachment attachment = uploadResponse.getAttachment();
                elements[1] = "UPLOAD SUCCESS, UPLOAD ATTACHMENT CONTENT TYPE = " + ((attachment != null) ? attachment.getContentType() : null);
                final Date expiresAt = uploadResponse.getExpiresAt();
                elements[2] = "UPLOAD SUCCESS, UPLOAD ATTACHMENT EXPIRES DATE = " + ((expiresAt != null) ? Long.valueOf(expiresAt.getTime()) : null);
                analyticsRepository.logAction("LOG_FILE_UPLOAD", logAction, CollectionsKt.listOf(elements));
                ZendeskRepository.this.createZendeskRequest(ZendeskRepository.this.ticket, uploadResponse);
            }

            // A failed upload does not abort the ticket: the request is still created, only
            // without an attachment.
            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                Logger.logFormatted("ZendeskRepository", 5, "uploadCallback: " + errorResponse.getReason());
                ZendeskRepository.this.analyticsRepository.logAction("LOG_FILE_UPLOAD", "DEVELOP", CollectionsKt.listOf("UPLOAD ERROR, REASON = " + errorResponse.getReason()));
                ZendeskRepository.this.createZendeskRequest(ZendeskRepository.this.ticket, null);
            }
        };
        // Both outcomes clear submitting before posting, so a subscriber reacting to the
        // RequestEvent can call sendTicket again straight away.
        this.requestResult = new ZendeskCallback<Request>() {
            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                ZendeskRepository.this.submitting = false;
                Logger.logFormatted("ZendeskRepository", 5, "requestCallback: " + errorResponse.getReason());
                ZendeskRepository.this.eventBus.post(new RequestEvent(new ApiResult.Failure(new Throwable(errorResponse.getReason()))));
            }

            public void onSuccess(final Request request) {
                Intrinsics.checkNotNullParameter(request, "request");
                ZendeskRepository.this.submitting = false;
                ZendeskRepository.this.eventBus.post(new RequestEvent(new ApiResult.Success<>(request)));
            }
        };
        this.articleResult = new ZendeskCallback<Article>() {
            public void onError(final ErrorResponse errorResponse) {
                Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
                Logger.logFormatted("ZendeskRepository", 5, "articleCallback: " + errorResponse.getReason());
                ZendeskRepository.this.eventBus.post(new ArticleEvent(new ApiResult.Failure(new Throwable(errorResponse.getReason()))));
            }

            public void onSuccess(final Article article) {
                Intrinsics.checkNotNullParameter(article, "article");
                ZendeskRepository.this.eventBus.post(new ArticleEvent(new ApiResult.Success<>(article)));
            }
        };
        // The callbacks above read these fields through ZendeskRepository.this only when they are
        // invoked, so they see the values assigned here.
        this.eventBus = eventBus;
        this.helpCenterProvider = helpCenterProvider;
        this.requestProvider = requestProvider;
        this.uploadProvider = uploadProvider;
        this.analyticsRepository = analyticsRepository;
    }

    /**
     * Builds the request from the ticket's title, description and tags, adding the upload token as
     * the single attachment when an upload response is given. A null ticket posts a failed
     * RequestEvent instead, without touching submitting.
     */
    private final void createZendeskRequest(final TicketDto ticketDto, final UploadResponse uploadResponse) {
        if (ticketDto == null) {
            Logger.logFormatted("ZendeskRepository", 5, "TicketDto is null somehow!");
            this.eventBus.post(new RequestEvent(new ApiResult.Failure(new Throwable("TicketDto is null somehow!"))));
            return;
        }
        final CreateRequest createRequest = new CreateRequest();
        createRequest.setSubject(ticketDto.getTitle());
        createRequest.setDescription(ticketDto.getDescription());
        createRequest.setTags(ticketDto.getTags());
        if (uploadResponse != null) {
            createRequest.setAttachments(CollectionsKt.listOf(uploadResponse.getToken()));
        }
        final RequestProvider requestProvider = this.requestProvider;
        // With no request provider, nothing is sent and no RequestEvent is posted, so submitting
        // stays true.
        if (requestProvider != null) {
            requestProvider.createRequest(createRequest, this.requestResult);
        }
    }

    private final void downvote(final long n) {
        final HelpCenterProvider helpCenterProvider = this.helpCenterProvider;
        if (helpCenterProvider != null) {
            helpCenterProvider.downvoteArticle(n, this.voteResult);
        }
    }

    private final void upvote(final long n) {
        final HelpCenterProvider helpCenterProvider = this.helpCenterProvider;
        if (helpCenterProvider != null) {
            helpCenterProvider.upvoteArticle(n, this.voteResult);
        }
    }

    /**
     * Records a LOG_FILE_UPLOAD analytics action with no details, then uploads the file as
     * text/plain under a fixed .log name; the result arrives in uploadResult, which goes on to
     * create the request.
     */
    private final void uploadLogFile(final File file) {
        this.analyticsRepository.logAction("LOG_FILE_UPLOAD", "DEVELOP", null);
        final UploadProvider uploadProvider = this.uploadProvider;
        if (uploadProvider != null) {
            uploadProvider.uploadAttachment("Melmeno.log", file, "text/plain", this.uploadResult);
        }
    }

    /**
     * The get methods return nothing and pass n straight to the provider; results arrive only as
     * ArticleEvent, ArticlesEvent, CategoriesEvent or SectionsEvent on the bus.
     */
    public final void getArticle(final long n) {
        final HelpCenterProvider helpCenterProvider = this.helpCenterProvider;
        if (helpCenterProvider != null) {
            helpCenterProvider.getArticle(n, this.articleResult);
        }
    }

    public final void getArticles(final long n) {
        final HelpCenterProvider helpCenterProvider = this.helpCenterProvider;
        if (helpCenterProvider != null) {
            helpCenterProvider.getArticles(n, this.articlesResult);
        }
    }

    public final void getCategories() {
        final HelpCenterProvider helpCenterProvider = this.helpCenterProvider;
        if (helpCenterProvider != null) {
            helpCenterProvider.getCategories(this.categoriesResult);
        }
    }

    public final void getSections(final long n) {
        final HelpCenterProvider helpCenterProvider = this.helpCenterProvider;
        if (helpCenterProvider != null) {
            helpCenterProvider.getSections(n, this.sectionsResult);
        }
    }

    /**
     * Calls made while a submission is in flight are ignored. Without a log file, it records
     * LOG_FILE_READ_PROBLEM and creates the request directly from the argument. With a log file,
     * it uploads first and the request follows from the upload callback.
     */
    public final void sendTicket(final TicketDto ticketDto) {
        Intrinsics.checkNotNullParameter(ticketDto, "ticketDto");
        if (this.submitting) {
            return;
        }
        this.submitting = true;
        if (ticketDto.getLogFile() == null) {
            this.analyticsRepository.logAction("LOG_FILE_READ_PROBLEM", "DEVELOP", null);
            this.createZendeskRequest(ticketDto, null);
        }
        else {
            // Must be stored before the upload starts, because the upload callback builds the
            // request from this field, not from the argument.
            this.ticket = ticketDto;
            this.uploadLogFile(ticketDto.getLogFile());
        }
    }

    /**
     * YES goes to upvote and NO to downvote; both report through voteResult as an
     * ArticleVoteEvent, and a null provider makes the vote a no-op.
     */
    public final void vote(final long n, final ArticleVoteType articleVoteType) {
        Intrinsics.checkNotNullParameter(articleVoteType, "articleVoteType");
        switch (articleVoteType) {
            case YES:
                this.upvote(n);
                break;
            case NO:
                this.downvote(n);
                break;
        }
    }

    /**
     * The search carries only the query text; results post as SearchArticlesEvent.
     */
    public final void searchArticles(final String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        final HelpCenterProvider helpCenterProvider = this.helpCenterProvider;
        if (helpCenterProvider != null) {
            helpCenterProvider.searchArticles(new HelpCenterSearch.Builder().withQuery(query).build(), this.searchArticlesResult);
        }
    }
}
