/*
 * Declares what a pet-details screen exposes: four LiveData streams of ViewCommand values for
 * documents, export status, errors and navigation, and direct calls that show document names, pet
 * details and messages or hide progress.
 */
package exports;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

public interface PetDetailsView extends BaseView {
    LiveData<ViewCommand.DismissAll> observeDocuments();

    LiveData<ViewCommand.DismissAll> observeExportStatus();

    LiveData<ViewCommand.SetEnabledCommand> observeErrors();

    LiveData<ViewCommand.ShowListCommand> observeNavigation();

    void showDocumentNames(List<String> list);

    void showPetDetails(PetDetailsDto petDetailsDto);

    void hideProgress();

    void showMessage(String message);
}
