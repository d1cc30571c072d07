/*
 * Turns map-screen calls into commands. showAltaFen and hideLoading navigate, navigateBack posts
 * DismissAll on a stream exposed as getNavigationCommands, and showUnfinishedWalkReminder posts a
 * pet id that endWalk later hands to WalkController.
 */
package com.bralator.melmeno.pet_map;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.walk.dto.AltaFenDto;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.core.EventLiveData;

import petmap.PetMapView;

import app.walk.WalkController;

public final class PetMapActivityViewModelImpl extends BaseViewModel implements PetMapView {

    @NonNull
    private final WalkController walkManager;

    /**
     * Kotlin lazy builds each stream on first getValue and then returns the same instance, so the
     * posting and observing methods share one stream.
     */
    private final Lazy<EventLiveData<ViewCommand.DismissAll>> dismissEvent =
            LazyKt.lazy(DismissEventFactory.INSTANCE);
    private final Lazy<EventLiveData<String>> petIdEvent = LazyKt.lazy(PetSelectEventFactory.INSTANCE);

    public PetMapActivityViewModelImpl(@NonNull WalkController walkManager) {
        this.walkManager = walkManager;
    }

    @Override
    public void showAltaFen(@NonNull AltaFenDto altaFenDto) {
        navigate(new FragmentCommand.WalkEvent(altaFenDto));
    }

    @Override
    public void showUnfinishedWalkReminder(@NonNull String petId) {
        // The pet id is posted on the stream that getUnfinishedWalkReminders returns.
        getPetIdEvent().postValue(petId);
    }

    /** Ends the walk that an unfinished-walk reminder named (the reminder dialog's confirm). */
    public void endWalk(@NonNull String petId) {
        walkManager.endWalk(petId);
    }

    private EventLiveData<ViewCommand.DismissAll> getDismissEvent() {
        return dismissEvent.getValue();
    }

    private EventLiveData<String> getPetIdEvent() {
        return petIdEvent.getValue();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state is done as a navigation to DismissAction.
        navigate(FragmentCommand.DismissAction.INSTANCE);
    }

    @Override
    public void navigateBack() {
        getDismissEvent().postValue(ViewCommand.DismissAll.INSTANCE);
    }

    @Override
    public LiveData<ViewCommand.DismissAll> getNavigationCommands() {
        return getDismissEvent();
    }

    @Override
    public LiveData<String> getUnfinishedWalkReminders() {
        // The observer receives the pet id that endWalk expects back.
        return getPetIdEvent();
    }

}
