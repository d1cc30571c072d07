/*
 * Drives the invitation details screen: it takes an invitation id or an already accepted
 * invitation as input, loads the invitation through a use case, and turns its status and pet
 * relation into one-shot view commands for images, header and body strings with arguments, the
 * relation icon, visibilities, a popup and ids. Every output stream is a Lazy-held EventLiveData
 * or MutableLiveData built by a singleton factory on first access. onStart picks the path:
 * accepted input first, then cached details, then a fetch by id. Accept and decline run their use
 * cases with viewModelScope and Dispatchers.Default and report back through local Function1
 * handlers that post the outcome. Declining goes through confirmDecline's popup, whose
 * DECLINE_INVITE action returns via onInfoActionSelected.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import android.view.View;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.ApiResult;
import app.core.EventLiveData;
import app.dialog.PendingAction;
import app.error.ApiException;
import app.invitation.details.InvitationDetailsView;
import app.invite2.CancelInvite;
import app.invite2.DeclineInvite;
import app.invite2.GetInviteDetails;
import app.usecase.BackendUseCase;

import com.bralator.common.models.SmallUser;
import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.invites.dto.InviteDetailsDto;
import com.bralator.melmeno.invites.dto.InvitePetRelation;
import com.bralator.melmeno.invites.dto.InviteStatus;
import com.bralator.melmeno.invites.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.InfoActionExtraData;
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements InvitationDetailsView on top of BaseViewModel, reusing inherited loading, failure,
 * close and navigateBack members for the shared progress, error and back-navigation behaviour.
 */
public final class InvitationDetailsViewModelImpl extends BaseViewModel implements InvitationDetailsView {
   /**
    * Receives a RefreshBeaconsEvent after each successful accept.
    */
   private final EventBus eventBus;
   /**
    * The three use cases share one execute(id, scope, dispatcher, callback) shape:
    * getInvitationDetailsUseCase backs loadInvitation, acceptInvitationUseCase backs
    * acceptInvitation and declineInvitationUseCase backs requestDecline.
    */
   private final CancelInvite getInvitationDetailsUseCase;
   private final GetInviteDetails acceptInvitationUseCase;
   private final DeclineInvite declineInvitationUseCase;
   /**
    * Each Lazy holds one LiveData built by its factory on first getValue and returned unchanged
    * afterwards, so every getter and observe method hands out the same instance for the life of
    * the view model.
    */
   private final Lazy invitationIdInput$delegate;
   private final Lazy invitationDetailsLiveData$delegate;
   private final Lazy acceptedInvitationInput$delegate;
   private final Lazy petImageEvents$delegate;
   private final Lazy invitingUserImageEvents$delegate;
   private final Lazy headerEvents$delegate;
   private final Lazy footerTextEvents$delegate;
   private final Lazy iconEvents$delegate;
   private final Lazy spinnerVisibility$delegate;
   private final Lazy contentVisibility$delegate;
   private final Lazy progressVisibility$delegate;
   private final Lazy headerVisibility$delegate;
   private final Lazy rejectButtonVisibility$delegate;
   private final Lazy declineIndicatorVisibility$delegate;
   private final Lazy acceptButtonVisibility$delegate;
   private final Lazy pendingButtonsVisibility$delegate;
   private final Lazy errorVisibility$delegate;
   private final Lazy footerVisibility$delegate;
   private final Lazy invitationIdEvents$delegate;
   private final Lazy acceptedIdEvents$delegate;
   private final Lazy primaryTextEvents$delegate;
   private final Lazy secondaryTextEvents$delegate;
   private final Lazy retryVisibility$delegate;
   private final Lazy acceptProgressVisibility$delegate;
   private final Lazy declineProgressVisibility$delegate;
   private final Lazy popupEvents$delegate;

