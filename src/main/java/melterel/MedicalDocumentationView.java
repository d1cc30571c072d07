/*
 * Declares the contract a medical documentation screen implements, on top of BaseView and the
 * toolbar callback. It works in two directions. The observe methods return LiveData streams of
 * view commands, records, record ids and Actions for the screen to watch. The void methods are
 * commands called on the screen, such as rendering an Action, toggling loading, showing details,
 * sharing, or opening the export and add flows.
 */
package melterel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.actions2.Action;

import base.BaseView;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

public interface MedicalDocumentationView extends BaseView, Toolbar.ToolbarCallback {
    void showErrorState();

    void onRecordDetailsShown();

    void hideLoading();

    LiveData<ViewCommand.SetMarginsCommand> observeToolbarCommands();

    /**
     * Select all, export complete and deselect all emit ViewCommand.DismissAll, so observers tell them apart only
     * by which stream fired.
     */
    LiveData<ViewCommand.DismissAll> observeSelectAll();

    LiveData<ViewCommand.ShowTextCommand> observeRecordTitles();

    LiveData<ViewCommand.DismissAll> observeExportComplete();

    /**
     * Carries a whole MedicalRecordDto, the same type that showRecordDetails and shareRecord
     * accept.
     */
    LiveData<MedicalRecordDto> observeRecordToOpen();

    LiveData<MedicalRecordDto> observeRecordNotDeleted();

    LiveData<ViewCommand.ShowListCommand> observeTitles();

    LiveData<ViewCommand.DismissAll> observeDeselectAll();

    LiveData<ViewCommand.ShowPopupCommand> observeDeleteConfirmations();

    LiveData<String> observeDeletedRecordIds();

    /**
     * Emits the Action type that renderState consumes.
     */
    LiveData<Action> observeActions();

    void onBackPressed();

    void navigateBack();

    void openAddRecord();

    void renderState(Action action);

    /**
     * Receives a platform Bundle, the container Android uses for saved instance state.
     */
    void restoreState(Bundle bundle);

    void setLoading(boolean loading);

    void shareRecord(MedicalRecordDto medicalRecordDto);

    void onExportSucceeded();

    void deleteDraft(String message);

    void showPetDetails(PetDetailsDto petDetailsDto);

    void showRecordDetails(MedicalRecordDto medicalRecordDto);

    void openExport(List<String> list);
}
