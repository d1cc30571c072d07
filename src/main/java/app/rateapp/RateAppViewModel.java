/*
 * Drives a three-state rate-app dialog. setAppId stores the id and moves to INITIAL. Each state
 * change records the state and posts title, body and button string ids. The left button turns
 * INITIAL into UNHAPPY and dismisses from UNHAPPY or HAPPY. The right button turns INITIAL into
 * HAPPY, and from UNHAPPY or HAPPY it posts support or store navigation and then dismisses. Every
 * step reports an AppReviewAction through the use case.
 */
package app.rateapp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.AppReviewAction;
import com.bralator.melmeno.social.ui.dialog.rate_app.RateAppDialogState;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;
import app.usecase.UseCase;

import java.util.concurrent.CancellationException;

public final class RateAppViewModel extends ViewModel implements RateAppContract {

    private final RateAppActionUseCase useCase;

    private final Job job = SupervisorKt.SupervisorJob(null);

    /**
     * Null until setAppId runs, and while null both button handlers do nothing.
     */
    private final MutableLiveData<RateAppDialogState> stateLiveData = new MutableLiveData();

    /**
     * Attached to every reported action. While null, reportAction sends nothing.
     */
    private final MutableLiveData<String> appIdLiveData = new MutableLiveData();

    private final EventLiveData<ViewCommand.ShowListCommand> titleCommand = new EventLiveData<>();

    private final EventLiveData<ViewCommand.ShowListCommand> bodyCommand = new EventLiveData<>();

    private final EventLiveData<ViewCommand.ShowListCommand> rightButtonCommand = new EventLiveData<>();

    private final EventLiveData<ViewCommand.ShowListCommand> leftButtonCommand = new EventLiveData<>();

    private final EventLiveData<ViewCommand.NavigateBack> dismissEvent = new EventLiveData<>();

    private final EventLiveData<ViewCommand.NavigateCommand> supportNavigation = new EventLiveData<>();

    private final EventLiveData<ViewCommand.NavigateCommand> rateStoreNavigation = new EventLiveData<>();

    public RateAppViewModel(RateAppActionUseCase useCase) {
        this.useCase = useCase;
    }

    private final void applyState(RateAppDialogState state) {
        // setValue updates the state synchronously, so the next click reads the new state at once,
        // while the four text commands are posted and reach observers later. This call must run on
        // the main thread.
        stateLiveData.setValue(state);
        postTitle(state);
        postBody(state);
        postLeftButton(state);
        postRightButton(state);
    }

    private final void postBody(RateAppDialogState state) {

        // INITIAL maps to the initial body, UNHAPPY to the unhappy body, and any other state, here
        // HAPPY, to the happy body.
        this.bodyCommand.postValue(new ViewCommand.ShowListCommand(state == RateAppDialogState.INITIAL ? R.string.RATE_APP_POPUP_INITIAL_BODY : state == RateAppDialogState.UNHAPPY ? R.string.RATE_APP_POPUP_UNHAPPY_BODY : R.string.RATE_APP_POPUP_HAPPY_BODY));
    }

    private final void postLeftButton(RateAppDialogState state) {

        this.leftButtonCommand.postValue(new ViewCommand.ShowListCommand(state == RateAppDialogState.INITIAL ? R.string.RATE_APP_POPUP_INITIAL_BUTTON_LEFT : state == RateAppDialogState.UNHAPPY ? R.string.RATE_APP_POPUP_UNHAPPY_BUTTON_LEFT : R.string.RATE_APP_POPUP_HAPPY_BUTTON_LEFT));

    }

    private final void postRightButton(RateAppDialogState state) {

        this.rightButtonCommand.postValue(new ViewCommand.ShowListCommand(state == RateAppDialogState.INITIAL ? R.string.RATE_APP_POPUP_INITIAL_BUTTON_RIGHT : state == RateAppDialogState.UNHAPPY ? R.string.RATE_APP_POPUP_UNHAPPY_BUTTON_RIGHT : R.string.RATE_APP_POPUP_HAPPY_BUTTON_RIGHT));

    }

