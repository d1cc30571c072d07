/*
 * Exposes the pet list and the selected pet as LiveData, and receives row selections as a
 * PetListener.
 */
package cyrinex;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import java.util.List;

import base.BaseView;

public interface PetListViewModel extends BaseView, PetListener{
    LiveData<List<PetDetailsDto>> getPets();
    LiveData<PetDetailsDto> getSelectedPet();
}
