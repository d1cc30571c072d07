/*
 * Base for the add-pet flow steps. It holds the pet details and a done flag and pushes four button
 * or command values to the screen through event streams. Subclasses supply the primary, secondary
 * and tertiary commands, while the right button is derived here from the done flag. refreshEvents
 * posts all four and is reached from onViewReady, start and restoreState, so updatePetDetails must
 * run before these for the right button to match the flag. A Job is cancelled when the view model
 * is cleared.
 */
package com.bralator.melmeno.pet.add_flow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.ApiResult;
import app.core.EventLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class AddPetFlowBaseViewModel extends BaseViewModel {
    private final MutableLiveData<PetDetailsDto> petDetails;
    private final MutableLiveData<Boolean> doneFlag;
    /**
     * Posted by subclasses through getMutablePetDetails and observed through getPetDetailsEvent;
     * nothing in this class posts to it.
     */
    private final EventLiveData<PetDetailsDto> petDetailsEvent;
    private final EventLiveData<ViewCommand.ResIdCommand> primaryCommandEvent;
    /**
     * Unlike the other buttons, this value comes from buildNextButton, not from a subclass.
     */
    private final EventLiveData<ViewCommand.ShowListCommand> rightButtonEvent;
    private final EventLiveData<ViewCommand.ShowListCommand> secondaryButtonEvent;
    private final EventLiveData<ViewCommand.ResIdCommand> tertiaryCommandEvent;

    public AddPetFlowBaseViewModel() {
        super();
        this.petDetails = new MutableLiveData<>();
        this.doneFlag = new MutableLiveData<>();
        this.petDetailsEvent = new EventLiveData<>();
        this.primaryCommandEvent = new EventLiveData<>();
        this.rightButtonEvent = new EventLiveData<>();
        this.secondaryButtonEvent = new EventLiveData<>();
        this.tertiaryCommandEvent = new EventLiveData<>();
    }

    /** The step's own jobs, cancelled with cancelJobs when the view model is cleared. */
    protected final Job job = JobKt.Job(null);

    public abstract ViewCommand.ShowListCommand createSecondaryButton();

    public abstract ViewCommand.ResIdCommand createPrimaryCommand();

    public abstract ViewCommand.ResIdCommand createTertiaryCommand();

    @Override
    public void onViewReady() {
        super.onViewReady();
        this.refreshEvents();
    }

    /**
     * Both values are set with setValue, so this runs on the main thread. The events are not
     * refreshed, so the right button keeps its old label until refreshEvents runs.
     */
    public void updatePetDetails(PetDetailsDto petDetailsDto, boolean doneFlag) {
        Intrinsics.checkNotNullParameter(petDetailsDto, "petDetailsDto");
        this.getPetDetails().setValue(petDetailsDto);
        this.getDoneFlag().setValue(doneFlag);
    }

    protected void refreshEvents() {
        // Each call creates fresh commands from the subclass, so a screen that re-observes gets
        // the current labels.
        this.secondaryButtonEvent.postValue(this.createSecondaryButton());
        this.rightButtonEvent.postValue(this.buildNextButton());
        this.primaryCommandEvent.postValue(this.createPrimaryCommand());
        this.tertiaryCommandEvent.postValue(this.createTertiaryCommand());
    }

    private final ViewCommand.ShowListCommand buildNextButton() {
        // Comparing with Boolean.TRUE makes an unset (null) flag count as not done: null or false
        // gives COMMON_NEXT, and only true gives COMMON_DONE.
        boolean isDone = Intrinsics.areEqual(this.getDoneFlag().getValue(), Boolean.TRUE);
        return new ViewCommand.ShowListCommand(isDone ? com.bralator.melmeno.R.string.COMMON_DONE
                : com.bralator.melmeno.R.string.COMMON_NEXT, null);
    }

    /** Sends the step's value for the pet; a step without a request of its own does nothing. */
    public void save() {
    }

    /** The form screen starts the step once the pet details are handed in (PetFormFragment). */
    public void start() {
        restoreState();
    }

    protected void cancelJobs() {
        // Cancelling a parent Job also cancels its child coroutines, and the null argument means
        // no cause is given.
        job.cancel((java.util.concurrent.CancellationException) null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Jobs are cancelled after the base class's own cleanup has run.
        cancelJobs();
    }

    /** Shows the state again for the pet details already held (the view was recreated). */
    public void restoreState() {
        refreshEvents();
    }

    protected void handleError(ApiResult.Failure failure) {
        // Hands the failure to the base class's handleFailure, and subclasses can override this to
        // handle it differently.
        handleFailure(failure);
    }

    protected MutableLiveData<PetDetailsDto> getPetDetails() {
        return this.petDetails;
    }

    /**
     * The writable side of getPetDetailsEvent, open only to subclasses.
     */
    protected final EventLiveData<PetDetailsDto> getMutablePetDetails() {
        return this.petDetailsEvent;
    }

    public final LiveData<PetDetailsDto> getPetDetailsEvent() {
        return this.petDetailsEvent;
    }

    public final LiveData<ViewCommand.ResIdCommand> getPrimaryCommandEvent() {
        return this.primaryCommandEvent;
    }

    public final LiveData<ViewCommand.ResIdCommand> getTertiaryCommandEvent() {
        return this.tertiaryCommandEvent;
    }

    protected MutableLiveData<Boolean> getDoneFlag() {
        return this.doneFlag;
    }

    /**
     * Reposts only the primary command, for a subclass whose state changes just that one button.
     */
    protected void refreshPrimaryCommand() {
        this.primaryCommandEvent.postValue(this.createPrimaryCommand());
    }

    public final LiveData<ViewCommand.ShowListCommand> getSecondaryButtonEvent() {
        return this.secondaryButtonEvent;
    }

    public final LiveData<ViewCommand.ShowListCommand> getRightButtonEvent() {
        return this.rightButtonEvent;
    }
}
