/*
 * Drives a screen that adds or edits a pet's medical record, keeping state in lazily created
 * LiveData fields and sending one-shot commands to the view through EventLiveData streams returned
 * by the MedicalRecordView getters. The view calls bindPet and, for editing, fillRecord, then
 * initialize, which picks the mode from whether a record is set. In add mode a backend call yields
 * a record id, after which each file is uploaded by a WorkManager job whose progress and result
 * return through showItem and showSaveResult. In edit mode, saving first deletes removed documents
 * one by one, and abandoning deletes documents uploaded during the edit.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.actions2.Action;
import app.actions2.ActionSet;

import app.usecase.BackendUseCase;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.backend.dto.ValueDto;
import com.bralator.melmeno.medical_documentation.data.upload_attachment.MedicalDocumentsUploadWorker;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.medical_documentation.domain.model.UpdateMedicalRecordDto;
import com.bralator.melmeno.medical_documentation.domain.model.UploadDocumentResponseDto;
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UpdateMedicalRecordRequestData;
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UploadDocumentRequestData;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.InfoActionExtraData;

import app.core.ApiResult;
import app.core.EventLiveData;

import app.dialog.PendingAction;

import documents.PetRecordDocumentId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import medicalrecord.MedicalRecord;

import app.upload.MelmenoFile;
import app.upload.UploadState;

import app.upload2.UploadFileInfo;
import app.upload2.UploadResult;

import medical.usecase.DeleteDocumentUseCase;
import medical.usecase.GetMedicalRecordCategoriesUseCase;
import medical.usecase.SaveMedicalRecordUseCase;

import app.location2.FileDeleter;
import app.location2.ImageFiles;
import app.location2.TimeFormatter;

import app.viewmodel2.MedicalRecordView;

/**
 * Documents are tracked as MelmenoFile objects: attachmentsLiveData mirrors the list on screen,
 * while in edit mode the selected and pending lists queue server deletions for saving and for
 * abandoning. Changes to these lists and to the draft MedicalRecord are made in place on the held
 * objects, so the view learns of them only through the command streams posted alongside.
 */
public final class AddMedicalRecordViewModelImpl extends BaseViewModel implements MedicalRecordView {

    private final MelmenoApplication app;
    /**
     * Executed with the pet id; the string value in its result becomes the draft's record id in
     * createDraft.
     */
    private final medical.usecase.GetPetUseCase createDraftUseCase;
    private final DeleteDocumentUseCase removeAttachmentUseCase;
    private final SaveMedicalRecordUseCase updateRecordUseCase;
    private final GetMedicalRecordCategoriesUseCase getCategoriesUseCase;

