/*
 * Contract for choosing one of the user's pets. LiveData exposes the choosable items, pet details,
 * resource-id commands and dismiss commands. It also takes on the BaseView and pet-choice listener
 * roles.
 */
package telronia.ui2;

import androidx.lifecycle.LiveData;

import app.pet.holder.RalbeViaChoosePetListener;

import base.BaseView;

import com.bralator.melmeno.lost.data.RalbeViaChoosePetItem;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TelroNiaUserPetListViewModel extends BaseView, RalbeViaChoosePetListener {
    @NotNull
    LiveData<List<RalbeViaChoosePetItem>> getChoosePetItems();

    @NotNull
    LiveData<ViewCommand.ResIdCommand> getCommandEvents();

    @NotNull
    LiveData<PetDetailsDto> getPetDetails();

    @NotNull
    LiveData<ViewCommand.DismissAll> getNavigationCommands();

    void refresh();

    /** The list is shown again: loads it unless it is loaded. */
    default void refreshItems() {
    }
}
