package app.petlist2;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.common.models.SmallPet;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import app.pet3.PetContext;

import app.tag.type.PetTagType;

/**
 * Extends PetClickListener, so an implementation of this view also receives row clicks by
 * position.
 */
public interface PetListView extends BaseView, PetClickListener {
    // LiveData Getters
    LiveData<ViewCommand.ShowListCommand> getCommands();
    LiveData<List<SmallPet>> getSmallPets();
    LiveData<PetTagType> getSelectedPet();
    LiveData<PetContext> getState();
    // Methods
    void showPets(List<PetDetailsDto> pets);
    void showDetails(PetTagType selectedPet);
    void hideLoading();

    /** Sets the sheet up once its views exist (title, pets). */
    void onViewCreated();

    /** The sheet is to close (BaseViewModel.dismissDialog). */
    LiveData<kotlin.Unit> getBaseDialogEvents();
}
