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

/**
 * Screen contract for adding a medical record. It also takes file, toolbar, result and info-action
 * callbacks through the interfaces it extends.
 */
public interface MedicalRecordView extends BaseView, MelmenoFileListener, Toolbar.ToolbarCallback,
  ResultCallback, InfoActionCallback {
  void showImagePicker(Action action);

  /**
   * The wildcard accepts a list of any Uri subtype. That makes the list read-only here, since
   * nothing but null can be added to it.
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
   * Save and cancel are set in one call, so every caller must pass both states, including the one
   * it means to leave as it is.
   */
  void setButtonsEnabled(boolean saveEnabled, boolean cancelEnabled);

  void showError(String error);

  void showSaveResult(@NotNull UploadResult result);

  void clearForm();

  void setSubmitting(boolean isSubmitting);

  void dismiss();

  /**
   * Each getter below is a separate stream with its own observer. Getters that share a command
   * type, such as ShowTextCommand, are still independent.
   */
  LiveData<MelmenoFile> getPetLoading();

  LiveData<MedicalRecordDto> getRecord();

  LiveData<MelmenoFile> getPetErrors();

  LiveData<MelmenoFile> getPhotos();

  LiveData<List<MelmenoFile>> getItems();

  LiveData<List<MedicalRecordCategoryDisplayable>> getHistory();

  LiveData<ViewCommand.ShowTextCommand> getToastCommands();

  LiveData<ViewCommand.SetProgressCommand> getDismissCommands();

  LiveData<ViewCommand.SetProgressCommand> getAttachmentCommands();

  LiveData<ViewCommand.ObjectUpdate> getProgressCommands();

  LiveData<ViewCommand.SetEnabledCommand> getFinishCommands();

  LiveData<ViewCommand.SetEnabledCommand> getEnabledCommands();

  LiveData<ViewCommand.ShowListCommand> getCommands();

  LiveData<ViewCommand.ShowTextCommand> getErrorCommands();

  LiveData<ViewCommand.ShowTextCommand> getSnackbarCommands();

  LiveData<ViewCommand.ShowListCommand> getPopCommands();

  LiveData<ViewCommand.DismissAll> getCloseCommands();

  LiveData<ViewCommand.ShowTextCommand> getShareCommands();

  LiveData<ViewCommand.PermissionsRequest> getConfirmCommands();

  LiveData<String> getStatusMessage();

  LiveData<ViewCommand.ShowListCommand> getLaunchCommands();

  LiveData<ViewCommand.ShowPopupCommand> getLoadingCommands();

  LiveData<ViewCommand.ShowListCommand> getNavigationCommands();

  LiveData<ViewCommand.CountHolder> getDialogCommands();

  LiveData<ViewCommand.ShowTextCommand> getMessageCommands();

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
