package medical;

import android.text.Editable;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface MilaRoView extends BaseView {
    void save();

    void setNotes(Editable editable);

    void setSpecialCareEnabled(boolean enabled);

    void showPet(PetDetailsDto petDetailsDto);

    LiveData<ViewCommand.SetEnabledCommand> observeErrors();

    /**
     * Emits untyped Object values, so observers must check or cast each value before using it.
     */
    LiveData<Object> observeSpecialCareState();

    LiveData<ViewCommand.ShowListCommand> observeMessages();

    LiveData<ViewCommand.ShowListCommand> observeNavigation();

    LiveData<ViewCommand.SetProgressCommand> observeToolbarCommands();

    /** Posts the screen's title for the shown pet. */
    void updateTitle();

    /** Saving starts: the keyboard goes. */
    LiveData<Boolean> observeHideKeyboard();

    /** Saving ends: the form goes back to its top. */
    LiveData<Boolean> observeScrollToTop();
}
