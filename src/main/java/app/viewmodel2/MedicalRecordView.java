/*
 * Declares the contract for a medical record form. Imperative calls drive the form, such as
 * filling a record, binding a pet, enabling buttons and reporting save results. LiveData streams
 * carry UI state and one-shot commands. It widens BaseView with file-list, toolbar, result and
 * info-action callbacks, so a single implementer answers all of them.
 */
package app.viewmodel2;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import app.actions2.Action;
import app.dialog.InfoActionCallback;
import app.file.list.MelmenoFileListener;
import app.upload.MelmenoFile;
import app.upload2.UploadFileInfo;
import app.upload2.UploadResult;
import callbacks.ResultCallback;
import base.BaseView;
import medicalrecord.category.MedicalRecordCategoryDisplayable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MedicalRecordView extends BaseView, MelmenoFileListener, Toolbar.ToolbarCallback,
  ResultCallback, InfoActionCallback {
  void showImagePicker(Action action);

  /**
   * Takes a list of Uri; the wildcard accepts a List of any Uri subtype.
   */
  void addImages(List<? extends Uri> bitmaps);

  void fillRecord(MedicalRecordDto record);

  void selectPet(long petId);

  void openGallery();

  void showItem(UploadFileInfo item);

  void bindPet(PetDetailsDto pet);

  void showMessage(String givenBy);

  void showTitle(String name);

  /**
   * Save and cancel are set independently, so one can be enabled while the other is not.
   */
  void setButtonsEnabled(boolean saveEnabled, boolean cancelEnabled);

  void showError(String error);

  /**
   * The result is annotated NotNull, so implementations may rely on it being present.
   */
  void showSaveResult(@NotNull UploadResult result);

  void clearForm();

  void setSubmitting(boolean isSubmitting);

  void dismiss();

  /**
   * The removed, updated and added streams each carry a single MelmenoFile per emission, while
   * getItems carries the whole list.
   */
  LiveData<MelmenoFile> getRemovedFiles();

  LiveData<MedicalRecordDto> getRecord();

  LiveData<MelmenoFile> getUpdatedFiles();

  LiveData<MelmenoFile> getAddedFiles();

  LiveData<List<MelmenoFile>> getItems();

  LiveData<List<MedicalRecordCategoryDisplayable>> getCategoryList();

  LiveData<ViewCommand.ShowTextCommand> getSummaryTexts();

  LiveData<ViewCommand.SetProgressCommand> getNotesBackgrounds();

  LiveData<ViewCommand.SetProgressCommand> getVisitNameBackgrounds();

  LiveData<ViewCommand.ObjectUpdate> getCategoryUpdates();

  /**
   * getSaveEnabled and getAttachPhotoEnabled carry SetEnabledCommand values, apart from the
   * setButtonsEnabled call above.
   */
  LiveData<ViewCommand.SetEnabledCommand> getSaveEnabled();

  LiveData<ViewCommand.SetEnabledCommand> getAttachPhotoEnabled();

  LiveData<ViewCommand.ShowListCommand> getCommands();

  LiveData<ViewCommand.ShowTextCommand> getVisitNameTexts();

  LiveData<ViewCommand.ShowTextCommand> getClinicNameTexts();

  LiveData<ViewCommand.ShowListCommand> getSaveButtonTexts();

  LiveData<ViewCommand.DismissAll> getHeaderShows();

  LiveData<ViewCommand.ShowTextCommand> getNotesTexts();

  /**
   * Camera permission requests arrive as commands for the screen to act on.
   */
  LiveData<ViewCommand.PermissionsRequest> getCameraPermissionRequests();

  /**
   * The status message is a plain String stream, unlike the command-typed streams around it.
   */
  LiveData<String> getStatusMessage();

  LiveData<ViewCommand.ShowListCommand> getHeaderMessages();

  LiveData<ViewCommand.ShowPopupCommand> getPopupCommands();

  LiveData<ViewCommand.ShowListCommand> getVisitNameHints();

  LiveData<ViewCommand.CountHolder> getSummaryColors();

  LiveData<ViewCommand.ShowTextCommand> getTitleTexts();

  /** The screen's first state: title, button text, categories and the draft. */
  void initialize();

  /** Besides its own streams, the screen shows BaseViewModel's: destinations, close, snackbars, loading. */
  LiveData<ViewCommand.NavigateCommand> getNavigateCommands();

  LiveData<Boolean> getBaseCloseEvents();

  LiveData<ViewCommand.ShowNavItemCommand> getResourceSnackbarEvents();

  LiveData<Boolean> getBaseLoadingEvents();

  /** A failed request with its own message. */
  LiveData<ViewCommand.ShowTextCommand> getMessageToastCommands();

  /** A failed request without a message: the generic error's string resource (count). */
  LiveData<ViewCommand.CountHolder> getCountToastCommands();

  /** A message of the form (showError with a string resource), as a snackbar. */
  LiveData<ViewCommand.ShowTextWithIconCommand> getTextWithIconCommands();
}
