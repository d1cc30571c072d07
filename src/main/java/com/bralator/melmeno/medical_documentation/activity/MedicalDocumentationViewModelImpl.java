/*
 * Tracks which part of a pet's medical-document screen is showing (list, record details or export
 * selection) and turns view callbacks into LiveData commands, navigation and record deletions.
 * Each of the nineteen state and event holders is a Lazy that a matching factory singleton builds
 * on first use, and the observe methods expose the LiveEvent holders to the view. exportState
 * holds the current ScreenState: most callbacks set it and then call updateToolbar to post the
 * matching toolbar command, and onLeftClicked and onRightClicked switch on it. showPetDetails, and
 * showRecordDetails or shareRecord, must fill petState and recordState before the pet- and
 * record-dependent actions do anything.
 */
package com.bralator.melmeno.medical_documentation.activity;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.actions2.Action;
import app.actions2.ActionSet;
import app.core.ApiResult;
import app.core.LiveEvent;
import app.dialog.PendingAction;
import app.event.EventType;
import app.event.FeatureStore;
import app.pet.enums.PetFeature;
import app.pet.enums.PetScreen;
import app.usecase.BackendUseCase;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import medical.usecase.UpdateMedicalRecordUseCase;

import melterel.MedicalDocumentationView;
import melterel.ScreenState;
import melterel.SelectionAction;

import network3.NetworkStateProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import documents.PetDocumentId;

/**
 * Implements MedicalDocumentationView and relies on the inherited navigate, finish,
 * showNetworkError and getResourceSnackbarEvents.
 */
public final class MedicalDocumentationViewModelImpl extends BaseViewModel implements MedicalDocumentationView {
   /**
    * Each Lazy below stays unset until its getter first calls getValue; LazyKt.lazy then runs the
    * factory once and returns the same holder on every later call, so writers and observers share
    * one instance.
    */
   private final Lazy deleteConfirmEvents$delegate;
   private final Lazy recordTitleEvents$delegate;
   private final Lazy recordEvents$delegate;
   /**
    * Holds the pet from showPetDetails. While it is null, openAddRecord, hideLoading's delete,
    * deleteDraft, restoreState and the delete and edit actions do nothing, and openExport skips
    * only its navigation.
    */
   private final Lazy petState$delegate;
   /**
    * Holds the record currently shown. showRecordDetails and shareRecord set it;
    * onRecordDetailsShown, hideLoading, EditRecordAction and onBackPressed read it; a successful
    * delete or a pending-navigation back press clears it.
    */
   private final Lazy recordState$delegate;
   private final Lazy actionEvents$delegate;
   private final Lazy recordIds$delegate;
   private final Lazy recordOpenEvents$delegate;
   /**
    * shareRecord sets this in RECORD_DETAILS, and onBackPressed consumes it once, reopening the
    * stored record and resetting the flag to false.
    */
   private final Lazy pendingNavigation$delegate;
   private final Lazy deselectAllEvents$delegate;
   private final Lazy toolbarEvents$delegate;
   private final Lazy titleEvents$delegate;
   /**
    * Mirrors which export state is active: SELECT_ALL goes with EXPORT_SELECT_ALL, DESELECT_ALL
    * with EXPORT_DESELECT_ALL, and NONE once selection ends; onBackPressed reads it to choose
    * between the two.
    */
   private final Lazy selectAllAction$delegate;
   /**
    * True from a ChooseRecordsAction in renderState until onExportSucceeded or a cancel in
    * onRightClicked. While it is true, setLoading leaves exportState alone and onBackPressed
    * restores an export state.
    */
   private final Lazy allSelected$delegate;
   /**
    * Current ScreenState; it is null until a callback first sets it, and the click handlers ignore
    * clicks while it is null.
    */
   private final Lazy exportState$delegate;
   /**
    * Holds the last flag given to setLoading and is cleared by shareRecord. setLoading and
    * onRightClicked map true to EMPTY_LIST and false to LIST; onBackPressed treats null like true.
    */
   private final Lazy selectionMode$delegate;
   private final Lazy exportCompleteEvents$delegate;
   private final Lazy selectAllEvents$delegate;
   private final Lazy exportEnabled$delegate;
   /**
    * Answers isEnabled for the add, export and modify event types. A false answer sends the user
    * to a PET_DOCUMENTS sub-screen, or to the delete-only action set, instead.
    */
   private final FeatureStore premiumFeatureManager;
   private final NetworkStateProvider connectionStateProvider;
   /**
    * Runs both kinds of delete: with a result callback for records in hideLoading, and without one
    * for drafts in deleteDraft.
    */
   private final UpdateMedicalRecordUseCase deleteRecordUseCase;

