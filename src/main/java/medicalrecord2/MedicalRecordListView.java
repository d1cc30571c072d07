package medicalrecord2;

import androidx.lifecycle.LiveData;

import app.actions2.Action;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import callbacks.ResultCallback;

import java.util.List;

import base.BaseView;

import app.recordlist.RecordClickListener;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import ui.medical_records.TypedBinding;

/**
 * Implementers must also meet the BaseView, ResultCallback and RecordClickListener contracts.
 * State and one-off commands reach the UI as LiveData.
 */
public interface MedicalRecordListView extends BaseView, ResultCallback, RecordClickListener {
   void showRecordDetails(MedicalRecordDto record);

   LiveData<ViewCommand.ObjectUpdate> observeSaveCommand();

   /**
    * LiveData holds no value until one is set, so getValue() can return null before the first
    * update.
    */
   LiveData<Boolean> isLoading();

   LiveData<MedicalRecordDto> observeRecord();

   LiveData<ViewCommand.ResIdCommand> observeErrorCommand();

   LiveData<ViewCommand.DismissAll> observeDialogCommand();

   /**
    * refreshRecords, loadRecords and retry are separate entry points. The interface does not say
    * how they differ, so callers should not treat them as one.
    */
   void refreshRecords();

   void openPetDetails(PetDetailsDto petDetails);

   void shareRecord(MedicalRecordDto record);

   LiveData<List<String>> observeRecordTitles();

   LiveData<ViewCommand.ResIdCommand> observeToastCommand();

   LiveData<ViewCommand.SetProgressCommand> observeFinishCommand();

   void openSortOptions(Action action);

   void showEmptyState();

   LiveData<List<TypedBinding>> observeRecordItems();

   LiveData<ViewCommand.ObjectUpdate> observeShareCommand();

   LiveData<ViewCommand.ShowListCommand> observeNavigateCommand();

   LiveData<ViewCommand.ResIdCommand> observeMessageCommand();

   LiveData<ViewCommand.ResIdCommand> observeProgressCommand();

   LiveData<ViewCommand.SetEnabledCommand> observeRefreshCommand();

   void loadRecords();

   LiveData<ViewCommand.ShowListCommand> observeSnackbarCommand();

   void shareSelectedRecords();

   void searchRecords(String query);

   void dismissSheet();

   LiveData<List<MedicalRecordCategoryDisplayable>> observeFilters();

   void showLoading();

   LiveData<ViewCommand.SetProgressCommand> observeBackCommand();

   void retry();
}
