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

  LiveData<ViewCommand.ShowTextCommand> getAttachmentCommands();

  LiveData<ViewCommand.SetProgressCommand> getProgressCommands();

  LiveData<ViewCommand.SetEnabledCommand> getFinishCommands();

  LiveData<ViewCommand.SetEnabledCommand> getRefreshCommands();

  LiveData<ViewCommand.ShowListCommand> getCommands();

  LiveData<ViewCommand.ShowTextCommand> getErrorCommands();

  LiveData<ViewCommand.ShowTextCommand> getSnackbarCommands();

  LiveData<ViewCommand.ShowListCommand> getPopCommands();

  LiveData<ViewCommand.DismissAll> getCloseCommands();

  LiveData<ViewCommand.ShowTextCommand> getShareCommands();

  LiveData<ViewCommand.CountHolder> getConfirmCommands();

  LiveData<ViewCommand.ObjectUpdate> getStatusMessage();

  LiveData<ViewCommand.ShowPopupCommand> getLaunchCommands();

  LiveData<ViewCommand.ShowListCommand> getLoadingCommands();

  LiveData<ViewCommand.PermissionsRequest> getNavigationCommands();

  LiveData<ViewCommand.ShowListCommand> getDialogCommands();

  LiveData<String> getPetErrors1();
}
