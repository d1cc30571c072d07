/*
 * Backs a record details screen: a record arrives through showRecord or saveRecord, and bindRecord
 * turns it into one-shot view commands for the user row, attachments, categories, date, vet name
 * and notes. Each output holder is built lazily from a shared factory on first access, and the
 * public getters only hand those holders out as LiveData. Attachment items share one mutable list
 * whose per-item AttachmentSource state drives the action button. A tapped Empty item becomes Idle
 * and downloads at once only if no other item is Idle; otherwise it waits until a finished or
 * cancelled download starts the next Idle item.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import android.content.Context;
import android.net.Uri;

import android.view.View;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;

import com.bralator.common.models.SmallUser;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.core.EventLiveData;
import app.core.ApiResult;

import kotlin.collections.CollectionsKt;

import app.renlator.ui.MedicalRecordView;

import kotlin.coroutines.CoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import attachments.AttachmentRef;
import attachments.AttachmentStorage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import medical.usecase.GetDocumentUriUseCase;

import app.usecase.BackendUseCase;

import app.location2.TimeFormatter;

import kotlin.jvm.functions.Function1;

import app.attachment.AttachmentListItem;
import app.attachment.AttachmentSource;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

public final class MedicalRecordDetailsViewModelImpl extends BaseViewModel implements MedicalRecordView {

    /**
     * Context for the local file lookup, FileProvider URIs and date formatting.
     */
    private final MelmenoApplication app;
    /**
     * Fetches one attachment and reports an ApiResult carrying its Uri through a callback; see
     * startDownload.
     */
    private final GetDocumentUriUseCase downloadAttachmentUseCase;
    /**
     * Last record given to showRecord or saveRecord; startDownload takes attachments from it by
     * position, so its attachment order must match the item list bindRecord builds from it.
     */
    private final Lazy recordState = LazyKt.lazy(RecordStateInit.INSTANCE);
    /**
     * The item list every attachment method works on; its positions are the ones onActionClick,
     * startDownload and markAttachmentReady use. Item states are changed in place on the items,
     * not by replacing the list.
     */
    private final Lazy attachmentItemsState = LazyKt.lazy(AttachmentItemsStateInit.INSTANCE);
    private final Lazy userImage = LazyKt.lazy(UserImageInit.INSTANCE);
    private final Lazy userName = LazyKt.lazy(UserNameInit.INSTANCE);
    private final Lazy userVisibility = LazyKt.lazy(UserVisibilityInit.INSTANCE);
    /**
     * Carries the whole item list after each bind; exposed as getDocuments.
     */
    private final Lazy attachmentItemsUpdates = LazyKt.lazy(AttachmentItemsUpdatesInit.INSTANCE);
    /**
     * Carries single-item changes together with the item's position; exposed as
     * getAttachmentCommands.
     */
    private final Lazy attachmentUpdates = LazyKt.lazy(AttachmentUpdatesInit.INSTANCE);
    private final Lazy attachmentsEmptyVisibility = LazyKt.lazy(AttachmentsEmptyVisibilityInit.INSTANCE);
    private final Lazy attachmentsListVisibility = LazyKt.lazy(AttachmentsListVisibilityInit.INSTANCE);
    private final Lazy categoryItems = LazyKt.lazy(CategoryItemsInit.INSTANCE);
    private final Lazy dateText = LazyKt.lazy(DateTextInit.INSTANCE);
    private final Lazy veterinaryNameText = LazyKt.lazy(VeterinaryNameTextInit.INSTANCE);
    private final Lazy veterinaryNameVisibility = LazyKt.lazy(VeterinaryNameVisibilityInit.INSTANCE);
    private final Lazy veterinaryVisibility = LazyKt.lazy(VeterinaryVisibilityInit.INSTANCE);
    private final Lazy notesText = LazyKt.lazy(NotesTextInit.INSTANCE);
    private final Lazy notesVisibility = LazyKt.lazy(NotesVisibilityInit.INSTANCE);
    private final Lazy notesPlaceholderVisibility = LazyKt.lazy(NotesPlaceholderVisibilityInit.INSTANCE);
    /**
     * Carries the content Uri to open when a downloaded attachment's action is tapped.
     */
    private final Lazy openFileUri = LazyKt.lazy(OpenFileUriInit.INSTANCE);
    /**
     * Parent job of every download scope; created by the first startDownload, then cancelled and
     * set to null when an in-progress item is tapped, so the next download gets a fresh job.
     */
    private Job downloadJob;

    public MedicalRecordDetailsViewModelImpl(MelmenoApplication app, GetDocumentUriUseCase downloadAttachmentUseCase) {
        this.app = app;
        this.downloadAttachmentUseCase = downloadAttachmentUseCase;
    }

    /**
     * True for null or zero-length text; decides which of each shown/placeholder pair is visible.
     */
    private static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Posts every view command for the record and rebuilds the attachment list from scratch, so
     * in-memory states such as Idle or Indexed are dropped and each item restarts as FileUri if
     * its file exists locally, else Empty. Called from onResume and saveRecord.
     */
    private final void bindRecord(MedicalRecordDto dto) {
        SmallUser user = dto.getUser();
        // The user row is gone when the record has no user; image and name are posted only when
        // present, so nothing new is posted for a missing one.
        getUserVisibility().postValue(new ViewCommand.ResIdCommand(user == null ? View.GONE : View.VISIBLE));
        SmallUser user2 = dto.getUser();
        if (user2 != null) {
            String imageUrl = user2.getImageUrl();
            if (imageUrl != null) {
                getUserImage().postValue(new ViewCommand.ImageLoadCommand(imageUrl, 0, 0, 0.0f, 0.0f, 0.0f, new transform.DefaultTransformation(), 0));
            }
            String name = user2.getName();
            if (name != null) {
                getUserName().postValue(new ViewCommand.ShowTextCommand(name));
            }
        }
        // The placeholder and the list are always opposite: no attachments shows the placeholder
        // and hides the list.
        getAttachmentsEmptyVisibility().postValue(new ViewCommand.ResIdCommand(dto.getAttachments().isEmpty() ? View.VISIBLE : View.GONE));
        getAttachmentsListVisibility().postValue(new ViewCommand.ResIdCommand(dto.getAttachments().isEmpty() ? View.GONE : View.VISIBLE));
        MutableLiveData<List<AttachmentListItem>> attachmentItemsState = getAttachmentItemsState();
        List<MedicalDocumentDto> attachments = dto.getAttachments();
        // Presized to the attachment count when the source is a Collection, otherwise to 10.
        final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachments, 10));
        Iterator<MedicalDocumentDto> it = attachments.iterator();
        while (it.hasNext()) {
            MedicalDocumentDto medicalDocumentDto = it.next();
            String name2 = medicalDocumentDto.getName();
            // A document without a name is looked up under a fallback name built from its type,
            // e.g. type pdf gives untitled.pdf.
            if (name2 == null) {
                name2 = "untitled." + medicalDocumentDto.getType();
            }
            arrayList.add(new AttachmentListItem(medicalDocumentDto, resolveAttachmentState(name2)));
        }
        // setValue stores synchronously, unlike postValue, so the getValue just below already sees
        // the new list; this must run on the main thread.
        attachmentItemsState.setValue(CollectionsKt.toMutableList(arrayList));
        List<AttachmentListItem> items = getAttachmentItemsState().getValue();
        if (items != null) {
            getAttachmentItemsUpdates().postValue(items);
        }
        List<MedicalRecordCategoryDto> categories = dto.getCategories();
        ArrayList categoryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
        Iterator<MedicalRecordCategoryDto> it2 = categories.iterator();
        while (it2.hasNext()) {
            categoryList.add(new MedicalRecordCategoryDisplayable(it2.next(), true));
        }
        getCategoryItems().postValue(categoryList);
        // This and the veterinaryVisibility command below are opposites: a null or empty vet name
        // hides the name and shows the other view.
        getVeterinaryNameVisibility().postValue(new ViewCommand.ResIdCommand(isNullOrEmpty(dto.getVeterinaryName()) ? View.GONE : View.VISIBLE));
        Number timestampMs = dto.getTimestampMs();
        // Records without a timestamp post no date text.
        if (timestampMs != null) {
            long timestamp = timestampMs.longValue();
            getDateText().postValue(new ViewCommand.ShowTextCommand(TimeFormatter.formatDateTime(this.app, timestamp)));
        }
        getVeterinaryVisibility().postValue(new ViewCommand.ResIdCommand(isNullOrEmpty(dto.getVeterinaryName()) ? View.VISIBLE : View.GONE));
        String veterinaryName = dto.getVeterinaryName();
        if (veterinaryName != null) {
            getVeterinaryNameText().postValue(new ViewCommand.ShowTextCommand(veterinaryName));
        }
        // Notes and their placeholder are likewise opposite; the notes text is still posted when
        // it is empty but non-null.
        getNotesVisibility().postValue(new ViewCommand.ResIdCommand(isNullOrEmpty(dto.getNotes()) ? View.GONE : View.VISIBLE));
        getNotesPlaceholderVisibility().postValue(new ViewCommand.ResIdCommand(isNullOrEmpty(dto.getNotes()) ? View.VISIBLE : View.GONE));
        String notes = dto.getNotes();
        if (notes != null) {
            getNotesText().postValue(new ViewCommand.ShowTextCommand(notes));
        }
    }

    /**
     * True when any item is Idle, that is queued or started but not yet Indexed; Indexed items do
     * not count. A null or empty list gives false.
     */
    private final boolean hasPendingDownload() {
        List<AttachmentListItem> items = getAttachmentItemsState().getValue();
        if (items == null) {
            return false;
        }
        Iterable<AttachmentListItem> iterable = items;
        boolean isEmpty = (iterable instanceof Collection) && ((Collection) iterable).isEmpty();
        if (!isEmpty) {
            Iterator<AttachmentListItem> it = iterable.iterator();
            while (it.hasNext()) {
                if (it.next().getState() instanceof AttachmentSource.Idle) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the position of the first Idle item, or -1 when there is none or no list. It finds
     * the item by equality with the Idle singleton, then gets its position with indexOf, which
     * returns the first equal element.
     */
    private final int indexOfPendingDownload() {
        List items = (List) getAttachmentItemsState().getValue();
        Object pending = null;
        if (items != null) {
            Iterator it = items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object candidate = it.next();
                if (Intrinsics.areEqual(((AttachmentListItem) candidate).getState(), AttachmentSource.Idle.INSTANCE)) {
                    pending = candidate;
                    break;
                }
            }
            pending = (AttachmentListItem) pending;
        }
        if (pending == null) {
            return -1;
        }
        items = (List) getAttachmentItemsState().getValue();
        return items != null ? items.indexOf(pending) : -1;
    }

    /**
     * Downloads the attachment at index from the stored record, not from the item list, and
     * returns quietly when no record is set. The use case gets a scope built on downloadJob plus
     * the IO dispatcher, and the default dispatcher as a further argument.
     */
    private final void startDownload(final int index) {
        List<MedicalDocumentDto> attachments;
        MedicalDocumentDto document;
        MedicalRecordDto record = (MedicalRecordDto) getRecordState().getValue();
        if (record == null || (attachments = record.getAttachments()) == null || (document = attachments.get(index)) == null) {
            return;
        }
        // Reuses the existing job so every download scope shares one parent that a single cancel
        // in onActionClick reaches; after that cancel the job is null and is recreated here.
        if (this.downloadJob == null) {
            this.downloadJob = JobKt.Job(null);
        }
        final CoroutineContext context = this.downloadJob;
        if (context != null) {
            // Captures index so the result is applied to the same position; results that are
            // neither Success nor Failure are ignored.
            final class DownloadResultHandler extends Lambda implements Function1 {
                DownloadResultHandler() {
                    super(1);
                }

                public final void handleResult(ApiResult<? extends Uri> result) {
                    if (result instanceof ApiResult.Success) {
                        MedicalRecordDetailsViewModelImpl.handleDownloadSuccess(MedicalRecordDetailsViewModelImpl.this, index, (Uri) ((ApiResult.Success) result).getData());
                    } else if (result instanceof ApiResult.Failure) {
                        MedicalRecordDetailsViewModelImpl.handleDownloadFailure(MedicalRecordDetailsViewModelImpl.this, (ApiResult.Failure) result);
                        // A null uri resets the item to Empty and then starts the next Idle item,
                        // so a failure does not stop later queued downloads.
                        MedicalRecordDetailsViewModelImpl.this.markAttachmentReady(index, null);
                    }
                }

                @Override
                public Object invoke(Object result) {
                    handleResult((ApiResult) result);
                    return Unit.INSTANCE;
                }
            }
            this.downloadAttachmentUseCase.execute(document, CoroutineScopeKt.CoroutineScope(context.plus(Dispatchers.getIO())), Dispatchers.getDefault(), new DownloadResultHandler());
        }
    }

    /**
     * Marks the item as a local file, then starts the next Idle item. This is how queued downloads
     * run one after another. An out-of-range index throws.
     * A null uri (a failed download) sets the item back to Empty.
     */
    private final void markAttachmentReady(int index, Uri uri) {
        List<AttachmentListItem> items = getAttachmentItemsState().getValue();
        if (items == null) {
            return;
        }
        AttachmentListItem item = items.get(index);
        if (item != null) {
            item.setState(uri != null ? new AttachmentSource.FileUri(uri) : AttachmentSource.Empty.INSTANCE);
            notifyAttachmentChanged(item);
            int pendingIndex = indexOfPendingDownload();
            if (pendingIndex != -1) {
                startDownload(pendingIndex);
            }
        }
    }

    /**
     * Picks an item's starting state: FileUri with a FileProvider content Uri when
     * AttachmentStorage already holds the file, else Empty. The authority is the package name plus
     * .fileprovider, which must match a provider the app declares or getUriForFile throws.
     */
    private final AttachmentSource resolveAttachmentState(String filename) {
        File attachmentFile = AttachmentStorage.getAttachmentFile(this.app, filename);
        if (!attachmentFile.exists()) {
            return AttachmentSource.Empty.INSTANCE;
        }
        Context context = this.app;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", attachmentFile);
        return new AttachmentSource.FileUri(uri);
    }

    /**
     * Posts the item with its current position from indexOf; an item no longer in the list is
     * posted with -1.
     */
    private final void notifyAttachmentChanged(AttachmentListItem item) {
        List<AttachmentListItem> items = getAttachmentItemsState().getValue();
        if (items == null) {
            return;
        }
        int index = items.indexOf(item);
        getAttachmentUpdates().postValue(new ViewCommand.ObjectUpdate(index, item));
    }

    /**
     * Moves the tapped item through its states: Empty becomes Idle and may start downloading; Idle
     * or Indexed cancels downloads, returns the item to Empty and starts the next Idle one;
     * FileUri posts the file's Uri to open it.
     */
    @Override
    public void onActionClick(int position) {
        List<AttachmentListItem> items = getAttachmentItemsState().getValue();
        if (items == null) {
            return;
        }
        AttachmentListItem attachmentListItem = items.get(position);
        if (attachmentListItem == null) {
            return;
        }
        AttachmentSource state = attachmentListItem.getState();
        if (state instanceof AttachmentSource.Empty) {
            // Checked before this item becomes Idle, so only other items count; if one is Idle
            // this item just waits in the queue.
            if (hasPendingDownload()) {
                attachmentListItem.setState(AttachmentSource.Idle.INSTANCE);
                notifyAttachmentChanged(attachmentListItem);
                return;
            } else {
                attachmentListItem.setState(AttachmentSource.Idle.INSTANCE);
                notifyAttachmentChanged(attachmentListItem);
                startDownload(position);
                return;
            }
        }
        if ((state instanceof AttachmentSource.Indexed) || (state instanceof AttachmentSource.Idle)) {
            // Cancels the shared parent job of every download scope, not just this item's; nulling
            // it makes startDownload create a new one for the next Idle item.
            Job job = this.downloadJob;
            if (job != null) {
                job.cancel(null);
            }
            this.downloadJob = null;
            attachmentListItem.setState(AttachmentSource.Empty.INSTANCE);
            notifyAttachmentChanged(attachmentListItem);
            int pendingIndex = indexOfPendingDownload();
            if (pendingIndex != -1) {
                startDownload(pendingIndex);
            }
            return;
        }
        // A state outside the four handled kinds throws.
        if (!(state instanceof AttachmentSource.FileUri)) {
            throw new NoWhenBranchMatchedException();
        }
        AttachmentSource current = attachmentListItem.getState();
        AttachmentSource.FileUri fileUri = current instanceof AttachmentSource.FileUri ? (AttachmentSource.FileUri) current : null;
        if (fileUri != null) {
            getOpenFileUri().postValue(fileUri.getFileUri());
        }
    }

    /**
     * Finds the item whose id matches event.getAttachmentId, scanning from the end so the last
     * match wins, and stores event.getIndex as its Indexed value; unknown ids are ignored.
     */
    @Override
    public void selectCategory(AttachmentRef event) {
        List<AttachmentListItem> items = getAttachmentItemsState().getValue();
        if (items == null) {
            return;
        }
        ListIterator<AttachmentListItem> listIterator = items.listIterator(items.size());
        AttachmentListItem attachmentListItem = null;
        while (listIterator.hasPrevious()) {
            AttachmentListItem candidate = listIterator.previous();
            if (Intrinsics.areEqual(candidate.getId(), event.getAttachmentId())) {
                attachmentListItem = candidate;
                break;
            }
        }
        if (attachmentListItem == null) {
            return;
        }
        // An already Indexed item has its value updated in place; any other state is replaced by a
        // new Indexed with the event's index.
        if (attachmentListItem.getState() instanceof AttachmentSource.Indexed) {
            AttachmentSource state = attachmentListItem.getState();
            AttachmentSource.Indexed indexed = state instanceof AttachmentSource.Indexed ? (AttachmentSource.Indexed) state : null;
            if (indexed != null) {
                indexed.setValue(event.getIndex());
            }
        } else {
            attachmentListItem.setState(new AttachmentSource.Indexed(event.getIndex()));
        }
        // At exactly 100 the state is still stored but no item update is posted.
        if (event.getIndex() == 100) {
            return;
        }
        notifyAttachmentChanged(attachmentListItem);
    }

    /**
     * Rebinds on each resume so every item's state again reflects whether its file exists on disk.
     */
    @Override
    public void onResume() {
        super.onResume();
        MedicalRecordDto record = (MedicalRecordDto) getRecordState().getValue();
        if (record != null) {
            bindRecord(record);
        }
    }

    @Override
    public void showRecord(MedicalRecordDto record) {
        getRecordState().setValue(record);
    }

    @Override
    public void saveRecord(MedicalRecordDto updatedRecord) {
        getRecordState().setValue(updatedRecord);
        MedicalRecordDto record = (MedicalRecordDto) getRecordState().getValue();
        if (record != null) {
            bindRecord(record);
        }
    }

    /**
     * Static helpers the download callback calls, with the view model passed in explicitly.
     */
    public static final void handleDownloadFailure(MedicalRecordDetailsViewModelImpl viewModel, ApiResult.Failure failure) {
        viewModel.showNetworkError(failure);
    }

    public static final void handleDownloadSuccess(MedicalRecordDetailsViewModelImpl viewModel, int index, Uri uri) {
        viewModel.markAttachmentReady(index, uri);
    }

    /**
     * Each private getter forces its Lazy field, creating the holder on the first call, and casts
     * it to its concrete type.
     */
    private final MutableLiveData<List<AttachmentListItem>> getAttachmentItemsState() {
        return (MutableLiveData) attachmentItemsState.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getAttachmentsEmptyVisibility() {
        return (EventLiveData) attachmentsEmptyVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getVeterinaryNameVisibility() {
        return (EventLiveData) veterinaryNameVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getAttachmentsListVisibility() {
        return (EventLiveData) attachmentsListVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getVeterinaryVisibility() {
        return (EventLiveData) veterinaryVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getNotesPlaceholderVisibility() {
        return (EventLiveData) notesPlaceholderVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getNotesVisibility() {
        return (EventLiveData) notesVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ResIdCommand> getUserVisibility() {
        return (EventLiveData) userVisibility.getValue();
    }

    private final EventLiveData<ViewCommand.ImageLoadCommand> getUserImage() {
        return (EventLiveData) userImage.getValue();
    }

    private final EventLiveData<Uri> getOpenFileUri() {
        return (EventLiveData) openFileUri.getValue();
    }

    private final MutableLiveData<MedicalRecordDto> getRecordState() {
        return (MutableLiveData) recordState.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getVeterinaryNameText() {
        return (EventLiveData) veterinaryNameText.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getDateText() {
        return (EventLiveData) dateText.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getNotesText() {
        return (EventLiveData) notesText.getValue();
    }

    private final EventLiveData<ViewCommand.ShowTextCommand> getUserName() {
        return (EventLiveData) userName.getValue();
    }

    private final EventLiveData<ViewCommand.ObjectUpdate> getAttachmentUpdates() {
        return (EventLiveData) attachmentUpdates.getValue();
    }

    private final EventLiveData<List<AttachmentListItem>> getAttachmentItemsUpdates() {
        return (EventLiveData) attachmentItemsUpdates.getValue();
    }

    private final EventLiveData<List<MedicalRecordCategoryDisplayable>> getCategoryItems() {
        return (EventLiveData) categoryItems.getValue();
    }

    /**
     * The public getters return the same holders as read-only LiveData under the names the view
     * interface uses.
     */
    @Override
    public LiveData<List<AttachmentListItem>> getDocuments() {
        return getAttachmentItemsUpdates();
    }

    @Override
    public LiveData<List<MedicalRecordCategoryDisplayable>> getCategories() {
        return getCategoryItems();
    }

    @Override
    public LiveData<ViewCommand.ObjectUpdate> getAttachmentCommands() {
        return getAttachmentUpdates();
    }

    /**
     * Returns the attachments-list visibility set in bindRecord.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getAttachmentListVisibility() {
        return getAttachmentsListVisibility();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> getNotesTextVisibility() {
        return getNotesVisibility();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> getUserRowVisibility() {
        return getUserVisibility();
    }

    /**
     * Visible only for a non-empty vet name.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getClinicVisibility() {
        return getVeterinaryNameVisibility();
    }

    @Override
    public LiveData<ViewCommand.ResIdCommand> getNoFilesVisibility() {
        // Returns the attachments-empty visibility.
        return getAttachmentsEmptyVisibility();
    }

    /**
     * Visible only when the vet name is null or empty.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getNoVetVisibility() {
        return getVeterinaryVisibility();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getNotesTexts() {
        return getNotesText();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getClinicTexts() {
        return getVeterinaryNameText();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getDateTexts() {
        return getDateText();
    }

    @Override
    public LiveData<ViewCommand.ShowTextCommand> getUserNameTexts() {
        return getUserName();
    }

    /**
     * Visible only when the notes are null or empty.
     */
    @Override
    public LiveData<ViewCommand.ResIdCommand> getNoNotesVisibility() {
        return getNotesPlaceholderVisibility();
    }

    @Override
    public LiveData<ViewCommand.ImageLoadCommand> getUserAvatars() {
        return getUserImage();
    }

    @Override
    public LiveData<Uri> getFileUri() {
        return getOpenFileUri();
    }
}
