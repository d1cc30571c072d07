/*
 * Gathers three inputs (pet details, a list of document ids and an email address) into lazily
 * created LiveData, then sends them as one export request when hideProgress is called. showMessage
 * stores the email and posts a SetEnabledCommand whose flag comes from FormUtil.isValidEmail.
 * hideProgress does nothing until all three inputs are set; it then builds
 * ExportDocumentsRequestData and passes it to launchExport, which shows progress and runs the use
 * case in the view-model scope. When the result arrives, progress is hidden first. On success,
 * DismissAll is posted on the export stream, a ShowListCommand with the pet name and email
 * follows, and DismissAll is posted on the finish stream; a failure goes to showNetworkError.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.ApiResult;
import app.core.EventLiveData;
import app.location2.FormUtil;
import app.usecase.BackendUseCase;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.medical_documentation.domain.use_case.data.ExportDocumentsRequestBodyData;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import exports.PetDetailsView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import medical.usecase.AddMedicalRecordUseCase;

import documents.ExportDocumentsRequestData;

public final class CompleteExportPetDocumentsViewModelImpl extends BaseViewModel implements PetDetailsView {
    /**
     * Runs the export request in launchExport; the constructor rejects null.
     */
    private final AddMedicalRecordUseCase exportUseCase;

    /**
     * Each holder is created on first access by its factory singleton, so holders that are never
     * read are never built.
     */
    private final Lazy petDataLiveData$delegate = LazyKt.lazy(PetDataLiveDataFactory.INSTANCE);

    private final Lazy documentIdsLiveData$delegate = LazyKt.lazy(DocumentIdsLiveDataFactory.INSTANCE);

    private final Lazy emailLiveData$delegate = LazyKt.lazy(EmailLiveDataFactory.INSTANCE);

    /**
     * Command streams the view observes: the email stream carries the enabled flag, the succeed
     * stream the success message, and the export and finish streams both carry DismissAll.
     */
    private final Lazy emailCommands$delegate = LazyKt.lazy(EmailCommandsFactory.INSTANCE);

    private final Lazy succeedCommands$delegate = LazyKt.lazy(SucceedCommandsFactory.INSTANCE);

    private final Lazy finishCommands$delegate = LazyKt.lazy(FinishCommandsFactory.INSTANCE);

    private final Lazy exportCommands$delegate = LazyKt.lazy(ExportCommandsFactory.INSTANCE);

    public CompleteExportPetDocumentsViewModelImpl(AddMedicalRecordUseCase exportUseCase) {
        super();
        // Fails fast at construction instead of later, when an export is launched.
        Intrinsics.checkNotNullParameter(exportUseCase, "exportUseCase");
        this.exportUseCase = exportUseCase;
    }

    @Override
    public LiveData<ViewCommand.DismissAll> observeDocuments() {
        // Exposes the export stream, which receives the first DismissAll on success.
        return getExportCommands();
    }

    @Override
    public LiveData<ViewCommand.DismissAll> observeExportStatus() {
        // Exposes the finish stream, which receives the last DismissAll, after the success
        // message.
        return getFinishCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeNavigation() {
        // Emits the success message built from the pet name and email.
        return getSucceedCommands();
    }

    @Override
    public LiveData<ViewCommand.SetEnabledCommand> observeErrors() {
        // Emits an enabled flag each time showMessage receives new email text.
        return getEmailCommands();
    }

    @Override
    public void showPetDetails(final PetDetailsDto petData) {
        Intrinsics.checkNotNullParameter(petData, "petData");
        // LiveData.setValue must run on the main thread; the stored pet supplies both the id and
        // the name used by hideProgress.
        getPetDataLiveData().setValue(petData);
    }

    @Override
    public void showDocumentNames(final List<String> documentIdListToExport) {
        Intrinsics.checkNotNullParameter(documentIdListToExport, "documentIdListToExport");
        // The list is kept as given and later becomes the document list in the request body.
        getDocumentIdsLiveData().setValue(documentIdListToExport);
    }

    @Override
    public void hideProgress() {
        // All three inputs must already be stored. If, for example, the email was never entered,
        // the method returns here with no request sent and no progress shown.
        final List lst = getDocumentIdsLiveData().getValue();
        if (lst == null) return;

        final String email = getEmailLiveData().getValue();
        if (email == null) return;

        PetDetailsDto petDto = getPetDataLiveData().getValue();
        if (petDto == null) return;

        // The pet id is the first argument of the request data; the email and ids go into the body
        // object.
        final String petId = petDto.getId();

        // Runs only after a Success result; it uses postValue, so it may be called off the main
        // thread.
        final Function0<Unit> onExportSuccess = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                handleSuccess();
                return Unit.INSTANCE;
            }

            private void handleSuccess() {
                exportCommandsOf(CompleteExportPetDocumentsViewModelImpl.this).postValue(ViewCommand.DismissAll.INSTANCE);
                // The string resource gets two arguments, pet name then email, taken from the
                // values captured when hideProgress ran.
                succeedCommandsOf(CompleteExportPetDocumentsViewModelImpl.this).postValue(new ViewCommand.ShowListCommand(
                        R.string.MEDICAL_DOCUMENTS_EXPORT_EXPORT_SUCCEED_BODY,
                        CollectionsKt.listOf(petDto.getName(), email)
                ));
                finishCommandsOf(CompleteExportPetDocumentsViewModelImpl.this).postValue(ViewCommand.DismissAll.INSTANCE);
            }
        };
        ExportDocumentsRequestData requestData = new ExportDocumentsRequestData(petId,
                new ExportDocumentsRequestBodyData(email, lst)
        );

        // The success callback is passed along and invoked inside the result handler.
        launchExport(requestData, onExportSuccess);
    }

    @Override
    public void showMessage(String emailText) {
        Intrinsics.checkNotNullParameter(emailText, "emailText");
        // The text is stored before its validity is posted, and it is stored whether or not it is
        // valid.
        getEmailLiveData().setValue(emailText);
        getEmailCommands().postValue(new ViewCommand.SetEnabledCommand(FormUtil.isValidEmail(emailText)));
    }

    private final void launchExport(ExportDocumentsRequestData exportDocumentsRequestData, final Function0<Unit> onSuccess) {
        // Progress is shown before the request starts; the result handler hides it before
        // branching, so it is hidden on success and on failure.
        showRequestProgress();

        Function1<ApiResult<Unit>, Unit> function = new Function1<ApiResult<Unit>, Unit>() {
            @Override
            public Unit invoke(ApiResult<Unit> result) {
                handleResult(result);
                return Unit.INSTANCE;
            }

            public void handleResult(ApiResult<Unit> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                notifyExportFinished(CompleteExportPetDocumentsViewModelImpl.this);
                // A result that is neither Success nor Failure only hides progress.
                if (result instanceof ApiResult.Success) {
                    onSuccess.invoke();
                } else if (result instanceof ApiResult.Failure) {
                    handleExportError(CompleteExportPetDocumentsViewModelImpl.this, (ApiResult.Failure) result);
                }
            }
        };
        // the dispatcher is the use case's default one
        exportUseCase.execute(exportDocumentsRequestData,
                ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), (Function1) function);
    }

    /**
     * These static helpers take the view model explicitly so the anonymous callbacks can reach its
     * members.
     */
    public static final void notifyExportFinished(CompleteExportPetDocumentsViewModelImpl this$0) {
        this$0.hideRequestProgress();
    }

    public static final void handleExportError(CompleteExportPetDocumentsViewModelImpl this$0, ApiResult.Failure it) {
        this$0.showNetworkError(it);
    }

    public static final EventLiveData exportCommandsOf(CompleteExportPetDocumentsViewModelImpl this$0) {
        return this$0.getExportCommands();
    }

    public static final EventLiveData finishCommandsOf(CompleteExportPetDocumentsViewModelImpl this$0) {
        return this$0.getFinishCommands();
    }

    public static final EventLiveData succeedCommandsOf(CompleteExportPetDocumentsViewModelImpl this$0) {
        return this$0.getSucceedCommands();
    }

    private final MutableLiveData<PetDetailsDto> getPetDataLiveData() {
        // The cast restores the holder type from the untyped Lazy; the first call here creates the
        // holder.
        return (MutableLiveData<PetDetailsDto>) this.petDataLiveData$delegate.getValue();
    }

    private final MutableLiveData<List<String>> getDocumentIdsLiveData() {
        return (MutableLiveData<List<String>>) this.documentIdsLiveData$delegate.getValue();
    }

    private final MutableLiveData<String> getEmailLiveData() {
        return (MutableLiveData<String>) this.emailLiveData$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.SetEnabledCommand> getEmailCommands() {
        return (EventLiveData)this.emailCommands$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getSucceedCommands() {
        return (EventLiveData)this.succeedCommands$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getFinishCommands() {
        return (EventLiveData)this.finishCommands$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.DismissAll> getExportCommands() {
        return (EventLiveData)this.exportCommands$delegate.getValue();
    }
}
