/*
 * Holds the help-center sections for a screen and asks the repository for them. A caller sets the
 * selected section id, and onResume uses that id to request sections. The results arrive later,
 * asynchronously, as a SectionsEvent on the EventBus. The inner subscriber handles each event by
 * posting the list to the sections LiveData or by showing a network error. The subscriber is
 * registered in the constructor and unregistered in onCleared, so it is attached for the view
 * model's lifetime.
 */
package com.bralator.melmeno.zendesk.ui.sections;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.zendesk.events.SectionsEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core.ApiResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zendesk.ZendeskRepository;
import zendesk.support.Section;

public final class SectionsViewModel extends BaseViewModel {
    private final ZendeskRepository zendeskRepository;
    private final EventBus eventBus;

    /**
     * The holder is created on first access. Until setSectionId is called its value is null, so
     * onResume requests nothing.
     */
    private final Lazy<MutableLiveData<Long>> selectedSectionId = LazyKt.lazy(LongLiveDataFactory.INSTANCE);
    private final MutableLiveData<List<Section>> sections = new MutableLiveData<>();
    private final Object eventSubscriber;
    
    public SectionsViewModel(ZendeskRepository zendeskRepository, EventBus eventBus) {
        super();
        this.zendeskRepository = zendeskRepository;
        this.eventBus = eventBus;
        this.eventSubscriber = new EventSubscriber();
        // Registration happens before any observer attaches. LiveData keeps its latest value, so
        // observers that attach later still receive a result that was posted early.
        this.eventBus.register(this.eventSubscriber);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // If this call were missing, the bus would keep a reference to the inner subscriber, and
        // through it to this cleared view model.
        this.eventBus.unregister(this.eventSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        Long sectionId = selectedSectionIdLiveData().getValue();
        if (sectionId != null) {
            // The sections are read only from the SectionsEvent handled below, never from this
            // call.
            this.zendeskRepository.getSections(sectionId);
        }
    }

    private final MutableLiveData<Long> selectedSectionIdLiveData() {
        // This cast is unchecked, but the lazy holder only ever yields the factory's
        // MutableLiveData<Long>.
        return (MutableLiveData) this.selectedSectionId.getValue();
    }

    public final void setSectionId(long sectionId) {
        selectedSectionIdLiveData().setValue(sectionId);
    }

    public final LiveData<List<Section>> getSections() {
        return this.sections;
    }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class EventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public final void onEvent(SectionsEvent event) {
            ApiResult result = event.getResult();
            // Progress is hidden for every event, before the branch. Results that are neither
            // Success nor Failure leave the sections LiveData unchanged.
            SectionsViewModel.this.hideRequestProgress();
            if (result instanceof ApiResult.Success) {
                // The cast assumes that Success data is a List of Section. postValue queues the
                // update for a later pass of the main loop, even though MAIN_ORDERED delivery
                // already runs here on the main thread.
                SectionsViewModel.this.sections.postValue((List) ((ApiResult.Success) result).getData());
            } else {
                if (result instanceof ApiResult.Failure) {
                    SectionsViewModel.this.showNetworkError((ApiResult.Failure) result);
                }

            }
        }
    }
}