   /**
    * Only stores the collaborators and wires the Lazy holders; no stream exists until a getter
    * first reads it.
    */
   public InvitationDetailsViewModelImpl(EventBus eventBus, CancelInvite getInvitationDetailsUseCase, GetInviteDetails acceptInvitationUseCase, DeclineInvite declineInvitationUseCase) {
      super();
      this.eventBus = eventBus;
      this.getInvitationDetailsUseCase = getInvitationDetailsUseCase;
      this.acceptInvitationUseCase = acceptInvitationUseCase;
      this.declineInvitationUseCase = declineInvitationUseCase;
      // LazyKt.lazy without a mode argument is synchronized, so each stream is created exactly
      // once even if two threads reach the getter together.
      this.invitationIdInput$delegate = LazyKt.lazy(InvitationIdSourceFactory.INSTANCE);
      this.invitationDetailsLiveData$delegate = LazyKt.lazy(InvitationDetailsSourceFactory.INSTANCE);
      this.acceptedInvitationInput$delegate = LazyKt.lazy(AcceptedInvitationSourceFactory.INSTANCE);
      this.petImageEvents$delegate = LazyKt.lazy(PetImageEventFactory.INSTANCE);
      this.invitingUserImageEvents$delegate = LazyKt.lazy(InvitingUserImageEventFactory.INSTANCE);
      this.headerEvents$delegate = LazyKt.lazy(HeaderEventFactory.INSTANCE);
      this.footerTextEvents$delegate = LazyKt.lazy(FooterTextEventFactory.INSTANCE);
      this.iconEvents$delegate = LazyKt.lazy(IconEventFactory.INSTANCE);
      this.spinnerVisibility$delegate = LazyKt.lazy(SpinnerVisibilityFactory.INSTANCE);
      this.contentVisibility$delegate = LazyKt.lazy(ContentVisibilityFactory.INSTANCE);
      this.progressVisibility$delegate = LazyKt.lazy(ProgressVisibilityFactory.INSTANCE);
      this.headerVisibility$delegate = LazyKt.lazy(HeaderVisibilityFactory.INSTANCE);
      this.rejectButtonVisibility$delegate = LazyKt.lazy(RejectButtonVisibilityFactory.INSTANCE);
      this.declineIndicatorVisibility$delegate = LazyKt.lazy(DeclineIndicatorVisibilityFactory.INSTANCE);
      this.acceptButtonVisibility$delegate = LazyKt.lazy(AcceptButtonVisibilityFactory.INSTANCE);
      this.pendingButtonsVisibility$delegate = LazyKt.lazy(PendingButtonsVisibilityFactory.INSTANCE);
      this.errorVisibility$delegate = LazyKt.lazy(ErrorVisibilityFactory.INSTANCE);
      this.footerVisibility$delegate = LazyKt.lazy(FooterVisibilityFactory.INSTANCE);
      this.invitationIdEvents$delegate = LazyKt.lazy(InvitationIdEventFactory.INSTANCE);
      this.acceptedIdEvents$delegate = LazyKt.lazy(AcceptedIdEventFactory.INSTANCE);
      this.primaryTextEvents$delegate = LazyKt.lazy(PrimaryTextEventFactory.INSTANCE);
      this.secondaryTextEvents$delegate = LazyKt.lazy(SecondaryTextEventFactory.INSTANCE);
      this.retryVisibility$delegate = LazyKt.lazy(RetryVisibilityFactory.INSTANCE);
      this.acceptProgressVisibility$delegate = LazyKt.lazy(AcceptProgressVisibilityFactory.INSTANCE);
      this.declineProgressVisibility$delegate = LazyKt.lazy(DeclineProgressVisibilityFactory.INSTANCE);
      this.popupEvents$delegate = LazyKt.lazy(PopupEventFactory.INSTANCE);
   }

   /**
    * Holds the id given to setInvitationId; onStart fetches by it only when there is neither an
    * accepted invitation nor cached details.
    */
   private final MutableLiveData<String> getInvitationIdInput() {
      return (MutableLiveData<String>)this.invitationIdInput$delegate.getValue();
   }

   /**
    * Cache of the last successfully loaded invitation; acceptInvitation and requestDecline do
    * nothing while it is null, and confirmDecline falls back to defaults.
    */
   private final MutableLiveData<InviteDetailsDto> getInvitationDetails() {
      return (MutableLiveData<InviteDetailsDto>)this.invitationDetailsLiveData$delegate.getValue();
   }