   /**
    * Rejects null dependencies before storing them; only the Lazy wrappers are created here, not
    * the LiveData holders.
    */
   public MedicalDocumentationViewModelImpl(UpdateMedicalRecordUseCase deleteRecordUseCase, FeatureStore premiumFeatureManager, NetworkStateProvider connectionStateProvider) {
      super();
      Intrinsics.checkNotNullParameter(deleteRecordUseCase, "deleteRecordUseCase");
      Intrinsics.checkNotNullParameter(premiumFeatureManager, "premiumFeatureManager");
      Intrinsics.checkNotNullParameter(connectionStateProvider, "connectionStateProvider");
      this.deleteRecordUseCase = deleteRecordUseCase;
      this.premiumFeatureManager = premiumFeatureManager;
      this.connectionStateProvider = connectionStateProvider;
      this.petState$delegate = LazyKt.lazy(PetStateFactory.INSTANCE);
      this.exportState$delegate = LazyKt.lazy(ExportStateFactory.INSTANCE);
      this.selectionMode$delegate = LazyKt.lazy(SelectionModeFactory.INSTANCE);
      this.pendingNavigation$delegate = LazyKt.lazy(PendingNavigationFactory.INSTANCE);
      this.recordState$delegate = LazyKt.lazy(RecordStateFactory.INSTANCE);
      this.allSelected$delegate = LazyKt.lazy(AllSelectedFactory.INSTANCE);
      this.selectAllAction$delegate = LazyKt.lazy(SelectAllActionFactory.INSTANCE);
      this.exportEnabled$delegate = LazyKt.lazy(ExportEnabledFactory.INSTANCE);
      this.titleEvents$delegate = LazyKt.lazy(TitleEventsFactory.INSTANCE);
      this.recordTitleEvents$delegate = LazyKt.lazy(RecordTitleEventsFactory.INSTANCE);
      this.toolbarEvents$delegate = LazyKt.lazy(ToolbarEventsFactory.INSTANCE);
      this.actionEvents$delegate = LazyKt.lazy(ActionEventsFactory.INSTANCE);
      this.exportCompleteEvents$delegate = LazyKt.lazy(ExportCompleteEventsFactory.INSTANCE);
      this.deselectAllEvents$delegate = LazyKt.lazy(DeselectAllEventsFactory.INSTANCE);
      this.selectAllEvents$delegate = LazyKt.lazy(SelectAllEventsFactory.INSTANCE);
      this.recordOpenEvents$delegate = LazyKt.lazy(RecordOpenEventsFactory.INSTANCE);
      this.deleteConfirmEvents$delegate = LazyKt.lazy(DeleteConfirmEventsFactory.INSTANCE);
      this.recordIds$delegate = LazyKt.lazy(RecordIdsFactory.INSTANCE);
      this.recordEvents$delegate = LazyKt.lazy(RecordEventsFactory.INSTANCE);
   }

