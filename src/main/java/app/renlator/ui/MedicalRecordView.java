package app.renlator.ui;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import app.actions.ActionCallback;

import app.attachment.AttachmentListItem;

import attachments.AttachmentRef;

import base.BaseView;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

/**
 * View contract for one medical record. Most output arrives as LiveData command streams. Many
 * getters share a command type and differ only in which stream they are.
 */
public interface MedicalRecordView extends BaseView, ActionCallback {
    void showRecord(MedicalRecordDto medicalRecordDto);

    void selectCategory(AttachmentRef attachmentRef);

    /**
     * Takes the whole record, not just the changed fields.
     */
    void saveRecord(MedicalRecordDto record);

    LiveData<List<AttachmentListItem>> getDocuments();

    LiveData<ViewCommand.ImageLoadCommand> getShareCommands();

    LiveData<Uri> getFileUri();

    LiveData<ViewCommand.ResIdCommand> getToastCommands();

    LiveData<ViewCommand.ObjectUpdate> getAttachmentCommands();

    LiveData<ViewCommand.ResIdCommand> getErrorCommands();

    LiveData<ViewCommand.ResIdCommand> getDialogCommands();

    LiveData<List<MedicalRecordCategoryDisplayable>> getCategories();

    LiveData<ViewCommand.ResIdCommand> getDownloadCommands();

    LiveData<ViewCommand.ShowTextCommand> getProgressCommands();

    LiveData<ViewCommand.ShowTextCommand> getRetryCommands();

    LiveData<ViewCommand.ShowTextCommand> getFinishCommands();

    LiveData<ViewCommand.ShowTextCommand> getLoadingCommands();

    LiveData<ViewCommand.ResIdCommand> getSnackbarCommands();

    LiveData<ViewCommand.ResIdCommand> getMessageCommands();

    LiveData<ViewCommand.ResIdCommand> getPermissionCommands();
}
