/*
 * Screen contract for FillMilaRo: dialog, toast, message, close and save commands, along with an
 * Integer progress value, reach the view as LiveData, while the remaining methods let the screen
 * react to save clicks, detail navigation by TagKind, beacon items, pet details, progress and
 * going back.
 */
package app.milaro;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.ProgressToolbar;

import beacon.Beacon;

import base.BaseView;

import pairing.ui.TagKind;

public interface FillMilaRoView extends BaseView, ProgressToolbar.ProgressToolbarCallback {
    LiveData<ViewCommand.ResIdCommand> getDialogCommands();

    LiveData<Integer> getProgress();

    LiveData<ViewCommand.ShowListCommand> getToastCommands();

    LiveData<ViewCommand.ShowListCommand> getMessageCommands();

    LiveData<ViewCommand.ShowListCommand> getCloseCommands();

    LiveData<ViewCommand.DismissAll> getSaveCommands();

    void notifyDataChanged();

    void onSaveClicked();

    void openDetail(TagKind tagKind);

    void setItems(Beacon beacon);

    void showMessage(ViewCommand.ShowListCommand showListCommand);

    void showPetDetails(PetDetailsDto petDetailsDto);

    void showProgress();

    void goBack();

    /** The special care step is shown: progress, step and the Skip label. */
    void startSpecialCare();
}
