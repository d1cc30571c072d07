/*
 * Declares the medical-record list screen contract, joining BaseView with result and record-click
 * callbacks. Void methods take records, pet details, a query or an Action. The observe methods
 * return LiveData of records, titles, list bindings, category displayables and ViewCommand values
 * for the screen to follow.
 */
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

public interface MedicalRecordListView extends BaseView, ResultCallback, RecordClickListener {
   void showRecordDetails(MedicalRecordDto record);

   /**
    * Record selection and category selection both arrive as ViewCommand.ObjectUpdate values.
    */
   LiveData<ViewCommand.ObjectUpdate> observeRecordSelection();

   /**
    * Unlike the other streams, this one has no observe prefix, but it still returns a LiveData of
    * Boolean.
    */
   LiveData<Boolean> isLoading();

   LiveData<MedicalRecordDto> observeRecord();

   LiveData<ViewCommand.ResIdCommand> observeNoResultsVisibility();

   LiveData<ViewCommand.DismissAll> observeNetworkFailure();

   void refreshRecords();

   void openPetDetails(PetDetailsDto petDetails);

   void shareRecord(MedicalRecordDto record);

   LiveData<List<String>> observeRecordTitles();

   LiveData<ViewCommand.ResIdCommand> observeAddButtonVisibility();

   /**
    * Both add-button backgrounds, this one and the one for the add-first button, arrive as
    * SetProgressCommand values.
    */
   LiveData<ViewCommand.SetProgressCommand> observeAddButtonBackground();

   void openSortOptions(Action action);

   void showEmptyState();

   LiveData<List<TypedBinding>> observeRecordItems();

   LiveData<ViewCommand.ObjectUpdate> observeCategorySelection();

   LiveData<ViewCommand.ShowListCommand> observeShareButtonText();

   LiveData<ViewCommand.ResIdCommand> observeEmptyListVisibility();

   LiveData<ViewCommand.ResIdCommand> observeShareButtonVisibility();

   /**
    * The share button's visibility, text and enabled state come from three separate streams.
    */
   LiveData<ViewCommand.SetEnabledCommand> observeShareButtonEnabled();

   void loadRecords();

   LiveData<ViewCommand.ShowListCommand> observeEmptyListText();

   void shareSelectedRecords();

   void searchRecords(String query);

   void dismissSheet();

   LiveData<List<MedicalRecordCategoryDisplayable>> observeFilters();

   void showLoading();

   LiveData<ViewCommand.SetProgressCommand> observeAddFirstButtonBackground();

   void retry();
}
