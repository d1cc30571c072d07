/*
 * Supplies the help-center category list and navigation for the CategoryViewModel interface. Two
 * lazily created holders share the data: categoriesState caches the last successful list, and
 * categoriesEvents is what getCategories exposes to observers. refresh either asks the repository,
 * whose answer returns as a CategoriesEvent on the EventBus, or replays the cache. On success the
 * listener fills both holders. Clicks and retries become FragmentCommand navigations.
 */
package com.bralator.melmeno.zendesk.ui.categories;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ApiResult;
import app.core.EventLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;

import com.bralator.melmeno.zendesk.events.CategoriesEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.zendesk.help.CategoryViewModel;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zendesk.ZendeskRepository;

import zendesk.support.Category;

public final class CategoryViewModelImpl extends BaseViewModel implements CategoryViewModel {
    
    private final ZendeskRepository repository;

    private final EventBus eventBus;

    private final Object eventListener = new EventListener();

    /**
     * The raw Lazy values are cast to their LiveData types in the two private getters below.
     */
    private final Lazy categoriesState$delegate = LazyKt.lazy(CategoryLiveDataFactory.INSTANCE);

    private final Lazy categoriesEvents$delegate = LazyKt.lazy(CategoryEventsFactory.INSTANCE);

    private final EventLiveData<List<Category>> getCategoriesEvents() {
        return (EventLiveData) categoriesEvents$delegate.getValue();
    }

    private final MutableLiveData<List<Category>> getCategoriesState() {
        return (MutableLiveData) categoriesState$delegate.getValue();
    }

    @NonNull
    @Override
    public LiveData<List<Category>> getCategories() {
        // Observers get the event holder, not the cache, so they see only lists pushed by refresh
        // or by the listener.
        return getCategoriesEvents();
    }

    public CategoryViewModelImpl(@NonNull ZendeskRepository zendeskRepository, @NonNull EventBus eventBus) {
        super();
        this.repository = zendeskRepository;

        this.eventBus = eventBus;

        eventBus.register(eventListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        eventBus.unregister(eventListener);

        final MutableLiveData<List<Category>> categoriesState = this.getCategoriesState();
        // Reading the state here creates the lazy holder if it was never used, then drops any
        // cached list.
        categoriesState.setValue(null);
    }

    @Override
    public void refresh() {
        final Collection<Category> value = getCategoriesState().getValue();
        // A null or [] cached value requests from the repository, while [a, b] replays the cached
        // list with no request.
        if (value == null || value.isEmpty()) {
            repository.getCategories();
        } else {
            final List<Category> categories = getCategoriesState().getValue();
            if (categories != null) {
                getCategoriesEvents().postValue(categories);
            }
        }
    }

    @Override
    public void onCategoryClicked(@NonNull Category category) {
        // Categories without an id cause no navigation; a category with id 42 sends an IdEvent
        // carrying 42.
        final Long id = category.getId();
        if (id != null) {
            navigate(new FragmentCommand.IdEvent(id));
        }
    }

    @Override
    public void onRetry() {
        // Retry does not reload data; it only navigates back through the BackTarget command.
        navigate(FragmentCommand.BackTarget.INSTANCE);
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class EventListener {

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(@NonNull CategoriesEvent event) {
            final ApiResult<List<Category>> result = event.getResult();
            finishLoading();
            if (result instanceof ApiResult.Success) {
                final ApiResult.Success<List<Category>> success = (ApiResult.Success<List<Category>>) result;
                // The list goes both to observers through postValue and into the cache through
                // setValue, so the next refresh replays it without a request. Calling setValue
                // directly is allowed because MAIN_ORDERED delivers this event on the main thread.
                getCategoriesEvents().postValue(success.getData());
                getCategoriesState().setValue(success.getData());
                return;
            }
            if (result instanceof ApiResult.Failure) {
                handleFailure((ApiResult.Failure) result);
                return;
            }
        }
    }
}
