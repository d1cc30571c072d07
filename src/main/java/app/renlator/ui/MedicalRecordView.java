/*
 * Declares the contract for a medical record details screen: a few direct calls to show, select
 * and save, and a set of LiveData streams that the screen observes. Most streams carry ViewCommand
 * objects for visibility, text and image updates. Documents, categories and the file Uri arrive as
 * plain data. Implementations also take on the BaseView and ActionCallback contracts.
 */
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

public interface MedicalRecordView extends BaseView, ActionCallback {
    void showRecord(MedicalRecordDto medicalRecordDto);

    void selectCategory(AttachmentRef attachmentRef);

    void saveRecord(MedicalRecordDto record);

    LiveData<List<AttachmentListItem>> getDocuments();

    LiveData<ViewCommand.ImageLoadCommand> getUserAvatars();

    LiveData<Uri> getFileUri();

    LiveData<ViewCommand.ResIdCommand> getNoNotesVisibility();

    LiveData<ViewCommand.ObjectUpdate> getAttachmentCommands();

    LiveData<ViewCommand.ResIdCommand> getUserRowVisibility();

    LiveData<ViewCommand.ResIdCommand> getNoFilesVisibility();

    LiveData<List<MedicalRecordCategoryDisplayable>> getCategories();

    LiveData<ViewCommand.ResIdCommand> getNotesTextVisibility();

    LiveData<ViewCommand.ShowTextCommand> getNotesTexts();

    LiveData<ViewCommand.ShowTextCommand> getUserNameTexts();

    LiveData<ViewCommand.ShowTextCommand> getClinicTexts();

    LiveData<ViewCommand.ShowTextCommand> getDateTexts();

    LiveData<ViewCommand.ResIdCommand> getNoVetVisibility();

    LiveData<ViewCommand.ResIdCommand> getClinicVisibility();

    LiveData<ViewCommand.ResIdCommand> getAttachmentListVisibility();
}
