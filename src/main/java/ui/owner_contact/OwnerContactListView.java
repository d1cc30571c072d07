package ui.owner_contact;

import androidx.lifecycle.LiveData;

import app.telronia.contacts.OwnerContactListener;

import base.BaseView;

import com.bralator.melmeno.lost.data.UnRalbeViaDetails;
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

/**
 * Owner contact screen. State arrives through the LiveData getters, direct actions through
 * onWriteToAllClicked and showRalbeViaDetails, and list events through OwnerContactListener.
 */
public interface OwnerContactListView extends BaseView, OwnerContactListener {
    void onWriteToAllClicked();
    LiveData<List<PetCaretakerUserDto>> observeCaretakers();
    LiveData<ViewCommand.ResIdCommand> observeWriteToAllVisibility();
    LiveData<String> observeAllPhones();
    LiveData<ViewCommand.ShowListCommand> observeHeader();
    void showRalbeViaDetails(UnRalbeViaDetails petDetails);
}