   /**
    * Maps a ScreenState to six toolbar values and posts them as one SetMarginsCommand. For
    * example, EXPORT_DESELECT_ALL gives null, COMMON_DESELECT_ALL, primary_500, null,
    * COMMON_CANCEL, primary_500. The back arrow goes to exactly the states in which onLeftClicked
    * calls finish, and a non-null fourth or fifth value goes to exactly the states onRightClicked
    * acts on.
    */
   private final void updateToolbar(ScreenState screenState) {
      this.getToolbarEvents().postValue(new ViewCommand.SetMarginsCommand(switch (screenState) {
         case ERROR, EMPTY_LIST, LIST, COMPLETE_EXPORT, EXPORT_SUCCESS, RECORD_DETAILS -> R.drawable.ic_navigation_arrow_back;
         case EXPORT_SELECT_ALL, EXPORT_DESELECT_ALL -> null;
         // Any constant not listed here throws, so a new ScreenState needs a branch in all four
         // switches. A null argument would throw NullPointerException at the first switch, which
         // is why callers check getValue for null first.
         default -> throw new NoWhenBranchMatchedException();
      }, switch (screenState) {
         case ERROR, EMPTY_LIST, LIST, COMPLETE_EXPORT, EXPORT_SUCCESS, RECORD_DETAILS -> null;
         case EXPORT_SELECT_ALL -> R.string.COMMON_SELECT_ALL;
         case EXPORT_DESELECT_ALL -> R.string.COMMON_DESELECT_ALL;
         default -> throw new NoWhenBranchMatchedException();
      }, Integer.valueOf(R.color.primary_500), switch (screenState) {
         case ERROR, COMPLETE_EXPORT, EXPORT_SUCCESS, EXPORT_SELECT_ALL, EXPORT_DESELECT_ALL -> null;
         case EMPTY_LIST -> R.drawable.ic_toolbar_help;
         case LIST -> R.drawable.ic_share;
         case RECORD_DETAILS -> R.drawable.ic_more_horizotnal;
         default -> throw new NoWhenBranchMatchedException();
      }, switch (screenState) {
         case ERROR, EMPTY_LIST, LIST, COMPLETE_EXPORT, EXPORT_SUCCESS, RECORD_DETAILS -> null;
         case EXPORT_SELECT_ALL, EXPORT_DESELECT_ALL -> R.string.COMMON_CANCEL;
         default -> throw new NoWhenBranchMatchedException();
      }, Integer.valueOf(R.color.primary_500)));
   }

   /**
    * Static bridges that let DeleteCallback in hideLoading reach the snackbar events, record
    * state, error display and not-deleted events of its enclosing instance; the callback calls
    * them by name.
    */
   public static final app.core.EventLiveData access$getCommands(MedicalDocumentationViewModelImpl $this) {
      return $this.getResourceSnackbarEvents();
   }

   public static final MutableLiveData access$getRecordState(MedicalDocumentationViewModelImpl $this) {
      return $this.getRecordState();
   }

   /**
    * Delete failures are reported through the inherited showNetworkError.
    */
   public static final void access$showDeleteError(MedicalDocumentationViewModelImpl $this, ApiResult.Failure error) {
      $this.showNetworkError(error);
   }

   public static final LiveEvent access$getRecordEvents(MedicalDocumentationViewModelImpl $this) {
      return $this.getRecordEvents();
   }

   /**
    * The getters below unwrap their Lazy with an unchecked cast, so the type each one returns must
    * match what its factory builds.
    */
   private final LiveEvent<Action> getActionEvents() {
      return (LiveEvent)this.actionEvents$delegate.getValue();
   }

   private final LiveEvent<ViewCommand.ShowPopupCommand> getDeleteConfirmEvents() {
      return (LiveEvent)this.deleteConfirmEvents$delegate.getValue();
   }

   private final LiveEvent<ViewCommand.DismissAll> getDeselectAllEvents() {
      return (LiveEvent)this.deselectAllEvents$delegate.getValue();
   }

   private final MutableLiveData<Boolean> getExportEnabled() {
      return (MutableLiveData)this.exportEnabled$delegate.getValue();
   }

   private final MutableLiveData<ScreenState> getExportState() {
      return (MutableLiveData)this.exportState$delegate.getValue();
   }

   /**
    * Carries the record whose delete failed; the view receives it through observeRecordNotDeleted.
    */
   private final LiveEvent<MedicalRecordDto> getRecordEvents() {
      return (LiveEvent)this.recordEvents$delegate.getValue();
   }

   /**
    * Carries the id of each record that hideLoading is about to delete, posted before the delete
    * starts.
    */
   private final LiveEvent<String> getRecordIds() {
      return (LiveEvent)this.recordIds$delegate.getValue();
   }

   private final LiveEvent<MedicalRecordDto> getRecordOpen() {
      return (LiveEvent)this.recordOpenEvents$delegate.getValue();
   }

   private final MutableLiveData<MedicalRecordDto> getRecordState() {
      return (MutableLiveData)this.recordState$delegate.getValue();
   }

   private final MutableLiveData<Boolean> getSelectionMode() {
      return (MutableLiveData)this.selectionMode$delegate.getValue();
   }

   private final MutableLiveData<Boolean> getAllSelected() {
      return (MutableLiveData)this.allSelected$delegate.getValue();
   }

   private final MutableLiveData<PetDetailsDto> getPetState() {
      return (MutableLiveData)this.petState$delegate.getValue();
   }

   private final MutableLiveData<Boolean> getPendingNavigation() {
      return (MutableLiveData)this.pendingNavigation$delegate.getValue();
   }