    /**
     * Set only by bindPet; its id is required for creating the draft, uploading, deleting and
     * saving.
     */
    private final Lazy petLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * The record being edited, set by fillRecord; a non-null value is what puts every method into
     * edit mode.
     */
    private final Lazy recordLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * The form's working copy, created in initialize and changed in place by the field handlers;
     * in add mode its id is set by createDraft.
     */
    private final Lazy draftLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    private final Lazy categoriesLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    private final Lazy categoryItemsLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * The files shown on screen, created on the first addition or from the record in initialize;
     * every index passed in from the view refers to this list.
     */
    private final Lazy attachmentsLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * Index of the uploaded file whose removal is waiting for the user's confirmation.
     */
    private final Lazy removeIndexLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    private final Lazy selectedDocumentsLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * Starts as an empty list, unlike the other holders, which start with no value.
     */
    private final Lazy pendingDocumentsLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>(new ArrayList<>()));

    /**
     * URI of the photo file created for the camera, read again when the camera result arrives.
     */
    private final Lazy cameraUriLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * MIME type of the last picker choice, applied to every URI that addImages receives.
     */
    private final Lazy mimeTypeLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());

    /**
     * From here on the EventLiveData fields carry one-shot commands to the view, while the
     * MutableLiveData fields above hold state.
     */
    private final Lazy titleLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy buttonTextLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy dateCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy permissionRequestLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy documentCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy documentListCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy categoryListCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy categoryToggleCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy categoryTitleCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy documentsCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy dateTextCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy descriptionCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy noteCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy finishCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy successBodyLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy recordCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy loadingCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy saveEnabledCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy popupCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy categoryIdCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy attachmentCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy documentCommandOutLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy counterCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy errorBackgroundCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy errorColorCommandLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    private final Lazy textBackgroundLiveData$delegate = LazyKt.lazy(() -> new EventLiveData<>());

    /**
     * Each dependency goes through checkNotNullParameter, which throws for a null argument; the
     * use cases are later run on the view model scope with the default dispatcher.
     */
    public AddMedicalRecordViewModelImpl(MelmenoApplication app, medical.usecase.GetPetUseCase createDraftUseCase,
            DeleteDocumentUseCase removeAttachmentUseCase, SaveMedicalRecordUseCase updateRecordUseCase,
            GetMedicalRecordCategoriesUseCase getCategoriesUseCase) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(createDraftUseCase, "createDraftUseCase");
        Intrinsics.checkNotNullParameter(removeAttachmentUseCase, "removeAttachmentUseCase");
        Intrinsics.checkNotNullParameter(updateRecordUseCase, "updateRecordUseCase");
        Intrinsics.checkNotNullParameter(getCategoriesUseCase, "getCategoriesUseCase");
        this.app = app;
        this.createDraftUseCase = createDraftUseCase;
        this.removeAttachmentUseCase = removeAttachmentUseCase;
        this.updateRecordUseCase = updateRecordUseCase;
        this.getCategoriesUseCase = getCategoriesUseCase;
    }

    /**
     * Returns the head of the selected-documents queue, but only in edit mode; in add mode or with
     * a null or empty queue it returns null, which ends the deletion chain in
     * updateRecordAfterDeleteOrNot.
     */
    private final MelmenoFile getLastSelectedDocument() {
        if (getRecordLiveData().getValue() != null) {
            List<MelmenoFile> list = getSelectedDocumentsLiveData().getValue();
            if (list != null && !list.isEmpty()) {
                List<MelmenoFile> selected = getSelectedDocumentsLiveData().getValue();
                if (selected != null) {
                    MelmenoFile file = (MelmenoFile) CollectionsKt.first(selected);
                    if (file != null) {
                        return file;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sends the final update for the record after posting SetEnabledCommand(false) on the loading
     * stream and showing the loader; it is the last step of both save paths, with str and str2
     * being the pet id and the record id from onRightClicked.
     */
    private final void updateRecordAfterDelete(String str, String str2, UpdateMedicalRecordDto updateMedicalRecordDto) {
        getLoadingCommandLiveData().postValue(new ViewCommand.SetEnabledCommand(false));
        showLoading();
        final class UpdateRecordCallback extends Lambda implements Function1 {

            public UpdateRecordCallback() {
                super(1);
            }

            /**
             * Success hands the saved record to onRecordSaved, which chooses between leaving and
             * the finish command; failure re-enables the controls and hides the loader before
             * showing the error, so the form is usable again.
             */
            public final void handleResult(ApiResult<MedicalRecordDto> apiResult) {
                Intrinsics.checkNotNullParameter(apiResult, "result");
                if (apiResult instanceof ApiResult.Success) {
                    onRecordSaved((MedicalRecordDto) ((ApiResult.Success) apiResult).getData());
                } else if (apiResult instanceof ApiResult.Failure) {
                    getLoadingCommandLiveData().postValue(new ViewCommand.SetEnabledCommand(true));
                    hideLoading();
                    showNetworkError((ApiResult.Failure) apiResult);
                }
            }

            /**
             * Called by the use case with the untyped result; it casts it and returns Unit as
             * Function1 requires.
             */
            @Override
            public Object invoke(Object obj) {
                handleResult((ApiResult<MedicalRecordDto>) obj);
                return Unit.INSTANCE;
            }
        }
        updateRecordUseCase.execute(new UpdateMedicalRecordRequestData(str, str2, updateMedicalRecordDto), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new UpdateRecordCallback());
    }

    /**
     * Enqueues a background upload through the worker's companion with the pet id, record id, the
     * file URI as a string, content type, name and local file id; the outcome arrives later
     * through showItem and showSaveResult.
     */
    private final void uploadDocument(String str, String str2, MelmenoFile melmenoFile) {
        MedicalDocumentsUploadWorker.Companion companion = MedicalDocumentsUploadWorker.Companion;
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(app);

        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");

        String contentType = melmenoFile.getFileContentType();
        String valueOf = melmenoFile.getFileUri().toString();
        String fileId = melmenoFile.getId();
        String fileName = melmenoFile.getName();
        // checkNotNull throws if the URI's string form is null, before any request is built.
        Intrinsics.checkNotNull(valueOf);
        companion.enqueue(workManager, new UploadDocumentRequestData(str, str2, valueOf, contentType, fileName, fileId));
    }

    /**
     * Returns the head of the pending-documents list, or null when it is null or empty;
     * uploadPendingDocument and its continuation walk the list this way as each successful
     * deletion shrinks it.
     */
    private final MelmenoFile getLastPendingDocument() {
        List<MelmenoFile> value = getPendingDocumentsLiveData().getValue();
        MelmenoFile melmenoFile = null;
        if (value != null && !value.isEmpty()) {
            List<MelmenoFile> list = getPendingDocumentsLiveData().getValue();
            if (list != null) {
                melmenoFile = (MelmenoFile) CollectionsKt.first(list);
            }
        }
        return melmenoFile;
    }

    /**
     * Stops the running upload of the file at index i, removes the file from the list and starts
     * the first Pending file; an i outside the list makes get throw IndexOutOfBoundsException.
     */
    private final void cancelUpload(int i) {
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        if (list != null) {
            MelmenoFile melmenoFile = list.get(i);
            if (melmenoFile != null) {
                // Cancels every WorkManager job tagged with the file's local id, the same id the
                // upload request carries.
                androidx.work.WorkManager.getInstance(app).cancelAllWorkByTag(melmenoFile.getId());
            }
        }
        // The file is looked up before detaching because detachDocument removes by index and
        // shifts the later entries.
        detachDocument(i);
        MelmenoFile firstPendingDocument = getFirstPendingDocument();
        if (firstPendingDocument != null) {
            startUploadIfReady(firstPendingDocument);
        }
        // Recomputed last because the removed file may have been the only one in the Uploading
        // state.
        refreshSaveEnabled();
    }

    /**
     * Updates the notes counter and switches the notes field's background and counter colour to
     * the error look once the text passes 2000 characters.
     */
    private final void updateDescriptionCounter(String str) {
        int length = str.length();
        // Example: 1999 characters posts "1999/2000" with the normal look, 2001 posts "2001/2000"
        // with the error background and colour; the same limit in refreshSaveEnabled disables
        // saving at 2001.
        boolean z = str.length() > 2000;
        getCounterCommandLiveData().postValue(new ViewCommand.ShowTextCommand(length + "/2000"));
        getErrorBackgroundCommandLiveData().postValue(new ViewCommand.SetProgressCommand(z ? com.bralator.melmeno.R.drawable.promo_code_error_background_shape : com.bralator.melmeno.R.drawable.label_focus_selector));
        getErrorColorCommandLiveData().postValue(new ViewCommand.CountHolder(z ? com.bralator.melmeno.R.color.error : com.bralator.melmeno.R.color.icon_color));
    }

    /**
     * Appends the file and tries to start its upload at once; before a record id exists
     * startUploadIfReady does nothing, and createDraft's callback later starts the file if its
     * state is Pending.
     */
    private final void addDocument(MelmenoFile melmenoFile) {
        if (this.getAttachmentsLiveData().getValue() == null) {
            // setValue rather than postValue makes the new list visible to the getValue on the
            // next line; LiveData.setValue must be called on the main thread.
            this.getAttachmentsLiveData().setValue(new ArrayList<>());
        }
        List<MelmenoFile> list = this.getAttachmentsLiveData().getValue();
        if (list != null) {
            list.add(melmenoFile);
            startUploadIfReady(melmenoFile);
        }
    }

    /**
     * Publishes the saved record on the record stream; in edit mode it then leaves the screen,
     * while in add mode it restores the controls and posts DismissAll on the stream exposed as
     * getHeaderShows.
     */
    private final void onRecordSaved(MedicalRecordDto medicalRecordDto) {
        getRecordCommandLiveData().postValue(medicalRecordDto);
        if (getRecordLiveData().getValue() != null) {
            navigateBack();
        } else {
            getLoadingCommandLiveData().postValue(new ViewCommand.SetEnabledCommand(true));
            hideLoading();
            getFinishCommandLiveData().postValue(ViewCommand.DismissAll.INSTANCE);
        }
    }

    /**
     * str is the server id of the uploaded document and str2 the local file id used to find the
     * MelmenoFile; a file no longer in the list, for example one cancelled or detached, is skipped
     * and only the final steps run.
     */
    private final void onUploadSucceeded(String str, String str2) {
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        MelmenoFile melmenoFile = null;
        if (list != null) {
            Iterator<MelmenoFile> iterator = list.iterator();
            while (iterator.hasNext()) {
                MelmenoFile next = iterator.next();
                if (Intrinsics.areEqual(next.getId(), str2)) {
                    melmenoFile = next;
                    break;
                }
            }
        }

        if (melmenoFile != null) {
            melmenoFile.setUploadedResourceId(str);
            // The Uploaded state marks the file as existing on the server: onActionSelected then
            // asks for confirmation before removal, and deleteAttachment uses the resource id
            // stored here.
            melmenoFile.setState(UploadState.Uploaded.INSTANCE);
            getAttachmentCommandLiveData().postValue(melmenoFile);
            // Only in edit mode is the file queued in pending documents, so abandoning the edit
            // through uploadPendingDocument deletes it from the server again.
            if (getRecordLiveData().getValue() != null) {
                if (getPendingDocumentsLiveData().getValue() == null) {
                    List<MelmenoFile> arrayList = new ArrayList<>();
                    arrayList.add(melmenoFile);
                    getPendingDocumentsLiveData().postValue(arrayList);
                } else {
                    List<MelmenoFile> list2 = getPendingDocumentsLiveData().getValue();
                    if (list2 != null) {
                        list2.add(melmenoFile);
                    }
                }
            }
        }
        // Starts the first file still in the Pending state, if there is one.
        MelmenoFile firstPendingDocument = getFirstPendingDocument();
        if (firstPendingDocument != null) {
            startUploadIfReady(firstPendingDocument);
        }
        refreshSaveEnabled();
    }

    /**
     * Puts the failed file back to Idle and republishes it; nothing retries it here,
     * onActionSelected treats an Idle file as one to drop locally, and onRemoveAt can start it
     * again.
     */
    private final void onUploadFailed(String str) {
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        MelmenoFile melmenoFile = null;
        if (list != null) {
            Iterator<MelmenoFile> iterator = list.iterator();
            while (iterator.hasNext()) {
                MelmenoFile next = iterator.next();
                if (Intrinsics.areEqual(next.getId(), str)) {
                    melmenoFile = next;
                    break;
                }
            }
        }

        if (melmenoFile != null) {
            melmenoFile.setState(UploadState.Idle.INSTANCE);
            getAttachmentCommandLiveData().postValue(melmenoFile);
        }
        // Recomputed because the file that was Uploading, and so blocked saving, is now Idle.
        refreshSaveEnabled();
    }

    /**
     * Deletes one uploaded document on the server, identified by pet id str, record id str2 and
     * the file's uploaded resource id, and on success runs function0, which the save and abandon
     * chains use to continue with the next file.
     */
    private final void deleteAttachment(String str, String str2, MelmenoFile melmenoFile, Function0<Unit> function0) {
        String uploadedResourceId = melmenoFile.getUploadedResourceId();
        // Without a resource id the method returns before any call and function0 is never run, so
        // a chain waiting on it stops at this file.
        if (uploadedResourceId == null) {
            return;
        }
        final class DeleteAttachmentCallback extends Lambda implements Function1 {
            public DeleteAttachmentCallback() {
                super(1);
            }

            public final void handleResult(ApiResult<Unit> apiResult) {
                Intrinsics.checkNotNullParameter(apiResult, "result");
                if (apiResult instanceof ApiResult.Success) {
                    // On success the file leaves the attachments, selected and pending lists
                    // through remove(Object), which matches by equals.
                    List<MelmenoFile> list = getAttachmentsLiveData().getValue();
                    if (list != null) {
                        list.remove(melmenoFile);
                    }
                    List<MelmenoFile> list2 = getSelectedDocumentsLiveData().getValue();
                    if (list2 != null) {
                        list2.remove(melmenoFile);
                    }
                    List<MelmenoFile> list3 = getPendingDocumentsLiveData().getValue();
                    if (list3 != null) {
                        if (list3.contains(melmenoFile)) {
                            list3.remove(melmenoFile);
                        }
                    }
                    // Run only after the lists shrink, so the next getLastSelectedDocument or
                    // getLastPendingDocument call sees the following file.
                    function0.invoke();
                } else if (apiResult instanceof ApiResult.Failure) {
                    // On failure the file is posted on the stream exposed as getAddedFiles and
                    // function0 is not called, so any chain ends here with the controls re-enabled
                    // and the error shown.
                    getDocumentCommandLiveData().postValue(melmenoFile);
                    getLoadingCommandLiveData().postValue(new ViewCommand.SetEnabledCommand(true));
                    hideLoading();
                    showNetworkError((ApiResult.Failure) apiResult);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleResult((ApiResult<Unit>) obj);
                return Unit.INSTANCE;
            }
        }
        removeAttachmentUseCase.execute(new PetRecordDocumentId(str, str2, uploadedResourceId), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new DeleteAttachmentCallback());
    }

    // Saving needs a name, at least one category, no running upload and notes within the limit.
    private final void refreshSaveEnabled() {
        MedicalRecord value = getDraftLiveData().getValue();
        String recordName = value != null ? value.getName() : null;
        boolean hasName = recordName != null && !StringsKt.isBlank(recordName);
        MedicalRecord value2 = getDraftLiveData().getValue();
        List<String> categories = value2 != null ? value2.getCategories() : null;
        boolean hasCategories = categories != null && !categories.isEmpty();
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        boolean uploading = false;
        if (list != null) {
            for (MelmenoFile melmenoFile : list) {
                // Any file in the Uploading state blocks saving, so a record is not saved while
                // one of its documents is still being sent.
                if (melmenoFile.getState() instanceof UploadState.Uploading) {
                    uploading = true;
                    break;
                }
            }
        }
        MedicalRecord value3 = getDraftLiveData().getValue();
        String notes = value3 != null ? value3.getNotes() : null;
        int length = notes != null ? notes.length() : 0;
        // Example: 2000 characters of notes still allows saving and 2001 does not; missing notes
        // count as 0.
        boolean notesFit = length <= 2000;
        getSaveEnabledCommandLiveData().postValue(new ViewCommand.SetEnabledCommand(hasName && hasCategories && !uploading && notesFit));
    }

    /**
     * Starts the upload only when both the pet id and the draft's record id are known; otherwise
     * the file's state is left as it was.
     */
    private final void startUploadIfReady(MelmenoFile melmenoFile) {
        String id = null;
        String id2 = null;
        PetDetailsDto petDetailsDto = getPetLiveData().getValue();
        if (petDetailsDto != null) {
            id = petDetailsDto.getId();
        }

        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            id2 = medicalRecord.getId();
        }
        if (id == null || id2 == null) {
            return;
        }
        // Uploading(0) is set before enqueueing so that refreshSaveEnabled, run next, already
        // disables saving.
        melmenoFile.setState(new UploadState.Uploading(0));
        uploadDocument(id, id2, melmenoFile);
        refreshSaveEnabled();
    }

    /**
     * Cancels the WorkManager jobs of every file in the attachments list by its tag, whatever its
     * state; the list and the files' states are left untouched.
     */
    private final void cancelPendingUploads() {
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        if (list != null) {
            Iterator<MelmenoFile> iterator = list.iterator();
            while (iterator.hasNext()) {
                MelmenoFile melmenoFile = iterator.next();
                androidx.work.WorkManager.getInstance(app).cancelAllWorkByTag(melmenoFile.getId());
            }
        }
    }

    /**
     * Wraps a picked or captured URI as a MelmenoFile with the given MIME type and adds it; when
     * fromSingleUri returns null the URI is dropped without a message.
     */
    private final void addFileFromUri(Uri uri, String str) {
        androidx.documentfile.provider.DocumentFile fromUri = androidx.documentfile.provider.DocumentFile.fromSingleUri(app, uri);
        if (fromUri != null) {
            // 10485760 bytes is 10 MiB; a larger file is refused with an error naming it, and
            // String.valueOf turns a null name into the text "null".
            if (fromUri.length() > 10485760L) {
                showError(com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_NEW_FILE_TOO_BIG, CollectionsKt.listOf(String.valueOf(fromUri.getName())));
            } else {
                addDocument(new MelmenoFile(new filepicker.SelectedFile(fromUri.getName(), fromUri.length(), uri), str));
            }
        }
    }

    // Deletes the documents uploaded while editing, one after another, then leaves the screen.
    private final void uploadPendingDocument() {
        // Needs the pet id and the id of the record being edited; with either missing it only
        // navigates back and deletes nothing.
        String id = null;
        String id2 = null;
        PetDetailsDto petDetailsDto = getPetLiveData().getValue();
        if (petDetailsDto != null) {
            id = petDetailsDto.getId();
        }

        MedicalRecordDto medicalRecordDto = getRecordLiveData().getValue();
        if (medicalRecordDto != null) {
            id2 = medicalRecordDto.getId();
        }

        if (id != null && id2 != null) {
            MelmenoFile lastPendingDocument = getLastPendingDocument();
            if (lastPendingDocument != null) {
                final class UploadNextCallback extends Lambda implements Function0 {
                    public UploadNextCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        doInvoke();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Example: pending [A, B] deletes A, whose success removes it from the list,
                     * so this runs again and deletes B, then finds the list empty and leaves; a
                     * failed deletion never reaches here, so the screen stays open with the error.
                     */
                    public final void doInvoke() {
                        if (getLastPendingDocument() != null) {
                            uploadPendingDocument();
                        } else {
                            navigateBack();
                        }
                    }
                }
                deleteAttachment(id, id2, lastPendingDocument, new UploadNextCallback());
            } else {
                navigateBack();
            }
            return;
        }
        navigateBack();
    }

    /**
     * Asks the backend, through createDraftUseCase with the pet id, for a new record id and stores
     * it on the draft; until that id arrives startUploadIfReady holds back every upload and
     * onRightClicked saves nothing.
     */
    private final void createDraft(String str) {
        final class CreateDraftCallback extends Lambda implements Function1 {

            public CreateDraftCallback() {
                super(1);
            }

            public final void handleResult(ApiResult<ValueDto<String>> apiResult) {
                Intrinsics.checkNotNullParameter(apiResult, "result");
                if (apiResult instanceof ApiResult.Success) {
                    // The new record id is the ValueDto's value; a null value or a missing draft
                    // leaves the draft without an id.
                    String value = (String) ((ValueDto) ((ApiResult.Success) apiResult).getData()).getValue();
                    if (value != null) {
                        MedicalRecord medicalRecord = getDraftLiveData().getValue();
                        if (medicalRecord != null) {
                            medicalRecord.setId(value);
                            // Files attached before the id arrived are started here, but only
                            // those in the Pending state.
                            List<MelmenoFile> files = getAttachmentsLiveData().getValue();
                            if (files != null) {
                                for (MelmenoFile file : files) {
                                    if (file.getState() instanceof UploadState.Pending) {
                                        startUploadIfReady(file);
                                    }
                                }
                            }
                        }
                    }
                } else if (apiResult instanceof ApiResult.Failure) {
                    // Without a record id the screen can neither upload nor save, so a failure
                    // shows the error and leaves.
                    showNetworkError((ApiResult.Failure) apiResult);
                    navigateBack();
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleResult((ApiResult<ValueDto<String>>) obj);
                return Unit.INSTANCE;
            }
        }
        createDraftUseCase.execute(str, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new CreateDraftCallback());
    }

    // Deletes the documents the user removed while editing, one after another, then saves the record.
    private final void updateRecordAfterDeleteOrNot(String str, String str2, UpdateMedicalRecordDto updateMedicalRecordDto) {
        // Example: selected [A, B] deletes A, which drops out of the list, the continuation finds
        // B and recurses, B is deleted, the list is empty and updateRecordAfterDelete sends the
        // update; if any deletion fails the update is not sent.
        MelmenoFile lastSelectedDocument = getLastSelectedDocument();
        if (lastSelectedDocument != null) {
            final class UpdateAfterDeleteCallback extends Lambda implements Function0 {

                public UpdateAfterDeleteCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    doInvoke();
                    return Unit.INSTANCE;
                }

                public final void doInvoke() {
                    if (getLastSelectedDocument() != null) {
                        updateRecordAfterDeleteOrNot(str, str2, updateMedicalRecordDto);
                    } else {
                        updateRecordAfterDelete(str, str2, updateMedicalRecordDto);
                    }
                }
            }
            deleteAttachment(str, str2, lastSelectedDocument, new UpdateAfterDeleteCallback());
        } else {
            updateRecordAfterDelete(str, str2, updateMedicalRecordDto);
        }
    }

    /**
     * Fetches the category list from the backend and marks each entry selected when the draft
     * holds its id, reading the draft when the result arrives, not when the call is made.
     */
    private final void loadCategories() {
        final class LoadCategoriesCallback extends Lambda implements Function1 {

            public LoadCategoriesCallback() {
                super(1);
            }

            public final void handleResult(ApiResult<ListOfDtos<MedicalRecordCategoryDto>> apiResult) {
                Intrinsics.checkNotNullParameter(apiResult, "result");
                if (apiResult instanceof ApiResult.Success) {
                    ListOfDtos<MedicalRecordCategoryDto> listOfDtos = (ListOfDtos<MedicalRecordCategoryDto>) ((ApiResult.Success) apiResult).getData();
                    Iterable<MedicalRecordCategoryDto> data = listOfDtos.getData();
                    // Two separate lists of new displayables are built from the same data: the
                    // first is posted to the view, the second is stored as a mutable list in
                    // categoryItems for onResult to look up and toggle.
                    List<MedicalRecordCategoryDisplayable> displayables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (MedicalRecordCategoryDto dto : data) {
                        MedicalRecord medicalRecord = getDraftLiveData().getValue();
                        List<String> categories;
                        boolean selected = medicalRecord != null && (categories = medicalRecord.getCategories()) != null && categories.contains(dto.getId());
                        displayables.add(new MedicalRecordCategoryDisplayable(dto, selected));
                    }
                    getCategoryListCommandLiveData().postValue(displayables);
                    Iterable<MedicalRecordCategoryDto> data2 = listOfDtos.getData();
                    List<MedicalRecordCategoryDisplayable> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data2, 10));
                    for (MedicalRecordCategoryDto dto : data2) {
                        MedicalRecord medicalRecord = getDraftLiveData().getValue();
                        List<String> categories;
                        boolean selected = medicalRecord != null && (categories = medicalRecord.getCategories()) != null && categories.contains(dto.getId());
                        items.add(new MedicalRecordCategoryDisplayable(dto, selected));
                    }
                    getCategoryItemsLiveData().postValue(CollectionsKt.toMutableList(items));
                } else if (apiResult instanceof ApiResult.Failure) {
                    // A failed fetch only shows the error; the category list and items keep their
                    // earlier values.
                    showNetworkError((ApiResult.Failure) apiResult);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleResult((ApiResult<ListOfDtos<MedicalRecordCategoryDto>>) obj);
                return Unit.INSTANCE;
            }
        }
        getCategoriesUseCase.execute(Unit.INSTANCE, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new LoadCategoriesCallback());
    }

    /**
     * Runs after the user confirms removal of the uploaded file at index i; the removed-file
     * stream is told at once, but the server deletion happens now only in add mode, and an index
     * outside the list is caught and ignored.
     */
    private final void removeAttachment(int i) {
        try {
            List<MelmenoFile> list = getAttachmentsLiveData().getValue();
            if (list != null) {
                MelmenoFile melmenoFile = list.get(i);
                if (melmenoFile != null) {
                    PetDetailsDto petDetailsDto = getPetLiveData().getValue();
                    String id = null;
                    if (petDetailsDto != null) {
                        id = petDetailsDto.getId();
                    }
                    MedicalRecord medicalRecord = getDraftLiveData().getValue();
                    String id2 = null;
                    if (medicalRecord != null) {
                        id2 = medicalRecord.getId();
                    }

                    boolean z = getRecordLiveData().getValue() != null;
                    // Without both the pet id and the record id nothing happens, not even the
                    // removed-file event.
                    if (id == null || id2 == null) {
                        return;
                    }
                    getDocumentCommandOutLiveData().postValue(melmenoFile);
                    if (z) {
                        // While editing, the deletion is deferred until the record is saved.
                        if (getSelectedDocumentsLiveData().getValue() == null) {
                            getSelectedDocumentsLiveData().setValue(new ArrayList<>());
                        }
                        List<MelmenoFile> list2 = getSelectedDocumentsLiveData().getValue();
                        if (list2 != null) {
                            list2.add(melmenoFile);
                        }
                        return;
                    }
                    // In add mode the deletion runs now with a continuation that does nothing; the
                    // file leaves the attachments list only when the server confirms.
                    deleteAttachment(id, id2, melmenoFile, () -> Unit.INSTANCE);
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Removes the file at index i locally, with no server call, after announcing it on the
     * removed-file stream; used for files never uploaded or whose upload was cancelled.
     */
    private final void detachDocument(int i) {
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        if (list != null) {
            MelmenoFile melmenoFile = list.get(i);
            if (melmenoFile != null) {
                getDocumentCommandOutLiveData().postValue(melmenoFile);
            }
        }
        List<MelmenoFile> list2 = getAttachmentsLiveData().getValue();
        if (list2 != null) {
            // remove(int) removes by position, not by object; an i outside the list has already
            // thrown IndexOutOfBoundsException from get above.
            list2.remove(i);
        }
    }

    /**
     * Uses the categories already held when there are any, and otherwise fetches them; in the held
     * case every entry starts unselected and is then marked for each id in the draft's categories.
     */
    private final void loadCategoryItems() {
        List<MedicalRecordCategoryDto> list2 = getCategoriesLiveData().getValue();
        if (list2 == null || list2.isEmpty()) {
            loadCategories();
        } else {
            List<MedicalRecordCategoryDto> list3 = getCategoriesLiveData().getValue();
            if (list3 != null) {
                MutableLiveData<List<MedicalRecordCategoryDisplayable>> categoryItemsLiveData = getCategoryItemsLiveData();
                List<MedicalRecordCategoryDisplayable> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (MedicalRecordCategoryDto dto : list3) {
                    items.add(new MedicalRecordCategoryDisplayable(dto, false));
                }
                // setValue so that the getValue just below returns this new list.
                categoryItemsLiveData.setValue(CollectionsKt.toMutableList(items));
                List<MedicalRecordCategoryDisplayable> list4 = getCategoryItemsLiveData().getValue();
                if (list4 != null) {
                    MedicalRecord medicalRecord = getDraftLiveData().getValue();
                    if (medicalRecord != null) {
                        List<String> categories = medicalRecord.getCategories();
                        if (categories != null) {
                            // Example: draft categories ["a", "c"] with items a, b and c selects a
                            // and c; an id with no matching item is skipped.
                            for (String categoryId : categories) {
                                MedicalRecordCategoryDisplayable match = null;
                                for (MedicalRecordCategoryDisplayable item : list4) {
                                    if (Intrinsics.areEqual(item.getId(), categoryId)) {
                                        match = item;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    match.setSelected(true);
                                }
                            }
                        }
                    }
                    getCategoryListCommandLiveData().postValue(list4);
                }
            }
        }
    }

    /**
     * Pushes the pet name, the draft's fields and the attachments list to the view through their
     * command streams; it changes no state, so initialize can call it from each of its branches.
     */
    private final void fillForm() {
        PetDetailsDto petDetailsDto = getPetLiveData().getValue();
        if (petDetailsDto != null) {
            getSuccessBodyLiveData().postValue(new ViewCommand.ShowListCommand(com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_SUCCESS_SCREEN_BODY, CollectionsKt.listOf(petDetailsDto.getName())));
        }
        EventLiveData<ViewCommand.ShowListCommand> it = getDocumentsCommandLiveData();
        // The visit-name placeholder is built from the current date and time, independent of the
        // draft's date.
        it.postValue(new ViewCommand.ShowListCommand(com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_SECTION_VISIT_NAME_PLACEHOLDER, CollectionsKt.listOf(TimeFormatter.formatDateTime(app, System.currentTimeMillis()))));
        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            String recordName = medicalRecord.getName();
            // A draft with no name shows the default name for the draft's date, "Record from "
            // followed by the formatted date, while the draft's own name stays null.
            String title = recordName == null ? defaultRecordName(medicalRecord.getDate()) : recordName;
            getCategoryTitleCommandLiveData().postValue(new ViewCommand.ShowTextCommand(title));
            EventLiveData<ViewCommand.ShowTextCommand> it2 = getDateTextCommandLiveData();
            String formatDate = TimeFormatter.formatDateTime(app, medicalRecord.getDate());
            Intrinsics.checkNotNullExpressionValue(formatDate, "formatDate(...)");
            it2.postValue(new ViewCommand.ShowTextCommand(formatDate));
            String veterinaryName = medicalRecord.getVetName();
            if (veterinaryName != null) {
                getDescriptionCommandLiveData().postValue(new ViewCommand.ShowTextCommand(veterinaryName));
            }
            String currentNotes = medicalRecord.getNotes();
            // The counter is posted even without notes, as "0/2000".
            getCounterCommandLiveData().postValue(new ViewCommand.ShowTextCommand((currentNotes != null ? currentNotes.length() : 0) + "/2000"));
            String notes = medicalRecord.getNotes();
            if (notes != null) {
                getNoteCommandLiveData().postValue(new ViewCommand.ShowTextCommand(notes));
            }
            // Posts the attachments list object itself, which is null in add mode until a file is
            // added.
            getDocumentListCommandLiveData().postValue(getAttachmentsLiveData().getValue());
        }
    }

    @Override
    public void setSubmitting(boolean z) {
        Uri uri = getCameraUriLiveData().getValue();
        if (uri != null) {
            if (z) {
                addFileFromUri(uri, "image/*");
                List<MelmenoFile> list = getAttachmentsLiveData().getValue();
                if (list != null) {
                    getDocumentListCommandLiveData().postValue(list);
                }
            } else {
                try { FileDeleter.deleteUri(uri); } catch (Exception e) { throw new IllegalStateException(e); }
            }
        }
    }

    /**
     * Cancels the upload jobs of every attached file when the view model is destroyed, so none
     * keeps running for the closed screen.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        cancelPendingUploads();
    }

    /**
     * Handles the confirm button of the popups this class posts; the PendingAction each popup
     * carries selects the branch.
     */
    @Override
    public void onInfoActionSelected(InfoActionExtraData infoActionExtraData) {
        Intrinsics.checkNotNullParameter(infoActionExtraData, "extraData");
        switch (infoActionExtraData.getActionType()) {
            case ABANDON_ADDING_PET_DOCUMENT: {
                cancelPendingUploads();
                MedicalRecord medicalRecord = getDraftLiveData().getValue();
                if (medicalRecord != null) {
                    String id = medicalRecord.getId();
                    if (id != null) {
                        // The draft's record id is posted on the stream exposed as
                        // getStatusMessage before leaving; a draft without an id posts nothing.
                        getCategoryIdCommandLiveData().postValue(id);
                    }
                }
                navigateBack();
                return;
            }
            // Abandoning an edit cancels running uploads, then deletes the documents already
            // uploaded during the edit before leaving; the loader stays up until that chain ends
            // or fails.
            case ABANDON_MODIFY_PET_DOCUMENT:
                getLoadingCommandLiveData().postValue(new ViewCommand.SetEnabledCommand(false));
                showLoading();
                cancelPendingUploads();
                uploadPendingDocument();
                return;
            case REMOVE_ATTACHMENT: {
                // The index was stored by onActionSelected when the confirmation popup was shown.
                Integer num = getRemoveIndexLiveData().getValue();
                if (num != null) {
                    removeAttachment(num.intValue());
                }
                return;
            }
            case RATIONALE_ASKING_FOR_PERMISSION:
                // The rationale popup's confirm button asks for the camera permission again.
                getPermissionRequestLiveData().postValue(new ViewCommand.PermissionsRequest(new String[]{"android.permission.CAMERA"}));
                return;
            case PERMISSION_NOT_GRANTED:
                // Without the permission the confirm button only closes the popup.
                navigate(FragmentCommand.DismissAction.INSTANCE);
                return;
            default:
                return;
        }
    }

    /**
     * Reacts to the choice from the action sheet that openGallery opens: a photo first needs the
     * camera permission, while the two picker choices store the MIME type that addImages later
     * applies to every returned URI.
     */
    @Override
    public void showImagePicker(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, Action.TakePhotoAction.INSTANCE)) {
            getPermissionRequestLiveData().postValue(new ViewCommand.PermissionsRequest(new String[]{"android.permission.CAMERA"}));
        } else if (Intrinsics.areEqual(action, Action.ChooseFilesAction.INSTANCE)) {
            getMimeTypeLiveData().setValue("application/pdf");
            navigate(new FragmentCommand.OpenGallery("application/pdf"));
        } else if (Intrinsics.areEqual(action, Action.ChooseGalleryAction.INSTANCE)) {
            getMimeTypeLiveData().setValue("image/*");
            navigate(new FragmentCommand.OpenGallery("image/*"));
        }
    }

    /**
     * Opens the calendar at the draft's date, or at the current time when there is no draft;
     * selectPet is the method that stores a picked date.
     */
    @Override
    public void clearForm() {
        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        navigate(new FragmentCommand.ShowCalendar(medicalRecord != null ? medicalRecord.getDate() : System.currentTimeMillis()));
    }

    /**
     * Handles the camera permission result: with z true a new image URI is created, stored for
     * setSubmitting and handed to the camera; otherwise a denied-permission popup is posted, and
     * z2 chooses between a confirm that asks again and one that only closes.
     */
    @Override
    public void setButtonsEnabled(boolean z, boolean z2) {
        EventLiveData<ViewCommand.ShowPopupCommand> it;
        ActionPopupData actionPopupData;
        if (z) {
            getCameraUriLiveData().setValue(ImageFiles.createImageUri(app));
            Uri uri = getCameraUriLiveData().getValue();
            if (uri != null) {
                navigate(new FragmentCommand.TakePicture(uri));
            }
            return;
        }
        if (z2) {
            it = getPopupCommandLiveData();
            actionPopupData = new ActionPopupData(com.bralator.melmeno.R.string.PERMISSION_ERROR_DENIED_CAMERA_TITLE, com.bralator.melmeno.R.string.PERMISSION_ERROR_DENIED_CAMERA_DESCRIPTION, com.bralator.melmeno.R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON, com.bralator.melmeno.R.string.COMMON_CANCEL, PendingAction.RATIONALE_ASKING_FOR_PERMISSION, CollectionsKt.emptyList(), null, null);
        } else {
            it = getPopupCommandLiveData();
            actionPopupData = new ActionPopupData(com.bralator.melmeno.R.string.PERMISSION_ERROR_DENIED_CAMERA_TITLE, com.bralator.melmeno.R.string.PERMISSION_ERROR_DENIED_CAMERA_DESCRIPTION, com.bralator.melmeno.R.string.PERMISSIONS_POPUP_BUTTON_TITLE, com.bralator.melmeno.R.string.COMMON_CANCEL, PendingAction.PERMISSION_NOT_GRANTED, CollectionsKt.emptyList(), null, null);
        }
        it.postValue(new ViewCommand.ShowPopupCommand(actionPopupData));
    }

    /**
     * Must run before initialize: the pet id is needed to create the draft and for every upload,
     * deletion and save, and with no pet onLeftClicked leaves without a popup.
     */
    @Override
    public void bindPet(PetDetailsDto petDetailsDto) {
        Intrinsics.checkNotNullParameter(petDetailsDto, "pet");
        getPetLiveData().setValue(petDetailsDto);
    }

    /**
     * Routes a finished upload: success passes the server document id and the local file id to
     * onUploadSucceeded, failure shows the network error and returns the file to Idle.
     */
    @Override
    public void showSaveResult(UploadResult uploadResult) {
        Intrinsics.checkNotNullParameter(uploadResult, "event");
        ApiResult<UploadDocumentResponseDto> result = uploadResult.getResult();
        if (result instanceof ApiResult.Success) {
            onUploadSucceeded(((UploadDocumentResponseDto) ((ApiResult.Success) uploadResult.getResult()).getData()).getId(), uploadResult.getMelmenoFileId());
        } else if (result instanceof ApiResult.Failure) {
            showNetworkError((ApiResult.Failure) uploadResult.getResult());
            onUploadFailed(uploadResult.getMelmenoFileId());
        }
    }

    /**
     * Starts the upload of the file at index i again, for example one set to Idle by
     * onUploadFailed; it does nothing while the record id is unknown, and an index outside the
     * list throws from get.
     */
    @Override
    public void onRemoveAt(int i) {
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        if (list != null) {
            MelmenoFile melmenoFile = list.get(i);
            if (melmenoFile != null) {
                startUploadIfReady(melmenoFile);
            }
        }
    }

    /**
     * With a pet bound, asks for confirmation with texts and a PendingAction chosen by mode, so
     * the confirm reaches onInfoActionSelected as an abandon of adding or of editing; with no pet
     * it leaves at once.
     */
    @Override
    public void onLeftClicked() {
        if (getPetLiveData().getValue() != null) {
            EventLiveData<ViewCommand.ShowPopupCommand> it = getPopupCommandLiveData();
            int i2 = getRecordLiveData().getValue() != null ? com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_RECORD_DETAILS_EDIT_LEAVE_WITHOUT_SAVING_DIALOG_BODY : com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_DIALOG_CANCEL_ADDING_BODY;
            int i3 = getRecordLiveData().getValue() != null ? com.bralator.melmeno.R.string.COMMON_LEAVE_WITHOUT_SAVING : com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_DIALOG_CANCEL_ADDING_BUTTON1;
            PendingAction pendingAction = getRecordLiveData().getValue() != null ? PendingAction.ABANDON_MODIFY_PET_DOCUMENT : PendingAction.ABANDON_ADDING_PET_DOCUMENT;
            PetDetailsDto petDetailsDto = getPetLiveData().getValue();
            String name = null;
            if (petDetailsDto != null) {
                name = petDetailsDto.getName();
            }
            // A missing pet name becomes an empty string so the popup's argument list holds no
            // null.
            if (name == null) {
                name = "";
            }
            List<String> listOf = CollectionsKt.listOf(name);
            ActionPopupData actionPopupData = new ActionPopupData(com.bralator.melmeno.R.string.COMMON_ARE_YOU_SURE, i2, i3, com.bralator.melmeno.R.string.COMMON_GO_BACK, pendingAction, listOf, null, null);
            it.postValue(new ViewCommand.ShowPopupCommand(actionPopupData));
        } else {
            navigateBack();
        }
    }

    /**
     * Applies a progress event to the attached file with the same local id; events for files no
     * longer in the list are dropped.
     */
    @Override
    public void showItem(UploadFileInfo uploadFileInfo) {
        Intrinsics.checkNotNullParameter(uploadFileInfo, "event");
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        if (list != null) {
            MelmenoFile melmenoFile = null;
            for (MelmenoFile file : list) {
                if (Intrinsics.areEqual(file.getId(), uploadFileInfo.getFileId())) {
                    melmenoFile = file;
                    break;
                }
            }
            if (melmenoFile != null) {
                // A file not yet Uploading, such as one set to Idle, is switched to Uploading so
                // refreshSaveEnabled below disables saving; in both cases the progress is then set
                // from the event's getLocalId value.
                if (!(melmenoFile.getState() instanceof UploadState.Uploading)) {
                    melmenoFile.setState(new UploadState.Uploading(uploadFileInfo.getLocalId()));
                }
                UploadState state = melmenoFile.getState();
                UploadState.Uploading uploading = state instanceof UploadState.Uploading ? (UploadState.Uploading) state : null;
                if (uploading != null) {
                    uploading.setProgress(uploadFileInfo.getLocalId());
                }
                getAttachmentCommandLiveData().postValue(melmenoFile);
                refreshSaveEnabled();
            }
        }
    }

    /**
     * Shows the action sheet whose choices arrive in showImagePicker.
     */
    @Override
    public void openGallery() {
        navigate(new FragmentCommand.ShowActionSheet(ActionSet.AddDocumentActions.INSTANCE));
    }

    /**
     * Stores the notes trimmed of surrounding whitespace and measures the counter on the trimmed
     * text, so spaces at either end do not count toward 2000.
     */
    @Override
    public void showTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            medicalRecord.setNotes(StringsKt.trim(str).toString());
        }
        updateDescriptionCounter(StringsKt.trim(str).toString());
        refreshSaveEnabled();
    }

    /**
     * Handles the action on the file at index i by its upload state: a running upload is
     * cancelled, a Pending or Idle file is dropped locally, and an Uploaded file needs
     * confirmation first because its removal deletes it on the server.
     */
    @Override
    public void onActionSelected(int i, UploadState uploadState) {
        Intrinsics.checkNotNullParameter(uploadState, "state");
        if (uploadState instanceof UploadState.Uploading) {
            cancelUpload(i);
        } else if (uploadState instanceof UploadState.Pending || uploadState instanceof UploadState.Idle) {
            detachDocument(i);
        } else if (uploadState instanceof UploadState.Uploaded) {
            // The index is kept until the popup's confirm reaches onInfoActionSelected, where
            // REMOVE_ATTACHMENT reads it back.
            getRemoveIndexLiveData().setValue(Integer.valueOf(i));
            getPopupCommandLiveData().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(com.bralator.melmeno.R.string.COMMON_ARE_YOU_SURE, com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_ADD_FILES_REMOVE_FILE_DIALOG_BODY, com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_ADD_FILES_REMOVE_FILE_DIALOG_BUTTON1, com.bralator.melmeno.R.string.COMMON_CANCEL, PendingAction.REMOVE_ATTACHMENT, CollectionsKt.emptyList(), null, null)));
        }
    }

    /**
     * Must run after bindPet and fillRecord, since the mode, the titles and the draft all depend
     * on the record and pet values present at this point.
     */
    @Override
    public void initialize() {
        super.initialize();
        getTitleLiveData().postValue(new ViewCommand.ShowListCommand(getRecordLiveData().getValue() != null ? com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_RECORD_DETAILS_EDIT_TITLE : com.bralator.melmeno.R.string.MEDICAL_DOCUMENTS_ADD_TITLE));
        getButtonTextLiveData().postValue(new ViewCommand.ShowListCommand(getRecordLiveData().getValue() != null ? com.bralator.melmeno.R.string.COMMON_SAVE : com.bralator.melmeno.R.string.COMMON_ADD));
        // Called before the draft is set in edit mode, so its held-categories branch marks nothing
        // then, while the fetch branch reads the draft only when its result arrives.
        loadCategoryItems();
        MedicalRecordDto medicalRecordDto = getRecordLiveData().getValue();
        if (medicalRecordDto != null) {
            // Edit mode: the draft and the attachments list are rebuilt from the record, each
            // document becoming a MelmenoFile.
            getDraftLiveData().setValue(new MedicalRecord(medicalRecordDto));
            MutableLiveData<List<MelmenoFile>> attachmentsLiveData = getAttachmentsLiveData();
            Iterable<MedicalDocumentDto> attachments = medicalRecordDto.getAttachments();
            List<MelmenoFile> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attachments, 10));
            for (MedicalDocumentDto medicalDocumentDto : attachments) {
                files.add(new MelmenoFile(medicalDocumentDto));
            }
            attachmentsLiveData.setValue(CollectionsKt.toMutableList(files));
            fillForm();
        } else if (getDraftLiveData().getValue() != null) {
            fillForm();
        } else {
            // New draft dated now; createDraft then asks for its record id, which is skipped when
            // no pet or pet id is set.
            getDraftLiveData().setValue(new MedicalRecord(null, null, System.currentTimeMillis(), null, null, new ArrayList<>(), new ArrayList<>()));
            PetDetailsDto petDetailsDto = getPetLiveData().getValue();
            if (petDetailsDto != null) {
                String id = petDetailsDto.getId();
                if (id != null) {
                    createDraft(id);
                }
            }
            fillForm();
        }
    }

    /**
     * Adds each picked URI with the MIME type stored by showImagePicker, then republishes the
     * attachments list once; with no stored type all URIs are ignored.
     */
    @Override
    public void addImages(List<? extends Uri> list) {
        Intrinsics.checkNotNullParameter(list, "fileUriList");
        String mimeType = getMimeTypeLiveData().getValue();
        if (mimeType != null) {
            for (Uri uri : list) {
                addFileFromUri(uri, mimeType);
            }

            List<MelmenoFile> list2 = getAttachmentsLiveData().getValue();
            if (list2 != null) {
                getDocumentListCommandLiveData().postValue(list2);
            }
        }
    }

    /**
     * Setting a record switches the screen to edit mode for every later check, and it has to
     * precede initialize to shape the draft and titles.
     */
    @Override
    public void fillRecord(MedicalRecordDto medicalRecordDto) {
        Intrinsics.checkNotNullParameter(medicalRecordDto, "medicalRecord");
        getRecordLiveData().setValue(medicalRecordDto);
    }

    /**
     * Stores a picked date in the draft and shows it; the visit-name text changes to the new
     * default name only when the current name is null, empty or starts with "Record from ".
     */
    @Override
    public void selectPet(long j) {
        String formatDate = TimeFormatter.formatDateTime(app, j);
        Intrinsics.checkNotNullExpressionValue(formatDate, "formatDate(...)");
        getDateTextCommandLiveData().postValue(new ViewCommand.ShowTextCommand(formatDate));
        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            medicalRecord.setDate(j);
        }
        MedicalRecord medicalRecord2 = getDraftLiveData().getValue();
        String recordName = medicalRecord2 != null ? medicalRecord2.getName() : null;
        // Example: a name "Record from " plus an older date counts as default, so picking a new
        // date posts the default name for that date; the draft's name itself is not changed here.
        boolean isDefaultName = recordName != null && StringsKt.startsWith(recordName, "Record from ", false);
        if (!isDefaultName) {
            // A name typed by the user is kept.
            MedicalRecord medicalRecord3 = getDraftLiveData().getValue();
            String name = medicalRecord3 != null ? medicalRecord3.getName() : null;
            if (name != null && name.length() != 0) {
                return;
            }
        }
        getCategoryTitleCommandLiveData().postValue(new ViewCommand.ShowTextCommand(defaultRecordName(j)));
    }

    /**
     * Stores the trimmed visit name in the draft, turns the field background red while the text is
     * blank, and rechecks whether saving is allowed.
     */
    @Override
    public void showError(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            medicalRecord.setName(StringsKt.trim(str).toString());
        }
        getTextBackgroundLiveData().postValue(new ViewCommand.SetProgressCommand(StringsKt.isBlank(str) ? com.bralator.melmeno.R.drawable.edit_text_corner_shape_red : com.bralator.melmeno.R.drawable.label_focus_selector));
        refreshSaveEnabled();
    }

    /**
     * Stores the trimmed vet name; it has no effect on whether saving is enabled.
     */
    @Override
    public void showMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            medicalRecord.setVetName(StringsKt.trim(str).toString());
        }
    }

    /**
     * Builds the update from the draft and saves; both the pet id and the draft's record id must
     * be known or nothing happens, for example while the add-mode id is still being fetched.
     */
    @Override
    public void onRightClicked() {
        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            PetDetailsDto petDetailsDto = getPetLiveData().getValue();
            String id = null;
            if (petDetailsDto != null) {
                id = petDetailsDto.getId();
            }
            String id2 = medicalRecord.getId();
            String recordName = medicalRecord.getName();
            // A missing name falls back to the default name for the current time, not for the
            // draft's date.
            UpdateMedicalRecordDto updateMedicalRecordDto = new UpdateMedicalRecordDto(recordName == null ? defaultRecordName(System.currentTimeMillis()) : recordName, medicalRecord.getDate(), medicalRecord.getVetName(), medicalRecord.getNotes(), medicalRecord.getCategories());
            if (id != null && id2 != null) {
                // Edit mode first deletes the documents queued by removeAttachment; add mode saves
                // directly.
                if (getRecordLiveData().getValue() != null) {
                    getLoadingCommandLiveData().postValue(new ViewCommand.SetEnabledCommand(false));
                    showLoading();
                    updateRecordAfterDeleteOrNot(id, id2, updateMedicalRecordDto);
                } else {
                    updateRecordAfterDelete(id, id2, updateMedicalRecordDto);
                }
            }
        }
    }

    /**
     * Toggles the category with id str: the displayable with that id is flipped and posted with
     * position i in an ObjectUpdate, and the id is added to or removed from the draft's
     * categories.
     */
    @Override
    public void onResult(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        List<MedicalRecordCategoryDisplayable> list = getCategoryItemsLiveData().getValue();
        if (list != null) {
            MedicalRecordCategoryDisplayable category = null;
            for (MedicalRecordCategoryDisplayable item : list) {
                if (Intrinsics.areEqual(item.getId(), str)) {
                    category = item;
                    break;
                }
            }
            if (category != null) {
                category.setSelected(!category.getSelected());
                getCategoryToggleCommandLiveData().postValue(new ViewCommand.ObjectUpdate(i, category));
            }
        }

        MedicalRecord medicalRecord = getDraftLiveData().getValue();
        if (medicalRecord != null) {
            // Example: categories ["a"] and str "b" gives ["a", "b"]; a second call with "b"
            // returns to ["a"]; the draft is toggled even when no displayable matched.
            if (medicalRecord.getCategories().contains(str)) {
                medicalRecord.getCategories().remove(str);
            } else {
                medicalRecord.getCategories().add(str);
            }
        }
        refreshSaveEnabled();
    }

    // Uploaded documents the user removed while editing; they are deleted when the record is saved.
    private final MutableLiveData<List<MelmenoFile>> getSelectedDocumentsLiveData() {
        return (MutableLiveData) selectedDocumentsLiveData$delegate.getValue();
    }

    private final MutableLiveData<Integer> getRemoveIndexLiveData() {
        return (MutableLiveData) removeIndexLiveData$delegate.getValue();
    }

    // Documents uploaded while editing; they are deleted when the editing is abandoned.
    private final MutableLiveData<List<MelmenoFile>> getPendingDocumentsLiveData() {
        return (MutableLiveData) pendingDocumentsLiveData$delegate.getValue();
    }

    private final MutableLiveData<List<MedicalRecordCategoryDto>> getCategoriesLiveData() {
        return (MutableLiveData) categoriesLiveData$delegate.getValue();
    }

    private final MutableLiveData<List<MedicalRecordCategoryDisplayable>> getCategoryItemsLiveData() {
        return (MutableLiveData) categoryItemsLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetEnabledCommand> getSaveEnabledCommandLiveData() {
        return (EventLiveData) saveEnabledCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetEnabledCommand> getLoadingCommandLiveData() {
        return (EventLiveData) loadingCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getCounterCommandLiveData() {
        return (EventLiveData) counterCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.CountHolder> getErrorColorCommandLiveData() {
        return (EventLiveData) errorColorCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getTextBackgroundLiveData() {
        return (EventLiveData) textBackgroundLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetProgressCommand> getErrorBackgroundCommandLiveData() {
        return (EventLiveData) errorBackgroundCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.PermissionsRequest> getPermissionRequestLiveData() {
        return (EventLiveData) permissionRequestLiveData$delegate.getValue();
    }

    private final MutableLiveData<List<MelmenoFile>> getAttachmentsLiveData() {
        return (MutableLiveData) attachmentsLiveData$delegate.getValue();
    }

    private final MutableLiveData<MedicalRecordDto> getRecordLiveData() {
        return (MutableLiveData) recordLiveData$delegate.getValue();
    }

    private final MutableLiveData<MedicalRecord> getDraftLiveData() {
        return (MutableLiveData) draftLiveData$delegate.getValue();
    }

    private final MutableLiveData<PetDetailsDto> getPetLiveData() {
        return (MutableLiveData) petLiveData$delegate.getValue();
    }

    private final EventLiveData<MedicalRecordDto> getRecordCommandLiveData() {
        return (EventLiveData) recordCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<MelmenoFile> getDocumentCommandOutLiveData() {
        return (EventLiveData) documentCommandOutLiveData$delegate.getValue();
    }

    private final MutableLiveData<String> getMimeTypeLiveData() {
        return (MutableLiveData) mimeTypeLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getButtonTextLiveData() {
        return (EventLiveData) buttonTextLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getDescriptionCommandLiveData() {
        return (EventLiveData) descriptionCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getDateTextCommandLiveData() {
        return (EventLiveData) dateTextCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getSuccessBodyLiveData() {
        return (EventLiveData) successBodyLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getNoteCommandLiveData() {
        return (EventLiveData) noteCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getTitleLiveData() {
        return (EventLiveData) titleLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getCategoryTitleCommandLiveData() {
        return (EventLiveData) categoryTitleCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getDocumentsCommandLiveData() {
        return (EventLiveData) documentsCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowPopupCommand> getPopupCommandLiveData() {
        return (EventLiveData) popupCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getFinishCommandLiveData() {
        return (EventLiveData) finishCommandLiveData$delegate.getValue();
    }

    private final MutableLiveData<Uri> getCameraUriLiveData() {
        return (MutableLiveData) cameraUriLiveData$delegate.getValue();
    }

    private final EventLiveData<List<MedicalRecordCategoryDisplayable>> getCategoryListCommandLiveData() {
        return (EventLiveData) categoryListCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ObjectUpdate> getCategoryToggleCommandLiveData() {
        return (EventLiveData) categoryToggleCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<MelmenoFile> getAttachmentCommandLiveData() {
        return (EventLiveData) attachmentCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<List<MelmenoFile>> getDocumentListCommandLiveData() {
        return (EventLiveData) documentListCommandLiveData$delegate.getValue();
    }

    /**
     * Example: "Record from " followed by TimeFormatter's text for the timestamp; selectPet
     * recognises a default name by this same prefix, so the two must stay in step.
     */
    private final String defaultRecordName(long timestampMs) {
        return "Record from " + TimeFormatter.formatDateTime(app, timestampMs);
    }

    /**
     * Returns the first attachment in the Pending state, scanning in list order, or null when
     * there is none.
     */
    private final MelmenoFile getFirstPendingDocument() {
        List<MelmenoFile> list = getAttachmentsLiveData().getValue();
        if (list != null) {
            for (MelmenoFile melmenoFile : list) {
                if (melmenoFile.getState() instanceof UploadState.Pending) {
                    return melmenoFile;
                }
            }
        }
        return null;
    }

    private final EventLiveData<MelmenoFile> getDocumentCommandLiveData() {
        return (EventLiveData) documentCommandLiveData$delegate.getValue();
    }

    private final EventLiveData<String> getCategoryIdCommandLiveData() {
        return (EventLiveData) categoryIdCommandLiveData$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.ShowPopupCommand> getPopupCommands() {
        return getPopupCommandLiveData();
    }

    /**
     * Counter colour, switched to the error colour once the notes pass 2000 characters.
     */
    @Override
    public LiveData<ViewCommand.CountHolder> getSummaryColors() {
        return getErrorColorCommandLiveData();
    }

    /**
     * Files announced as removed by removeAttachment and detachDocument.
     */
    @Override
    public LiveData<MelmenoFile> getRemovedFiles() {
        return getDocumentCommandOutLiveData();
    }

    @Override
    public LiveData<MedicalRecordDto> getRecord() {
        return getRecordCommandLiveData();
    }

    /**
     * Single files changed by upload progress, success or failure.
     */
    @Override
    public LiveData<MelmenoFile> getUpdatedFiles() {
        return getAttachmentCommandLiveData();
    }

    /**
     * Visit-name field background, red while the name is blank.
     */
    @Override
    public LiveData<ViewCommand.SetProgressCommand> getVisitNameBackgrounds() {
        return getTextBackgroundLiveData();
    }

    /**
     * Visit-name placeholder carrying the current date, posted by fillForm.
     */
    @Override
    public LiveData<ViewCommand.ShowListCommand> getVisitNameHints() {
        return getDocumentsCommandLiveData();
    }

    /**
     * DismissAll, posted after a new record is added.
     */
    @Override
    public LiveData<ViewCommand.DismissAll> getHeaderShows() {
        return getFinishCommandLiveData();
    }

    /**
     * Notes counter text in the form "n/2000".
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getSummaryTexts() {
        return getCounterCommandLiveData();
    }

    /**
     * Files whose server deletion failed in deleteAttachment.
     */
    @Override
    public LiveData<MelmenoFile> getAddedFiles() {
        return getDocumentCommandLiveData();
    }

    /**
     * Date text posted by fillForm and selectPet.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getTitleTexts() {
        return getDateTextCommandLiveData();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getSaveButtonTexts() {
        return getButtonTextLiveData();
    }

    /**
     * Visit-name text: the draft's name or a default name.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getVisitNameTexts() {
        return getCategoryTitleCommandLiveData();
    }

    @Override
    public LiveData<ViewCommand.ObjectUpdate> getCategoryUpdates() {
        return getCategoryToggleCommandLiveData();
    }

    /**
     * Screen title chosen by mode in initialize.
     */
    @Override
    public LiveData<ViewCommand.ShowListCommand> getCommands() {
        return getTitleLiveData();
    }

    /**
     * Enable and disable commands posted around saving and after failures.
     */
    @Override
    public LiveData<ViewCommand.SetEnabledCommand> getAttachPhotoEnabled() {
        return getLoadingCommandLiveData();
    }

    /**
     * The whole attachments list, republished after additions and by fillForm.
     */
    @Override
    public LiveData<List<MelmenoFile>> getItems() {
        return getDocumentListCommandLiveData();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getHeaderMessages() {
        return getSuccessBodyLiveData();
    }

    @Override
    public LiveData<ViewCommand.SetEnabledCommand> getSaveEnabled() {
        return getSaveEnabledCommandLiveData();
    }

    /**
     * Vet name text posted by fillForm.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getClinicNameTexts() {
        return getDescriptionCommandLiveData();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getNotesTexts() {
        return getNoteCommandLiveData();
    }

    /**
     * The draft's record id, posted when adding is abandoned.
     */
    @Override
    public LiveData<String> getStatusMessage() {
        return getCategoryIdCommandLiveData();
    }

    /**
     * A dismissed popup, including the abandon and removal prompts, changes nothing beyond
     * rejecting a null argument.
     */
    @Override
    public void onInfoActionDismissed(InfoActionExtraData extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
    }

    @Override
    public LiveData<ViewCommand.PermissionsRequest> getCameraPermissionRequests() {
        return getPermissionRequestLiveData();
    }

    /**
     * Notes field background, the error shape once the notes pass 2000 characters.
     */
    @Override
    public LiveData<ViewCommand.SetProgressCommand> getNotesBackgrounds() {
        return getErrorBackgroundCommandLiveData();
    }

    @Override
    public LiveData<List<MedicalRecordCategoryDisplayable>> getCategoryList() {
        return getCategoryListCommandLiveData();
    }

    /**
     * Builds a new MediatorLiveData on each call, so each caller observes its own stream; base
     * failures whose exception message is non-empty become text commands.
     */
    @Override
    public LiveData<ViewCommand.ShowTextCommand> getMessageToastCommands() {
        MediatorLiveData<ViewCommand.ShowTextCommand> events = new MediatorLiveData<>();
        events.addSource(getBaseFailureEvents(), failure -> {
            String message = failure != null ? failure.getException().getMessage() : null;
            if (message != null && !message.isEmpty()) events.setValue(new ViewCommand.ShowTextCommand(message));
        });
        return events;
    }

    /**
     * Complements getMessageToastCommands: a failure whose exception message is null or empty
     * becomes the general network error resource instead.
     */
    @Override
    public LiveData<ViewCommand.CountHolder> getCountToastCommands() {
        MediatorLiveData<ViewCommand.CountHolder> events = new MediatorLiveData<>();
        events.addSource(getBaseFailureEvents(), failure -> {
            String message = failure != null ? failure.getException().getMessage() : null;
            if (message == null || message.isEmpty()) events.setValue(new ViewCommand.CountHolder(com.bralator.melmeno.R.string.COMMON_GENERAL_NETWORK_ERROR));
        });
        return events;
    }

    /**
     * Formats each base message from its resource id and arguments through the application and
     * wraps it with the black colour resource.
     */
    @Override
    public LiveData<ViewCommand.ShowTextWithIconCommand> getTextWithIconCommands() {
        MediatorLiveData<ViewCommand.ShowTextWithIconCommand> events = new MediatorLiveData<>();
        events.addSource(getBaseMessageEvents(), message -> events.setValue(
                new ViewCommand.ShowTextWithIconCommand(app.getString(message.getResId(), message.getArgs().toArray()), com.bralator.melmeno.R.color.black, null)));
        return events;
    }

    /**
     * Leaves directly, without the confirmation popup that onLeftClicked shows.
     */
    @Override
    public void dismiss() {
        navigateBack();
    }
}
