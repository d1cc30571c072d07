package app.petdetails;

import androidx.lifecycle.LiveData;

import app.safety.model.SafetyNumberEventData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

/**
 * What the safety-numbers screen (SetPetNordaTroFragment) asks of its view model: the pet details
 * view, plus the scanned-number event, the first view state and the screens to open.
 */
public interface SetPetNordaTroViewModel extends PetDetailsView {
    /** A number read by the camera scanner for one of the identifier fields. */
    default void handleSafetyNumberEvent(SafetyNumberEventData data) {
        showSafetyStatus(data);
    }

    /** Posts the screen's first state once its views exist. */
    default void dismissCommands() {
        onViewCreated();
    }

    void onViewCreated();

    /** The destinations the view model hands on (BaseViewModel.navigateCommands). */
    LiveData<ViewCommand.NavigateCommand> getNavigateCommands();

    default LiveData<ViewCommand.NavigateCommand> observeDestination() {
        return getNavigateCommands();
    }
}
