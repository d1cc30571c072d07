/*
 * Loads one help-center article through the repository and publishes it as LiveData. loadArticle
 * only starts the request. The result comes back later as an ArticleEvent on the EventBus. The
 * inner listener, registered in the constructor and unregistered in onCleared, turns that event
 * into either a posted article or a failure handled by the base class.
 */
package com.bralator.melmeno.zendesk.ui.articles;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ApiResult;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.zendesk.events.ArticleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zendesk.ZendeskRepository;

import zendesk.support.Article;

public final class ArticleViewModel extends BaseViewModel {
    
    private final ZendeskRepository repository;
    
    private final EventBus eventBus;

    private final Object eventListener = new EventListener();

    private final MutableLiveData<Article> article;

    public final LiveData<Article> getArticleData() {
        return article;
    }

    public ArticleViewModel(@NonNull ZendeskRepository zendeskRepository, @NonNull EventBus eventBus) {
        super();

        this.repository = zendeskRepository;

        this.eventBus = eventBus;

        article = new MutableLiveData<>();

        
        // EventBus keeps a reference to every registered subscriber, so the matching unregister in
        // onCleared is what lets this view model be released.
        eventBus.register(eventListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        
        eventBus.unregister(eventListener);
    }

    /**
     * Returns nothing; the article arrives later through the listener, so callers observe
     * getArticleData rather than waiting on this call.
     */
    public final void loadArticle(long id) {
        repository.getArticle(id);
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class EventListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(@NonNull ArticleEvent event) {
            final ApiResult<Article> result = event.getResult();
            // Loading ends for every result, including one that is neither Success nor Failure;
            // such a result is otherwise ignored.
            finishLoading();
            if (result instanceof ApiResult.Success) {
                // postValue hands the article to the main thread, and if several are posted before
                // it runs, observers see only the latest.
                article.postValue(((ApiResult.Success<Article>) result).getData());
                return;
            }
            if (result instanceof ApiResult.Failure) {
                handleFailure((ApiResult.Failure) result);
                return;
            }
        }
    }
}