   private final LiveEvent<ViewCommand.ShowTextCommand> getRecordTitleEvents() {
      return (LiveEvent)this.recordTitleEvents$delegate.getValue();
   }

   private final LiveEvent<ViewCommand.DismissAll> getSelectAllEvents() {
      return (LiveEvent)this.selectAllEvents$delegate.getValue();
   }

   private final MutableLiveData<SelectionAction> getSelectAllAction() {
      return (MutableLiveData)this.selectAllAction$delegate.getValue();
   }

   private final LiveEvent<ViewCommand.DismissAll> getExportCompleteEvents() {
      return (LiveEvent)this.exportCompleteEvents$delegate.getValue();
   }

   /**
    * Delivers record-name text from shareRecord and onRecordDetailsShown.
    */
   @Override
   public LiveData<ViewCommand.ShowTextCommand> observeRecordTitles() {
      return this.getRecordTitleEvents();
   }

   /**
    * Each observe method returns the same holder on every call, typed as LiveData so the view gets
    * no public setter.
    */
   @Override
   public LiveData<ViewCommand.ShowListCommand> observeTitles() {
      return this.getTitleEvents();
   }

   @Override
   public LiveData<ViewCommand.DismissAll> observeSelectAll() {
      return this.getSelectAllEvents();
   }

   @Override
   public LiveData<ViewCommand.SetMarginsCommand> observeToolbarCommands() {
      return this.getToolbarEvents();
   }

   @Override
   public LiveData<ViewCommand.DismissAll> observeExportComplete() {
      return this.getExportCompleteEvents();
   }

   @Override
   public LiveData<MedicalRecordDto> observeRecordToOpen() {
      return this.getRecordOpen();
   }

   @Override
   public LiveData<MedicalRecordDto> observeRecordNotDeleted() {
      return this.getRecordEvents();
   }

   @Override
   public LiveData<ViewCommand.DismissAll> observeDeselectAll() {
      return this.getDeselectAllEvents();
   }

   @Override
   public LiveData<String> observeDeletedRecordIds() {
      return this.getRecordIds();
   }

   @Override
   public LiveData<ViewCommand.ShowPopupCommand> observeDeleteConfirmations() {
      return this.getDeleteConfirmEvents();
   }

   /**
    * renderState posts every action here before it does any handling by action type.
    */
   @Override
   public LiveData<Action> observeActions() {
      return this.getActionEvents();
   }

   private final LiveEvent<ViewCommand.ShowListCommand> getTitleEvents() {
      return (LiveEvent)this.titleEvents$delegate.getValue();
   }

   private final LiveEvent<ViewCommand.SetMarginsCommand> getToolbarEvents() {
      return (LiveEvent)this.toolbarEvents$delegate.getValue();
   }

   @Override
   public void finish() {
      super.finish();
      // This runs after super.finish. It fires only when the export reached EXPORT_SUCCESS, which
      // only onExportSucceeded sets.
      if (this.getExportState().getValue() == ScreenState.EXPORT_SUCCESS) {
         this.getExportCompleteEvents().postValue(ViewCommand.DismissAll.INSTANCE);
      }

   }

