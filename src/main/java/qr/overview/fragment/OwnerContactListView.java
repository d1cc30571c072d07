/*
 * Contract for a screen listing owner and caretaker contacts: LiveData streams deliver the
 * caretaker list and ViewCommand values for the screen to observe, and showOwnerName and
 * restoreState are direct calls. It also extends BaseView and OwnerContactListener, so an
 * implementation must handle that listener's callbacks too.
 */
package qr.overview.fragment;

import androidx.lifecycle.LiveData;

import app.telronia.contacts.OwnerContactListener;

import base.BaseView;

import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

public interface OwnerContactListView extends BaseView, OwnerContactListener {
    LiveData<ViewCommand.ResIdCommand> observeCall();

    /**
     * The one stream carrying data, a list of PetCaretakerUserDto, rather than a ViewCommand.
     */
    LiveData<List<PetCaretakerUserDto>> observeCaretakers();

    LiveData<ViewCommand.ShowTextCommand> observeEmail();

    LiveData<ViewCommand.ImageLoadCommand> observeError();

    LiveData<ViewCommand.ResIdCommand> observeNavigation();

    LiveData<ViewCommand.ShowListCommand> observeDismiss();

    LiveData<ViewCommand.ResIdCommand> observeShare();

    LiveData<ViewCommand.ShowTextCommand> observeLoading();

    LiveData<ViewCommand.ShowTextCommand> observeMessage();

    LiveData<ViewCommand.ResIdCommand> observeSelection();

    LiveData<ViewCommand.ShowTextCommand> observeToast();

    void showOwnerName(String name);

    /** Shows again what was loaded before, or loads it. */
    void restoreState();
}
