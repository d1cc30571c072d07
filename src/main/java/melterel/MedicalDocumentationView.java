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

/**
 * Also a Toolbar.ToolbarCallback, so every implementation must handle toolbar events too.
 */
public interface MedicalDocumentationView extends BaseView, Toolbar.ToolbarCallback {
    void clearSelection();

    void dismissDialog();

    void hideLoading();

    LiveData<ViewCommand.SetMarginsCommand> observeDialogCommands();

    /**
     * Delete, export and share all emit ViewCommand.DismissAll, so observers tell them apart only
     * by which stream fired.
     */
    LiveData<ViewCommand.DismissAll> observeDeleteCommands();

    LiveData<ViewCommand.ShowTextCommand> observeActions();

    LiveData<ViewCommand.DismissAll> observeExportCommands();

    LiveData<MedicalRecordDto> observeRecord();

    LiveData<MedicalRecordDto> observeRecordDraft();

    LiveData<ViewCommand.ShowListCommand> observeCommands();

    LiveData<ViewCommand.DismissAll> observeShareCommands();

    LiveData<ViewCommand.ShowPopupCommand> observeToasts();

    LiveData<String> observeTitle();

    LiveData<Action> observeUiState();

    void onBackPressed();

    void navigateBack();

    void onExportClicked();

    void renderState(Action action);

    void restoreState(Bundle bundle);

    void setLoading(boolean loading);

    void shareRecord(MedicalRecordDto medicalRecordDto);

    void showExportDialog();

    void showMessage(String message);

    void showPetDetails(PetDetailsDto petDetailsDto);

    void showRecordDetails(MedicalRecordDto medicalRecordDto);

    void showValidationErrors(List<String> list);
}