   /**
    * Input for an invitation that is already accepted; when set, onStart renders the accepted
    * notice from it and makes no request.
    */
   private final MutableLiveData<InviteDetailsDto> getAcceptedInvitationInput() {
      return (MutableLiveData<InviteDetailsDto>)this.acceptedInvitationInput$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ImageLoadCommand> getPetImageEvents() {
      return (EventLiveData)this.petImageEvents$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ImageLoadCommand> getInvitingUserImageEvents() {
      return (EventLiveData)this.invitingUserImageEvents$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ShowListCommand> getHeaderEvents() {
      return (EventLiveData)this.headerEvents$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ShowListCommand> getDescriptionEvents() {
      return (EventLiveData)this.footerTextEvents$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.SetProgressCommand> getIconEvents() {
      return (EventLiveData)this.iconEvents$delegate.getValue();
   }

   /**
    * Getter names and delegate names differ for several streams, and this pairing is what the view
    * sees: spinnerVisibility feeds observePetImageVisibility, contentVisibility feeds
    * observeUserImageVisibility, progressVisibility feeds observeShieldVisibility and so on.
    */
   private final EventLiveData<ViewCommand.ResIdCommand> getPetImageVisibility() {
      return (EventLiveData)this.spinnerVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getUserImageVisibility() {
      return (EventLiveData)this.contentVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getShieldVisibility() {
      return (EventLiveData)this.progressVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getHeartVisibility() {
      return (EventLiveData)this.headerVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getBrokenHeartVisibility() {
      return (EventLiveData)this.rejectButtonVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getErrorImageVisibility() {
      return (EventLiveData)this.declineIndicatorVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getAcceptButtonVisibility() {
      return (EventLiveData)this.acceptButtonVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getDeclineButtonVisibility() {
      return (EventLiveData)this.pendingButtonsVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getCloseButtonVisibility() {
      return (EventLiveData)this.errorVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getGoToAppButtonVisibility() {
      return (EventLiveData)this.footerVisibility$delegate.getValue();
   }

   private final EventLiveData<String> getDeclinedIdEvents() {
      return (EventLiveData)this.invitationIdEvents$delegate.getValue();
   }

   private final EventLiveData<String> getAcceptedIdEvents() {
      return (EventLiveData)this.acceptedIdEvents$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ShowTextCommand> getPrimaryTextEvents() {
      return (EventLiveData)this.primaryTextEvents$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ShowTextCommand> getSecondaryTextEvents() {
      return (EventLiveData)this.secondaryTextEvents$delegate.getValue();
   }

   /**
    * Backed by retryVisibility; acceptInvitation and requestDecline post VISIBLE before their
    * request and their handlers post GONE.
    */
   private final EventLiveData<ViewCommand.ResIdCommand> getLoadingVisibility() {
      return (EventLiveData)this.retryVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getAcceptProgressVisibility() {
      return (EventLiveData)this.acceptProgressVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ResIdCommand> getDeclineProgressVisibility() {
      return (EventLiveData)this.declineProgressVisibility$delegate.getValue();
   }

   private final EventLiveData<ViewCommand.ShowPopupCommand> getPopupEvents() {
      return (EventLiveData)this.popupEvents$delegate.getValue();
   }

   /**
    * Each observe method returns the lazily created stream typed as LiveData, so the view sees no
    * setter and only this class posts to it.
    */
   @Override
   public LiveData<ViewCommand.ImageLoadCommand> observePetImage() {
      return this.getPetImageEvents();
   }

   @Override
   public LiveData<ViewCommand.ImageLoadCommand> observeInvitingUserImage() {
      return this.getInvitingUserImageEvents();
   }

   @Override
   public LiveData<ViewCommand.ShowListCommand> observeHeader() {
      return this.getHeaderEvents();
   }

   @Override
   public LiveData<ViewCommand.ShowListCommand> observeDescription() {
      return this.getDescriptionEvents();
   }

   @Override
   public LiveData<ViewCommand.SetProgressCommand> observeRelationIcon() {
      return this.getIconEvents();
   }

   @Override
   public LiveData<ViewCommand.ShowTextCommand> observeErrorTitle() {
      return this.getPrimaryTextEvents();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeShieldVisibility() {
      return this.getShieldVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeAcceptButtonVisibility() {
      return this.getAcceptButtonVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeGoToAppButtonVisibility() {
      return this.getGoToAppButtonVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeDeclineButtonVisibility() {
      return this.getDeclineButtonVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeErrorImageVisibility() {
      return this.getErrorImageVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeCloseButtonVisibility() {
      return this.getCloseButtonVisibility();
   }

   @Override
   public LiveData<ViewCommand.ShowTextCommand> observeErrorMessage() {
      return this.getSecondaryTextEvents();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeDeclineLoadingVisibility() {
      return this.getDeclineProgressVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeBrokenHeartVisibility() {
      return this.getBrokenHeartVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeHeartVisibility() {
      return this.getHeartVisibility();
   }

   @Override
   public LiveData<ViewCommand.ShowPopupCommand> observeDeclineConfirmation() {
      return this.getPopupEvents();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeUserImageVisibility() {
      return this.getUserImageVisibility();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observePetImageVisibility() {
      return this.getPetImageVisibility();
   }

   @Override
   public LiveData<String> observeDeclinedInvitationId() {
      return this.getDeclinedIdEvents();
   }

   @Override
   public LiveData<ViewCommand.ResIdCommand> observeAcceptLoadingVisibility() {
      return this.getAcceptProgressVisibility();
   }

   @Override
   public LiveData<String> observeAcceptedInvitationId() {
      return this.getAcceptedIdEvents();
   }

   @Override
   public void onInfoActionSelected(InfoActionExtraData extraData) {
      // Only the DECLINE_INVITE action, which confirmDecline attaches to its popup, starts a
      // decline; any other action is ignored. The action type must be non-null, since a switch on
      // a null enum throws NullPointerException.
      PendingAction actionType = extraData.getActionType();
      switch (actionType) {
         case DECLINE_INVITE:
            this.requestDecline();
            break;
         default:
            break;
      }
   }

   /**
    * Dismissing the popup needs no cleanup because confirmDecline changes no state before the
    * popup is answered.
    */
   @Override
   public void onInfoActionDismissed(InfoActionExtraData extraData) {
   }

   @Override
   public void onGoToAppClicked() {
      // The go-to-app, close and left buttons all end the screen through the inherited
      // navigateBack.
      this.navigateBack();
   }

   @Override
   public void onCloseClicked() {
      this.navigateBack();
   }

   @Override
   public void onLeftClicked() {
      this.navigateBack();
   }

   @Override
   public void onRightClicked() {
   }

   @Override
   public void confirmDecline() {
      // Shows an are-you-sure popup instead of declining directly; the decline request only starts
      // when the view reports the popup's action back through onInfoActionSelected.
      EventLiveData<ViewCommand.ShowPopupCommand> popupEvents = this.getPopupEvents();
      InviteDetailsDto invitation = this.getInvitationDetails().getValue();
      // Only relation OWNED picks the pet parent body; SHARED, a null relation or no loaded
      // invitation picks the guardians body.
      int bodyRes = (invitation != null ? invitation.getRelation() : null) == InvitePetRelation.OWNED
            ? R.string.INVITATION_DETAILS_REJECTED_INVITATION_POPUP_PET_PARENT_BODY
            : R.string.INVITATION_DETAILS_REJECTED_INVITATION_POPUP_GUARDIANS_BODY;
      PendingAction action = PendingAction.DECLINE_INVITE;
      InviteDetailsDto current = this.getInvitationDetails().getValue();
      PetDetailsDto pet;
      String petName;
      // The pet name falls back to an empty string when the invitation, its pet or the name is
      // missing, so the body always gets exactly one argument; a pet named Rex gives args [Rex].
      if (current == null || (pet = current.getPet()) == null || (petName = pet.getPetName()) == null) {
         petName = "";
      }

      List<String> args = CollectionsKt.listOf(petName);
      // Passes title, body, confirm and cancel string resources, DECLINE_INVITE as the action
      // echoed back on confirm, and the pet name list; the last two parameters are passed as null.
      ActionPopupData data = new ActionPopupData(R.string.COMMON_ARE_YOU_SURE, bodyRes, R.string.INVITATION_DETAILS_REJECTED_INVITATION_POPUP_GENERIC_BUTTON1, R.string.COMMON_CANCEL, action, args, null, null);
      popupEvents.postValue(new ViewCommand.ShowPopupCommand(data));
   }

   @Override
   public void acceptInvitation() {
      // The cached details supply the id; with nothing cached the call returns without posting
      // anything.
      InviteDetailsDto invitation = this.getInvitationDetails().getValue();
      if (invitation != null) {
         // Both indicators go VISIBLE before the request, and the handler posts GONE to both
         // before looking at the result, so they are hidden whatever reply arrives.
         this.getAcceptProgressVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
         this.getLoadingVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
         final class AcceptResultHandler extends Lambda implements Function1 {
            AcceptResultHandler() {
               super(1);
            }

            /**
             * Success with an InviteDetailsDto payload publishes the accepted id, posts a sticky
             * RefreshBeaconsEvent and switches the screen to the accepted notice; Failure goes to
             * the inherited showNetworkError. Any other ApiResult subtype only hides the
             * indicators.
             */
            public final void handleAcceptResult(ApiResult<InviteDetailsDto> result) {
               InvitationDetailsViewModelImpl.this.getLoadingVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
               InvitationDetailsViewModelImpl.this.getAcceptProgressVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
               if (result instanceof ApiResult.Success) {
                  ApiResult.Success<InviteDetailsDto> success = (ApiResult.Success<InviteDetailsDto>)result;
                  Object data = success.getData();
                  InviteDetailsDto accepted;
                  // A null payload or one of another type counts as no data, so on such a Success
                  // nothing happens beyond hiding the indicators.
                  if (data instanceof InviteDetailsDto) {
                     accepted = (InviteDetailsDto)data;
                  } else {
                     accepted = null;
                  }

                  if (accepted != null) {
                     InvitationDetailsViewModelImpl.this.getAcceptedIdEvents().postValue(accepted.getId());
                     // Sticky posting keeps this event on the bus for subscribers that register
                     // after it is posted.
                     InvitationDetailsViewModelImpl.this.eventBus.postSticky(new RefreshBeaconsEvent());
                     // renderAcceptedNotice leaves the image and icon streams untouched, so
                     // nothing is rebound here.
                     InvitationDetailsViewModelImpl.this.renderAcceptedNotice(success.getData());
                  }
               } else if (result instanceof ApiResult.Failure) {
                  InvitationDetailsViewModelImpl.this.showNetworkError((ApiResult.Failure)result);
               }

            }

            /**
             * Function1 entry point shared in form by all three handlers: it casts the argument to
             * ApiResult and returns Unit as the Kotlin function type requires.
             */
            @Override
            public Object invoke(Object result) {
               this.handleAcceptResult((ApiResult)result);
               return Unit.INSTANCE;
            }
         }

         // Mask 4 leaves the third argument at its default value.
         this.acceptInvitationUseCase.execute(invitation.getId(), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new AcceptResultHandler());
      }

   }

   @Override
   public LiveData<Boolean> observeBackNavigation() {
      // Forwards the inherited close event stream unchanged.
      return this.getBaseCloseEvents();
   }

   @Override
   public LiveData<Boolean> observeLoadingShown() {
      return this.loadingEvents(true);
   }

   @Override
   public LiveData<Boolean> observeLoadingHidden() {
      return this.loadingEvents(false);
   }

   /** The base loading events equal to shown. */
   private LiveData<Boolean> loadingEvents(boolean shown) {
      // Splits the one inherited loading stream in two: each call builds a new MediatorLiveData
      // that passes on only non-null values equal to shown, so observeLoadingShown yields true
      // values and observeLoadingHidden false ones. A mediator only pulls from its source while it
      // has an active observer.
      MediatorLiveData<Boolean> events = new MediatorLiveData<>();
      events.addSource(this.getBaseLoadingEvents(), loading -> {
         if (loading != null && loading == shown) events.setValue(loading);
      });
      return events;
   }

   @Override
   public LiveData<ViewCommand.ShowMessageCommand> observeToast() {
      // A failure whose exception has a non-empty message becomes a ShowMessageCommand with that
      // text; null failures and messageless ones are left to observeErrorToast, so each failure
      // value reaches exactly one of the two streams.
      MediatorLiveData<ViewCommand.ShowMessageCommand> events = new MediatorLiveData<>();
      events.addSource(this.getBaseFailureEvents(), failure -> {
         String message = failure != null ? failure.getException().getMessage() : null;
         if (message != null && !message.isEmpty()) events.setValue(new ViewCommand.ShowMessageCommand(message));
      });
      return events;
   }

   @Override
   public LiveData<ViewCommand.SetCountCommand> observeErrorToast() {
      // Complement of observeToast: a null failure, or an exception with no message, posts the
      // general network error string resource instead of raw text.
      MediatorLiveData<ViewCommand.SetCountCommand> events = new MediatorLiveData<>();
      events.addSource(this.getBaseFailureEvents(), failure -> {
         String message = failure != null ? failure.getException().getMessage() : null;
         if (message == null || message.isEmpty()) events.setValue(new ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR));
      });
      return events;
   }

   @Override
   public void setInvitationId(String invitationId) {
      // setValue, unlike postValue, must run on the main thread and updates the value at once, so
      // an onStart that follows immediately already sees the id.
      this.getInvitationIdInput().setValue(invitationId);
   }

   @Override
   public void setAcceptedInvitation(InviteDetailsDto acceptedInvitation) {
      // Also uses setValue, so the input is visible to the next onStart without waiting for a
      // posted update.
      this.getAcceptedInvitationInput().setValue(acceptedInvitation);
   }

   @Override
   public void fetchDetails() {
      // Re-runs the whole onStart selection, inherited onStart included; after a failed load
      // nothing is cached, so this fetches by id again.
      this.onStart();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Accepted input wins over everything: its user and pet are bound first, then the accepted
      // notice hides accept and decline, all without a request.
      if (this.getAcceptedInvitationInput().getValue() != null) {
         InviteDetailsDto accepted = this.getAcceptedInvitationInput().getValue();
         if (accepted != null) {
            this.bindInvitingUserAndPet(accepted);
            this.renderAcceptedNotice(accepted);
         }

      } else {
         // Cached details are re-rendered by status without a fetch, so a later onStart reposts
         // the same commands from memory.
         InviteDetailsDto invitation = this.getInvitationDetails().getValue();
         if (invitation != null) {
            this.renderByStatus(invitation);
         } else {
            String invitationId = this.getInvitationIdInput().getValue();
            // With no accepted input, no cache and no id, onStart does nothing beyond the
            // inherited onStart.
            if (invitationId != null) {
               this.loadInvitation(invitationId);
            }
         }
      }
   }

   private final void loadInvitation(String invitationId) {
      // clearError runs before execute so the close button is hidden and loading is shown before
      // any result can arrive.
      this.clearError();
      final class LoadResultHandler extends Lambda implements Function1 {
         LoadResultHandler() {
            super(1);
         }

         public final void handleLoadResult(ApiResult<InviteDetailsDto> result) {
            // Loading is hidden for every result type before branching, balancing the showLoading
            // done in clearError.
            InvitationDetailsViewModelImpl.this.hideLoading();
            if (result instanceof ApiResult.Success) {
               ApiResult.Success<InviteDetailsDto> success = (ApiResult.Success<InviteDetailsDto>)result;
               // The details are cached before rendering so accept, decline and confirmDecline,
               // which read the cache, act on the invitation just shown.
               InvitationDetailsViewModelImpl.this.getInvitationDetails().setValue(success.getData());
               InvitationDetailsViewModelImpl.this.renderByStatus(success.getData());
            } else if (result instanceof ApiResult.Failure) {
               Throwable error = ((ApiResult.Failure)result).getError();
               // Only an ApiException carries a title and message; any other throwable, such as an
               // IOException, renders both generic error strings.
               ApiException apiException = error instanceof ApiException ? (ApiException)error : null;
               if (apiException != null) {
                  InvitationDetailsViewModelImpl.this.renderErrors(apiException.getTitle(), apiException.getMessage());
               } else {
                  InvitationDetailsViewModelImpl.this.renderErrors(null, null);
               }
            }

         }

         @Override
         public Object invoke(Object result) {
            this.handleLoadResult((ApiResult)result);
            return Unit.INSTANCE;
         }
      }

      // The id, viewModelScope and Dispatchers.Default go to the use case, and LoadResultHandler
      // receives its ApiResult.
      this.getInvitationDetailsUseCase.execute(invitationId, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new LoadResultHandler());
   }

   private final void requestDecline() {
      // Reached from onInfoActionSelected after the popup is confirmed; without cached details
      // nothing happens.
      InviteDetailsDto invitation = this.getInvitationDetails().getValue();
      if (invitation != null) {
         this.getDeclineProgressVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
         this.getLoadingVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
         final class DeclineResultHandler extends Lambda implements Function1 {
            DeclineResultHandler() {
               super(1);
            }

            public final void handleDeclineResult(ApiResult<InviteDetailsDto> result) {
               InvitationDetailsViewModelImpl.this.getLoadingVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
               InvitationDetailsViewModelImpl.this.getDeclineProgressVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
               if (result instanceof ApiResult.Success) {
                  // The id comes from the invitation captured when the decline started, not from a
                  // later cache value, and the screen closes only on Success; a Failure leaves it
                  // open and shows the network error.
                  InvitationDetailsViewModelImpl.this.getDeclinedIdEvents().postValue(invitation.getId());
                  InvitationDetailsViewModelImpl.this.navigateBack();
               } else if (result instanceof ApiResult.Failure) {
                  InvitationDetailsViewModelImpl.this.showNetworkError((ApiResult.Failure)result);
               }

            }

            @Override
            public Object invoke(Object result) {
               this.handleDeclineResult((ApiResult)result);
               return Unit.INSTANCE;
            }
         }

         this.declineInvitationUseCase.execute(invitation.getId(), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), new DeclineResultHandler());
      }

   }

   private final void renderByStatus(InviteDetailsDto invitation) {
      // NONE and INVITED render the pending layout, ACCEPTED the already accepted one and REJECTED
      // the rejected one; any other constant renders nothing. The status must be non-null, since a
      // switch on a null enum throws NullPointerException.
      InviteStatus status = invitation.getStatus();
      switch (status) {
         case NONE:
         case INVITED:
            this.renderPending(invitation);
            break;
         case ACCEPTED:
            this.renderAccepted(invitation);
            break;
         case REJECTED:
            this.renderRejected(invitation);
            break;
         default:
            break;
      }

   }

   private final void bindInvitingUserAndPet(InviteDetailsDto invitation) {
      // Posts the image and icon commands shared by the pending, accepted and rejected layouts and
      // by the accepted input path; each image is posted only when its owner and URL are both
      // non-null.
      SmallUser invitingUser = invitation.getInvitingUser();
      if (invitingUser != null) {
         String imageUrl = invitingUser.getImageUrl();
         if (imageUrl != null) {
            this.getInvitingUserImageEvents().postValue(new ViewCommand.ImageLoadCommand(imageUrl, 0, 0, 0.0F, 80.0F, 0.0F, new transform.DefaultTransformation(), 0));
         }
      }

      EventLiveData<ViewCommand.SetProgressCommand> iconEvents = this.getIconEvents();
      InvitePetRelation relation = invitation.getRelation();
      int iconRes;
      // OWNED selects the parent shield drawable and SHARED the guardians icon; any other constant
      // throws NoWhenBranchMatchedException and a null relation throws NullPointerException, so
      // the relation must be set before any layout that binds.
      switch (relation) {
         case OWNED:
            iconRes = R.drawable.img_shield_parent;
            break;
         case SHARED:
            iconRes = R.drawable.ic_icon_guardians;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      iconEvents.postValue(new ViewCommand.SetProgressCommand(iconRes));
      PetDetailsDto pet = invitation.getPet();
      if (pet != null) {
         String petImageUrl = pet.getPetImageUrl();
         if (petImageUrl != null) {
            this.getPetImageEvents().postValue(new ViewCommand.ImageLoadCommand(petImageUrl, 0, 0, 0.0F, 80.0F, 0.0F, new transform.DefaultTransformation(), 0));
         }
      }

   }

   /**
    * Pending layout: user image, pet image, shield, heart and both the accept and decline buttons
    * go VISIBLE, then the header, body and bound images follow.
    */
   private final void renderPending(InviteDetailsDto invitation) {
      this.getUserImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getPetImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getShieldVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getHeartVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getAcceptButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getDeclineButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      EventLiveData<ViewCommand.ShowListCommand> headerEvents = this.getHeaderEvents();
      // SHARED picks the guardian header and any other relation the pet parent one; the args are
      // [inviter name or "User", pet name or ""], so no inviter name and a pet named Rex give
      // [User, Rex].
      int headerRes = invitation.getRelation() == InvitePetRelation.SHARED
            ? R.string.INVITATION_DETAILS_GUARDIAN_PENDING_INVITATION_HEADER
            : R.string.INVITATION_DETAILS_PET_PARENT_PENDING_INVITATION_HEADER;
      String[] headerArgs = new String[2];
      SmallUser invitingUser = invitation.getInvitingUser();
      String userName;
      if (invitingUser == null || (userName = invitingUser.getName()) == null) {
         userName = "User";
      }

      headerArgs[0] = userName;
      PetDetailsDto pet = invitation.getPet();
      String bodyPetName = "";
      String petName;
      if (pet == null || (petName = pet.getPetName()) == null) {
         petName = "";
      }

      headerArgs[1] = petName;
      List<String> headerList = CollectionsKt.listOf(headerArgs);
      headerEvents.postValue(new ViewCommand.ShowListCommand(headerRes, headerList));
      EventLiveData<ViewCommand.ShowListCommand> descriptionEvents = this.getDescriptionEvents();
      PetDetailsDto bodyPet = invitation.getPet();
      if (bodyPet != null) {
         String name = bodyPet.getPetName();
         if (name != null) {
            bodyPetName = name;
         }
      }

      List<String> bodyList = CollectionsKt.listOf(bodyPetName);
      // The body takes the pet name alone, empty when the pet or its name is missing.
      descriptionEvents.postValue(new ViewCommand.ShowListCommand(R.string.INVITATION_DETAILS_GENERIC_PENDING_INVITATION_BODY, bodyList));
      this.bindInvitingUserAndPet(invitation);
   }

   /**
    * Already accepted layout: the go-to-app button shows instead of accept and decline, and the
    * header is posted with a null argument list.
    */
   private final void renderAccepted(InviteDetailsDto invitation) {
      this.getUserImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getPetImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getShieldVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getHeartVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getGoToAppButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getHeaderEvents().postValue(new ViewCommand.ShowListCommand(R.string.INVITATION_DETAILS_GENERIC_ALREADY_ACCEPTED_INVITATION_HEADER, null));
      EventLiveData<ViewCommand.ShowListCommand> descriptionEvents = this.getDescriptionEvents();
      // SHARED picks the guardians body and any other relation the pet parent body; both get the
      // pet name, or an empty string, as their only argument.
      int bodyRes = invitation.getRelation() == InvitePetRelation.SHARED
            ? R.string.INVITATION_DETAILS_GUARDIANS_ALREADY_ACCEPTED_INVITATION_BODY
            : R.string.INVITATION_DETAILS_PET_PARENT_ALREADY_ACCEPTED_INVITATION_BODY;
      PetDetailsDto pet = invitation.getPet();
      String petName;
      if (pet == null || (petName = pet.getPetName()) == null) {
         petName = "";
      }

      List<String> bodyList = CollectionsKt.listOf(petName);
      descriptionEvents.postValue(new ViewCommand.ShowListCommand(bodyRes, bodyList));
      this.bindInvitingUserAndPet(invitation);
   }

   /**
    * Used after a successful accept and for the accepted input: unlike renderAccepted it posts
    * GONE for the accept and decline buttons, which the pending layout made visible, and uses its
    * own header and body strings.
    */
   private final void renderAcceptedNotice(InviteDetailsDto invitation) {
      this.getUserImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getPetImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getShieldVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getDeclineButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
      this.getAcceptButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
      this.getHeartVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getGoToAppButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      EventLiveData<ViewCommand.ShowListCommand> headerEvents = this.getHeaderEvents();
      // SHARED picks the guardian accepted header and any other relation the pet parent one.
      int headerRes = invitation.getRelation() == InvitePetRelation.SHARED
            ? R.string.INVITATION_DETAILS_GUARDIAN_ACCEPTED_INVITATION_HEADER
            : R.string.INVITATION_DETAILS_PET_PARENT_ACCEPTED_INVITATION_HEADER;
      String[] headerArgs = new String[2];
      PetDetailsDto pet = invitation.getPet();
      String bodyPetName = "";
      String petName;
      if (pet == null || (petName = pet.getPetName()) == null) {
         petName = "";
      }

      // The header args are [pet name or "", ""]; the list always holds two entries with the
      // second empty.
      headerArgs[0] = petName;
      headerArgs[1] = "";
      List<String> headerList = CollectionsKt.listOf(headerArgs);
      headerEvents.postValue(new ViewCommand.ShowListCommand(headerRes, headerList));
      EventLiveData<ViewCommand.ShowListCommand> descriptionEvents = this.getDescriptionEvents();
      PetDetailsDto bodyPet = invitation.getPet();
      if (bodyPet != null) {
         String name = bodyPet.getPetName();
         if (name != null) {
            bodyPetName = name;
         }
      }

      List<String> bodyList = CollectionsKt.listOf(bodyPetName);
      descriptionEvents.postValue(new ViewCommand.ShowListCommand(R.string.INVITATION_DETAILS_GENERIC_ACCEPTED_INVITATION_BODY, bodyList));
   }

   /**
    * Rejected layout: broken heart and close button go VISIBLE, and the header and body both take
    * the inviter's name, with "User" as the header fallback but an empty string as the body
    * fallback.
    */
   private final void renderRejected(InviteDetailsDto invitation) {
      this.getUserImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getPetImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getShieldVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getBrokenHeartVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getCloseButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      EventLiveData<ViewCommand.ShowListCommand> headerEvents = this.getHeaderEvents();
      String[] headerArgs = new String[2];
      SmallUser invitingUser = invitation.getInvitingUser();
      String bodyUserName = "";
      String userName;
      if (invitingUser == null || (userName = invitingUser.getName()) == null) {
         userName = "User";
      }

      headerArgs[0] = userName;
      headerArgs[1] = "";
      List<String> headerList = CollectionsKt.listOf(headerArgs);
      headerEvents.postValue(new ViewCommand.ShowListCommand(R.string.INVITATION_DETAILS_REJECTED_INVITATION_HEADER, headerList));
      EventLiveData<ViewCommand.ShowListCommand> descriptionEvents = this.getDescriptionEvents();
      SmallUser bodyUser = invitation.getInvitingUser();
      if (bodyUser != null) {
         String name = bodyUser.getName();
         if (name != null) {
            bodyUserName = name;
         }
      }

      List<String> bodyList = CollectionsKt.listOf(bodyUserName);
      descriptionEvents.postValue(new ViewCommand.ShowListCommand(R.string.INVITATION_DETAILS_ALREADY_REJECTED_INVITATION_BODY, bodyList));
      this.bindInvitingUserAndPet(invitation);
   }

   /** Hides the error views and shows the progress while the invitation loads. */
   private final void clearError() {
      // Called only from loadInvitation, so a reload hides the close button that an earlier
      // renderErrors or rejected layout showed.
      this.getCloseButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.GONE));
      this.showLoading();
   }

   /**
    * Each slot has a fallback: a non-null code goes to the error title stream, otherwise the
    * generic error header is posted; a non-null message goes to the error message stream,
    * otherwise the generic error body. A title T with a null message posts T as the title plus the
    * generic body.
    */
   private final void renderErrors(String code, String message) {
      this.getErrorImageVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      this.getCloseButtonVisibility().postValue(new ViewCommand.ResIdCommand(View.VISIBLE));
      if (code != null) {
         this.getPrimaryTextEvents().postValue(new ViewCommand.ShowTextCommand(code));
      }

      if (code == null) {
         this.getHeaderEvents().postValue(new ViewCommand.ShowListCommand(R.string.INVITATION_DETAILS_GENERAL_ERROR_HEADER, null));
      }

      if (message != null) {
         this.getSecondaryTextEvents().postValue(new ViewCommand.ShowTextCommand(message));
      }

      if (message == null) {
         this.getDescriptionEvents().postValue(new ViewCommand.ShowListCommand(R.string.INVITATION_DETAILS_GENERAL_ERROR_BODY, null));
      }

   }

   // Static accessors to the private state and helpers.
   public static final void access$navigateBack(InvitationDetailsViewModelImpl $this) {
      // Each accessor forwards to the same-named private member on the given instance and adds no
      // logic of its own.
      $this.navigateBack();
   }

   public static final EventLiveData access$getAcceptProgressVisibility(InvitationDetailsViewModelImpl $this) {
      return $this.getAcceptProgressVisibility();
   }

   public static final EventLiveData access$getLoadingVisibility(InvitationDetailsViewModelImpl $this) {
      return $this.getLoadingVisibility();
   }

   public static final EventLiveData access$getDeclineProgressVisibility(InvitationDetailsViewModelImpl $this) {
      return $this.getDeclineProgressVisibility();
   }

   public static final EventBus access$getEventBus$p(InvitationDetailsViewModelImpl $this) {
      return $this.eventBus;
   }

   public static final EventLiveData access$getAcceptedIdEvents(InvitationDetailsViewModelImpl $this) {
      return $this.getAcceptedIdEvents();
   }

   public static final MutableLiveData access$getInvitationDetails(InvitationDetailsViewModelImpl $this) {
      return $this.getInvitationDetails();
   }

   public static final EventLiveData access$getDeclinedIdEvents(InvitationDetailsViewModelImpl $this) {
      return $this.getDeclinedIdEvents();
   }

   public static final void access$showNetworkError(InvitationDetailsViewModelImpl $this, ApiResult.Failure failure) {
      $this.showNetworkError(failure);
   }

   public static final void access$hideLoading(InvitationDetailsViewModelImpl $this) {
      $this.hideLoading();
   }

   public static final void access$renderByStatus(InvitationDetailsViewModelImpl $this, InviteDetailsDto invitation) {
      $this.renderByStatus(invitation);
   }

   public static final void access$renderErrors(InvitationDetailsViewModelImpl $this, String code, String message) {
      $this.renderErrors(code, message);
   }

   public static final void access$renderAcceptedNotice(InvitationDetailsViewModelImpl $this, InviteDetailsDto invitation) {
      $this.renderAcceptedNotice(invitation);
   }
}
