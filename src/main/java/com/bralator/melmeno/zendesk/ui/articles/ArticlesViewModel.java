/*
 * Backs an article list screen with two independent flows: fetching articles and voting on one.
 * Each request goes to the repository, and its result returns on the EventBus as its own event
 * type. A separate listener handles each type: it ends loading, then either posts to the matching
 * LiveData or passes the failure to the base class. Both listeners are registered in the
 * constructor and unregistered in onCleared.
 */
package com.bralator.melmeno.zendesk.ui.articles;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ApiResult;
import app.core.EventLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.zendesk.dto.ArticleVoteType;
import com.bralator.melmeno.zendesk.events.ArticleVoteEvent;
import com.bralator.melmeno.zendesk.events.ArticlesEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zendesk.ZendeskRepository;

import zendesk.support.Article;
import zendesk.support.ArticleVote;

public final class ArticlesViewModel extends BaseViewModel {
    
    private final ZendeskRepository repository;

    private final EventBus eventBus;

    private final Object articlesListener = new ArticlesListener();

    private final Object voteListener = new VoteListener();

    private final MutableLiveData<List<Article>> articles;

    public final LiveData<List<Article>> getArticles() {
        return articles;
    }

    private final EventLiveData<ArticleVote> votes;

    public final LiveData<ArticleVote> getVotes() {
        return votes;
    }

    public ArticlesViewModel(@NonNull ZendeskRepository zendeskRepository, @NonNull EventBus eventBus) {
        super();

        this.repository = zendeskRepository;

        this.eventBus = eventBus;

        articles = new MutableLiveData<>();

        votes = new EventLiveData<>();

        eventBus.register(articlesListener);

        // Each listener subscribes to a single event type, so both registrations are needed;
        // without one, its results would never reach this view model.
        eventBus.register(voteListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        eventBus.unregister(articlesListener);

        eventBus.unregister(voteListener);
    }

    /**
     * Requests the article list for the given id from the repository; the answer arrives as an
     * ArticlesEvent and is posted to getArticles, not getVotes.
     */
    public final void loadVote(long id) {
        repository.getArticles(id);
    }

    /**
     * Sends a YES or NO vote for the article id; the resulting ArticleVote comes back as an
     * ArticleVoteEvent and is posted to getVotes.
     */
    public final void voteArticle(long id, @NonNull ArticleVoteType voteType) {
        repository.vote(id, voteType);
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class ArticlesListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(@NonNull ArticlesEvent event) {
            final ApiResult<List<Article>> result = event.getResult();
            // Both listeners call finishLoading before inspecting the result, so loading ends even
            // when the result is neither Success nor Failure.
            finishLoading();
            if (result instanceof ApiResult.Success) {
                articles.postValue(((ApiResult.Success<List<Article>>) result).getData());
                return;
            }
            if (result instanceof ApiResult.Failure) {
                handleFailure((ApiResult.Failure) result);
                return;
            }
        }
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class VoteListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(@NonNull ArticleVoteEvent event) {
            final ApiResult<ArticleVote> result = event.getResult();
            finishLoading();
            if (result instanceof ApiResult.Success) {
                votes.postValue(((ApiResult.Success<ArticleVote>) result).getData());
                return;
            }
            if (result instanceof ApiResult.Failure) {
                handleFailure((ApiResult.Failure) result);
                return;
            }
        }
    }
}