    private final void postTitle(RateAppDialogState state) {

        this.titleCommand.postValue(new ViewCommand.ShowListCommand(state == RateAppDialogState.INITIAL ? R.string.RATE_APP_POPUP_INITIAL_TITLE : state == RateAppDialogState.UNHAPPY ? R.string.RATE_APP_POPUP_UNHAPPY_HEADER : R.string.RATE_APP_POPUP_HAPPY_TITLE));

    }

    private final void reportAction(AppReviewAction action) {

        // Reads the id stored by setAppId, so reports made before it are dropped.
        String value = this.appIdLiveData.getValue();
        if (value != null) {

            // Runs in viewModelScope on the default dispatcher. The result callback ignores the
            // outcome, so a failed report never changes the dialog.
            useCase.execute(new AppReviewRequest(value, action), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), result -> kotlin.Unit.INSTANCE);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.job.cancel((CancellationException) null);
    }

    @Override
    public void setAppId(@NonNull final String id) {
        // The id must be stored before reportAction, which reads it back to send VIEW.
        this.appIdLiveData.setValue(id);
        reportAction(AppReviewAction.VIEW);
        applyState(RateAppDialogState.INITIAL);
    }

    @Override
    public void onLeftButtonClick() {
        final var state = this.stateLiveData.getValue();
        // Clicks arriving before setAppId are ignored.
        if (state == null) {
            return;
        }
        // For example, a left click in INITIAL reports UNHAPPY and shows the unhappy texts; a
        // second left click reports UNHAPPY_CLOSE and dismisses.
        if (state == RateAppDialogState.INITIAL) {
            reportAction(AppReviewAction.UNHAPPY);
            applyState(RateAppDialogState.UNHAPPY);
        } else if (state == RateAppDialogState.UNHAPPY) {
            reportAction(AppReviewAction.UNHAPPY_CLOSE);
            // Dismissing leaves the state unchanged, so a further click would repeat this branch.
            dismissEvent.postValue(ViewCommand.NavigateBack.INSTANCE);
        } else if (state == RateAppDialogState.HAPPY) {
            reportAction(AppReviewAction.HAPPY_CLOSE);
            dismissEvent.postValue(ViewCommand.NavigateBack.INSTANCE);
        }
    }

    @Override
    public void onRightButtonClick() {
        final var state = this.stateLiveData.getValue();
        if (state == null)  {
            return;
        }
        if (state == RateAppDialogState.INITIAL) {
            reportAction(AppReviewAction.HAPPY);
            applyState(RateAppDialogState.HAPPY);
        } else if (state == RateAppDialogState.UNHAPPY) {
            reportAction(AppReviewAction.UNHAPPY_SUPPORT);
            // The support event carries CancelAction, and a dismiss is posted after it.
            supportNavigation.postValue(new ViewCommand.NavigateCommand(FragmentCommand.CancelAction.INSTANCE));
            dismissEvent.postValue(ViewCommand.NavigateBack.INSTANCE);
        } else if (state == RateAppDialogState.HAPPY) {
            reportAction(AppReviewAction.HAPPY_RATE);
            // The store event carries RateStoreDestination, followed by a dismiss.
            rateStoreNavigation.postValue(new ViewCommand.NavigateCommand(FragmentCommand.RateStoreDestination.INSTANCE));
            dismissEvent.postValue(ViewCommand.NavigateBack.INSTANCE);
        }
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getTitleText() {
        return this.titleCommand;
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getBodyText() {
        return this.bodyCommand;
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getRightButtonText() {
        return this.rightButtonCommand;
    }

    @Override
    public LiveData<ViewCommand.NavigateCommand> getSupportNavigation() {
        return this.supportNavigation;
    }

    @Override
    public LiveData<ViewCommand.NavigateCommand> getRateStoreNavigation() {
        return this.rateStoreNavigation;
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getLeftButtonText() {
        return this.leftButtonCommand;
    }

    @Override
    public LiveData<ViewCommand.NavigateBack> getDismissEvent() {
        return this.dismissEvent;
    }
}
