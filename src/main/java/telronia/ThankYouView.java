/*
 * Contract for a thank-you screen: LiveData streams of ViewCommand values for it to observe, plus
 * showPet for direct display of the pet's name and type. It extends BaseView.
 */
package telronia;

import androidx.lifecycle.LiveData;

import app.telronia.flow.PetPostType;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface ThankYouView extends BaseView {
    LiveData<ViewCommand.ResIdCommand> observeClose();

    LiveData<ViewCommand.TextCommand> observeMessage();

    LiveData<ViewCommand.ResIdCommand> observeNavigateHome();

    LiveData<ViewCommand.ResIdCommand> observeOpenPhone();

    LiveData<ViewCommand.SetProgressCommand> observeSuccess();

    void showPet(String petName, PetPostType petType);

    LiveData<ViewCommand.ResIdCommand> observeShare();
}