   /**
    * Deletes the current record: it posts the record's id on the deleted-ids stream at once,
    * starts the delete in viewModelScope on the Default dispatcher, then finishes without waiting
    * for the result. With no record nothing happens. With no pet or pet id the id is still posted,
    * but no delete runs and finish is not called.
    */
   @Override
   public void hideLoading() {
      MedicalRecordDto dto = (MedicalRecordDto)this.getRecordState().getValue();
      if (dto != null) {
         this.getRecordIds().postValue(dto.getId());
         PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
         if (pet != null) {
            String petId = pet.getId();
            if (petId != null) {
               PetDocumentId param = new PetDocumentId(petId, dto.getId());

               // Handles the delete result. It captures dto, so a failure reports the record that
               // was being deleted even if recordState has changed since. Results that are neither
               // Success nor Failure are ignored.
               final class DeleteCallback extends Lambda implements Function1 {
                  DeleteCallback() {
                     super(1);
                  }

                  public final void onResult(ApiResult<Unit> result) {
                     Intrinsics.checkNotNullParameter(result, "result");
                     if (result instanceof ApiResult.Success) {
                        MedicalDocumentationViewModelImpl.access$getCommands(MedicalDocumentationViewModelImpl.this).post(new ViewCommand.ShowNavItemCommand(R.string.MEDICAL_DOCUMENTS_RECORD_DETAILS_MORE_ACTION_DELETE_RECORD_SUCCESS_SNACKBAR, R.color.white, null, null, null, null, Integer.valueOf(R.drawable.grey_snack_bar_shape)));
                        // Clearing recordState after a successful delete keeps later back presses
                        // and edit actions from using the deleted record.
                        MedicalDocumentationViewModelImpl.access$getRecordState(MedicalDocumentationViewModelImpl.this).setValue(null);
                     } else if (result instanceof ApiResult.Failure) {
                        // The record is posted on observeRecordNotDeleted before the error is
                        // shown.
                        MedicalDocumentationViewModelImpl.access$getRecordEvents(MedicalDocumentationViewModelImpl.this).post(dto);
                        MedicalDocumentationViewModelImpl.access$showDeleteError(MedicalDocumentationViewModelImpl.this, (ApiResult.Failure)result);
                     }

                  }

                  @Override
                  public Object invoke(Object result) {
                     this.onResult((ApiResult)result);
                     return Unit.INSTANCE;
                  }
               }

               Function1 onResult = new DeleteCallback();
               // viewModelScope is cancelled when this view model is cleared, and the delete
               // coroutine runs in that scope.
               this.deleteRecordUseCase.execute(param, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), onResult);
               // finish is called without waiting for the delete; it posts exportCompleteEvents
               // only when exportState is EXPORT_SUCCESS.
               this.finish();
            }
         }
      }

   }

   /**
    * Switches to COMPLETE_EXPORT and posts the export title. setValue stores the state at once, so
    * getValue reads back the value just set before the toolbar update.
    */
   @Override
   public void navigateBack() {
      this.getTitleEvents().postValue(new ViewCommand.ShowListCommand(R.string.MEDICAL_DOCUMENTS_EXPORT_EXPORT_SCREEN_TITLE));
      this.getExportState().setValue(ScreenState.COMPLETE_EXPORT);
      ScreenState screenState = (ScreenState)this.getExportState().getValue();
      if (screenState != null) {
         this.updateToolbar(screenState);
      }

   }

   /**
    * Restores the list or export view: it sets the title from the pet name, recomputes exportState
    * from selectionMode, allSelected and selectAllAction, refreshes the toolbar, and then reopens
    * any record that shareRecord queued.
    */
   @Override
   public void onBackPressed() {
      PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
      if (pet != null) {
         String name = pet.getName();
         if (name != null) {
            // The name is passed as the format argument of the list title; a null pet or name
            // leaves the title as it is.
            this.getTitleEvents().postValue(new ViewCommand.ShowListCommand(R.string.MEDICAL_DOCUMENTS_LIST_TITLE, CollectionsKt.listOf(name)));
         }
      }

      MutableLiveData<ScreenState> exportState = this.getExportState();
      // If selectionMode is false, allSelected true gives EXPORT_SELECT_ALL when selectAllAction
      // is SELECT_ALL and EXPORT_DESELECT_ALL otherwise, and allSelected not true gives LIST. If
      // selectionMode is true or null, the result is EMPTY_LIST. Example: false, true and
      // DESELECT_ALL give EXPORT_DESELECT_ALL.
      ScreenState newScreen = !Intrinsics.areEqual(this.getSelectionMode().getValue(), true) && this.getSelectionMode().getValue() != null ? (Intrinsics.areEqual(this.getAllSelected().getValue(), true) ? (this.getSelectAllAction().getValue() == SelectionAction.SELECT_ALL ? ScreenState.EXPORT_SELECT_ALL : ScreenState.EXPORT_DESELECT_ALL) : ScreenState.LIST) : ScreenState.EMPTY_LIST;
      exportState.setValue(newScreen);
      ScreenState screenState = (ScreenState)this.getExportState().getValue();
      if (screenState != null) {
         this.updateToolbar(screenState);
      }

      // The flag is reset even when no record is stored, so one shareRecord queues at most one
      // reopen.
      if (Intrinsics.areEqual(this.getPendingNavigation().getValue(), true)) {
         MedicalRecordDto recordDetails = (MedicalRecordDto)this.getRecordState().getValue();
         if (recordDetails != null) {
            this.getRecordOpen().postValue(recordDetails);
         }

         this.getRecordState().setValue(null);
         this.getPendingNavigation().setValue(false);
      }

   }

   /**
    * Does something only when a pet is known. If the add feature is enabled, it opens the add flow
    * when the network is up and shows a connection snackbar when it is down; if the feature is
    * disabled, it opens the PET_DOCUMENTS add sub-screen.
    */
   @Override
   public void openAddRecord() {
      PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
      if (pet != null) {
         if (this.premiumFeatureManager.isEnabled(EventType.PetDocumentAdd.INSTANCE)) {
            if (this.connectionStateProvider.isNetworkAvailable()) {
               this.navigate(new FragmentCommand.PetEvent(pet));
            } else {
               this.getResourceSnackbarEvents().post(new ViewCommand.ShowNavItemCommand(R.string.MEDICAL_DOCUMENTS_ADD_CONNECTION_PROBLEM_ERROR, R.color.white, null, null, null, null, Integer.valueOf(R.drawable.grey_snack_bar_shape)));
            }
         } else {
            this.navigate(new FragmentCommand.OpenSubScreen(PetFeature.PET_DOCUMENTS, PetScreen.PET_DOCUMENTS_ADD_NEW));
         }
      }

   }

   /**
    * The two export states toggle into each other, posting the deselect-all or select-all event
    * and keeping selectAllAction in step. The other listed states finish the screen, and a null
    * state ignores the click.
    */
   @Override
   public void onLeftClicked() {
      ScreenState screenState = (ScreenState)this.getExportState().getValue();
      if (screenState != null) {
         switch (screenState) {
            case EXPORT_SELECT_ALL:
               this.getDeselectAllEvents().postValue(ViewCommand.DismissAll.INSTANCE);
               this.getSelectAllAction().setValue(SelectionAction.DESELECT_ALL);
               this.getExportState().setValue(ScreenState.EXPORT_DESELECT_ALL);
               ScreenState deselectedState = (ScreenState)this.getExportState().getValue();
               if (deselectedState != null) {
                  this.updateToolbar(deselectedState);
               }
               break;
            case ERROR:
            case EMPTY_LIST:
            case LIST:
            case COMPLETE_EXPORT:
            case EXPORT_SUCCESS:
            case RECORD_DETAILS:
               this.finish();
               break;
            case EXPORT_DESELECT_ALL:
               this.getSelectAllEvents().postValue(ViewCommand.DismissAll.INSTANCE);
               this.getSelectAllAction().setValue(SelectionAction.SELECT_ALL);
               this.getExportState().setValue(ScreenState.EXPORT_SELECT_ALL);
               ScreenState selectedState = (ScreenState)this.getExportState().getValue();
               if (selectedState != null) {
                  this.updateToolbar(selectedState);
               }
               break;
         }
      }

   }

   /**
    * Handles the second toolbar button by state. ERROR, COMPLETE_EXPORT and EXPORT_SUCCESS fall to
    * the default and do nothing.
    */
   @Override
   public void onRightClicked() {
      ScreenState screenState = (ScreenState)this.getExportState().getValue();
      if (screenState != null) {
         switch (screenState) {
            case EMPTY_LIST:
               this.navigate(new FragmentCommand.BeaconTimeoutAction(10624177283739L));
               break;
            case LIST:
               // With export enabled the export action set opens; otherwise the PET_DOCUMENTS
               // export sub-screen opens.
               if (this.premiumFeatureManager.isEnabled(EventType.PetDocumentExport.INSTANCE)) {
                  this.navigate(new FragmentCommand.ActionSetEvent(ActionSet.ExportActions.INSTANCE));
               } else {
                  this.navigate(new FragmentCommand.OpenSubScreen(PetFeature.PET_DOCUMENTS, PetScreen.PET_DOCUMENTS_EXPORT));
               }
               break;
            case RECORD_DETAILS:
               // Without modify access, only the delete action set is offered.
               if (this.premiumFeatureManager.isEnabled(EventType.PetDocumentModify.INSTANCE)) {
                  this.navigate(new FragmentCommand.ActionSetEvent(ActionSet.RecordActions.INSTANCE));
               } else {
                  this.navigate(new FragmentCommand.ActionSetEvent(ActionSet.DeleteActions.INSTANCE));
               }
               break;
            case EXPORT_SELECT_ALL:
            case EXPORT_DESELECT_ALL:
               // Cancelling selection resets allSelected and selectAllAction and posts the
               // export-complete event, then returns to EMPTY_LIST or LIST according to
               // selectionMode. If selectionMode is null, the export state and the toolbar stay as
               // they were.
               this.getAllSelected().setValue(false);
               this.getSelectAllAction().setValue(SelectionAction.NONE);
               this.getExportCompleteEvents().postValue(ViewCommand.DismissAll.INSTANCE);
               Boolean isEmpty = (Boolean)this.getSelectionMode().getValue();
               if (isEmpty != null) {
                  this.getExportState().setValue(isEmpty ? ScreenState.EMPTY_LIST : ScreenState.LIST);
                  ScreenState newState = (ScreenState)this.getExportState().getValue();
                  if (newState != null) {
                     this.updateToolbar(newState);
                  }
               }
               break;
            default:
               break;
         }
      }

   }

   /**
    * Navigates to the pet details only on a fresh start with no saved bundle, and only once a pet
    * is known; a restored instance issues no navigation.
    */
   @Override
   public void restoreState(Bundle savedState) {
      if (savedState == null) {
         PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
         if (pet != null) {
            this.navigate(new FragmentCommand.PetDetailsEventT(pet));
         }
      }

   }

   /**
    * Stores the flag in selectionMode, then maps true to EMPTY_LIST and false to LIST unless
    * allSelected is true. In that case the export state is kept, but the stored flag still guides
    * onBackPressed and onRightClicked later.
    */
   @Override
   public void setLoading(boolean isLoading) {
      this.getSelectionMode().setValue(isLoading);
      if (!Intrinsics.areEqual(this.getAllSelected().getValue(), true)) {
         this.getExportState().setValue(isLoading ? ScreenState.EMPTY_LIST : ScreenState.LIST);
         ScreenState screenState = (ScreenState)this.getExportState().getValue();
         if (screenState != null) {
            this.updateToolbar(screenState);
         }
      }

   }

   /**
    * Always posts the record on observeRecordToOpen at the end. In RECORD_DETAILS it first posts
    * the record's name, sets pendingNavigation and stores the record, so onBackPressed reopens it
    * once. If selectionMode is true, it clears it and drops the screen to LIST.
    */
   @Override
   public void shareRecord(MedicalRecordDto record) {
      Intrinsics.checkNotNullParameter(record, "record");
      if (this.getExportState().getValue() == ScreenState.RECORD_DETAILS) {
         String name = record.getName();
         if (name != null) {
            this.getRecordTitleEvents().postValue(new ViewCommand.ShowTextCommand(name));
         }

         this.getPendingNavigation().setValue(true);
         this.getRecordState().setValue(record);
      }

      if (Intrinsics.areEqual(this.getSelectionMode().getValue(), true)) {
         this.getSelectionMode().setValue(false);
         this.getExportState().setValue(ScreenState.LIST);
         ScreenState screenState = (ScreenState)this.getExportState().getValue();
         if (screenState != null) {
            this.updateToolbar(screenState);
         }
      }

      this.getRecordOpen().postValue(record);
   }

   /**
    * Sets EXPORT_SUCCESS without updating the toolbar; finish checks for this state later.
    * Resetting allSelected lets setLoading change exportState again.
    */
   @Override
   public void onExportSucceeded() {
      this.getExportState().setValue(ScreenState.EXPORT_SUCCESS);
      this.getAllSelected().setValue(false);
      this.getExportEnabled().setValue(true);
      this.getSelectAllAction().setValue(SelectionAction.NONE);
   }

   /**
    * Starts the draft delete with no callback and shows the success snackbar at once, so the
    * snackbar appears whatever the result. Nothing happens without a pet or pet id.
    */
   @Override
   public void deleteDraft(String draftId) {
      Intrinsics.checkNotNullParameter(draftId, "draftId");
      PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
      if (pet != null) {
         String petId = pet.getId();
         if (petId != null) {
            this.deleteRecordUseCase.execute(new PetDocumentId(petId, draftId), ViewModelKt.getViewModelScope(this));
            this.getResourceSnackbarEvents().post(new ViewCommand.ShowNavItemCommand(R.string.MEDICAL_DOCUMENTS_ADD_DIALOG_CANCEL_ADDING_SUCCESS_SNACKBAR, R.color.white, null, null, null, null, Integer.valueOf(R.drawable.grey_snack_bar_shape)));
         }
      }

   }

   @Override
   public void showPetDetails(PetDetailsDto petDetailsDto) {
      Intrinsics.checkNotNullParameter(petDetailsDto, "petDetailsDto");
      this.getPetState().setValue(petDetailsDto);
   }

   /**
    * Issues the navigation, then stores the record. onRecordDetailsShown takes its title from it,
    * and hideLoading, EditRecordAction and onBackPressed use it.
    */
   @Override
   public void showRecordDetails(MedicalRecordDto recordDto) {
      Intrinsics.checkNotNullParameter(recordDto, "recordDto");
      this.navigate(new FragmentCommand.MedicalRecordEvent(recordDto));
      this.getRecordState().setValue(recordDto);
   }

   /**
    * Moves to COMPLETE_EXPORT and updates the toolbar even when no pet is known; only the
    * navigation with the chosen ids needs the pet. The constant goes straight to updateToolbar, so
    * no null check is needed.
    */
   @Override
   public void openExport(List<String> itemsToExport) {
      Intrinsics.checkNotNullParameter(itemsToExport, "itemsToExport");
      PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
      if (pet != null) {
         this.navigate(new FragmentCommand.ExportItemsEvent(pet, itemsToExport));
      }

      ScreenState newScreen = ScreenState.COMPLETE_EXPORT;
      this.getExportState().setValue(newScreen);
      this.updateToolbar(newScreen);
   }

   /**
    * Entering RECORD_DETAILS turns on shareRecord's queueing branch and the more-actions button
    * that onRightClicked handles. The title comes from the stored record and is skipped when the
    * record or its name is null.
    */
   @Override
   public void onRecordDetailsShown() {
      this.getExportState().setValue(ScreenState.RECORD_DETAILS);
      ScreenState screenState = (ScreenState)this.getExportState().getValue();
      if (screenState != null) {
         this.updateToolbar(screenState);
      }

      MedicalRecordDto record = (MedicalRecordDto)this.getRecordState().getValue();
      if (record != null) {
         String name = record.getName();
         if (name != null) {
            this.getRecordTitleEvents().postValue(new ViewCommand.ShowTextCommand(name));
         }
      }

   }

   /**
    * ERROR gets only the back arrow, and onLeftClicked finishes from it.
    */
   @Override
   public void showErrorState() {
      this.getExportState().setValue(ScreenState.ERROR);
      ScreenState screenState = (ScreenState)this.getExportState().getValue();
      if (screenState != null) {
         this.updateToolbar(screenState);
      }

   }

   /**
    * Posts every action to observeActions first, then handles it by type. ChooseRecordsAction
    * enters EXPORT_SELECT_ALL with allSelected true and selectAllAction SELECT_ALL.
    * DeleteRecordAction only asks for confirmation. EditRecordAction navigates when both a pet and
    * a record are known. Other actions are only posted.
    */
   @Override
   public void renderState(Action action) {
      Intrinsics.checkNotNullParameter(action, "action");
      this.getActionEvents().postValue(action);
      if (action instanceof Action.ChooseRecordsAction) {
         this.getAllSelected().setValue(true);
         ScreenState newScreen = ScreenState.EXPORT_SELECT_ALL;
         this.getExportState().setValue(newScreen);
         this.getSelectAllAction().setValue(SelectionAction.SELECT_ALL);
         this.updateToolbar(newScreen);
      } else if (action instanceof Action.DeleteRecordAction) {
         PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
         if (pet != null) {
            // The popup carries PendingAction.PET_DOCUMENT_RECORD_DELETE and the pet's name as its
            // argument; no delete runs here.
            this.getDeleteConfirmEvents().postValue(new ViewCommand.ShowPopupCommand(new ActionPopupData(R.string.COMMON_ARE_YOU_SURE, R.string.MEDICAL_DOCUMENTS_RECORD_DETAILS_MORE_ACTION_DELETE_RECORD_DIALOG_BODY, R.string.DELETE_BTN, R.string.COMMON_CANCEL, PendingAction.PET_DOCUMENT_RECORD_DELETE, CollectionsKt.listOf(pet.getName()), null, null)));
         }
      } else if (action instanceof Action.EditRecordAction) {
         PetDetailsDto pet = (PetDetailsDto)this.getPetState().getValue();
         if (pet != null) {
            MedicalRecordDto record = (MedicalRecordDto)this.getRecordState().getValue();
            if (record != null) {
               this.navigate(new FragmentCommand.MedicalEvent(pet, record));
            }
         }
      }

   }
}
