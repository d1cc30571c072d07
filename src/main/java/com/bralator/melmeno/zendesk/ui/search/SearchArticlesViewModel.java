/*
 * Runs help-center article searches and publishes the matching articles as a LiveData list. search
 * hands the query to the repository, and the result returns as a SearchArticlesEvent on the
 * EventBus. There the listener, registered in the constructor, unwraps each SearchArticle into its
 * Article before posting, or passes a failure to the base class. The listener is unregistered in
 * onCleared.
 */
package com.bralator.melmeno.zendesk.ui.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ApiResult;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.zendesk.events.SearchArticlesEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zendesk.ZendeskRepository;

import zendesk.support.Article;
import zendesk.support.SearchArticle;

public final class SearchArticlesViewModel extends BaseViewModel {
    
    private final ZendeskRepository repository;

    private final EventBus eventBus;

    private final Object eventListener = new EventListener();

    private final MutableLiveData<List<Article>> searchResults;

    public final LiveData<List<Article>> getSearchResults() {
        return searchResults;
    }

    public SearchArticlesViewModel(@NonNull ZendeskRepository zendeskRepository, @NonNull EventBus eventBus) {
        super();

        this.repository = zendeskRepository;

        this.eventBus = eventBus;

        this.searchResults = new MutableLiveData<>();

        eventBus.register(eventListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        eventBus.unregister(eventListener);
    }

    /**
     * Each call starts a new search, and results come back asynchronously; with several searches
     * in flight, observers are left with whichever list arrives last.
     */
    public final void search(@NonNull String searchQuery) {
        repository.searchArticles(searchQuery);
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class EventListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(@NonNull SearchArticlesEvent event) {
            final ApiResult<List<SearchArticle>> result = event.getResult();
            finishLoading();
            if (result instanceof ApiResult.Success) {
                final List<SearchArticle> data = ((ApiResult.Success<List<SearchArticle>>) result).getData();
                // A new list is built for each result, so an empty search posts an empty list
                // instead of keeping the previous matches.
                final ArrayList<Article> articles = new ArrayList<>();
                for (final SearchArticle item : data) {
                    // Keeps the order of the search results; with three hits, the posted list
                    // holds their three articles in the same order.
                    articles.add(item.getArticle());
                }
                searchResults.postValue(articles);
                return;
            }
            if (result instanceof ApiResult.Failure) {
                handleFailure((ApiResult.Failure) result);
                return;
            }
        }
    }
}
