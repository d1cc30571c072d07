/*
 * Holds a set of EventLiveData streams for a screen and listens on an EventBus for RequestEvent
 * results. The constructor stores the five dependencies, creates a parentless SupervisorJob and
 * every stream, then registers a RequestEventSubscriber; onCleared cancels the job and unregisters
 * that same subscriber, so the bus stops calling into this view model once it is cleared. When a
 * RequestEvent carries an ApiResult.Failure, its exception message is posted to screenState,
 * reached through the static accessor getUnreadCount.
 */
package app.provider;

import androidx.lifecycle.ViewModel;

import app.core.ApiResult;
import app.core.EventLiveData;
import app.invites.data.GuardiansRepository;
import app.pet.data.PetRepository;
import app.social2.SocialRepository;

import com.bralator.melmeno.invites.dto.MelmenoContactDto;
import com.bralator.melmeno.pet.dto.OwnerProfileDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.dto.FeedItems;
import com.bralator.melmeno.zendesk.events.RequestEvent;

import zendesk.ZendeskRepository;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import zendesk.support.Request;

public final class SocialViewModel extends ViewModel {
   @NotNull
   private final SocialRepository socialRepository;
   @NotNull
   private final ZendeskRepository zendeskRepository;
   @NotNull
   private final GuardiansRepository guardiansRepository;
   @NotNull
   private final PetRepository petRepository;
   @NotNull
   private final EventBus eventBus;
   /**
    * Parentless SupervisorJob, so a failing child would not cancel its siblings; it is cancelled
    * in onCleared.
    */
   @NotNull
   private final CompletableJob scope;
   @NotNull
   private final EventLiveData<FeedItems> feedItems;
   @NotNull
   private final EventLiveData<PetDetailsDto> petDetails;
   @NotNull
   private final EventLiveData<OwnerProfileDto> ownerProfile;
   @NotNull
   private final EventLiveData<List<MelmenoContactDto>> contacts;
   @NotNull
   private final EventLiveData<Boolean> loadingEvent;
   @NotNull
   private final EventLiveData<Boolean> errorEvent;
   @NotNull
   private final EventLiveData<Boolean> successEvent;
   @NotNull
   private final EventLiveData<Boolean> dismissEvent;
   @NotNull
   private final EventLiveData<String> titleEvent;
   @NotNull
   private final EventLiveData<String> subtitleEvent;
   @NotNull
   private final EventLiveData<String> messageEvent;
   @NotNull
   private final EventLiveData<String> buttonTextEvent;
   /**
    * Receives the message of each failed RequestEvent, through getUnreadCount.
    */
   @NotNull
   private final EventLiveData<String> screenState;
   @NotNull
   private final EventLiveData<Boolean> enabledEvent;
   @NotNull
   private final EventLiveData<Boolean> visibleEvent;
   @NotNull
   private final EventLiveData<String> textEvent;
   @NotNull
   private final EventLiveData<String> secondaryTextEvent;
   /**
    * Kept as a field so onCleared can unregister the exact object the constructor registered;
    * EventBus tracks subscribers by instance.
    */
   @NotNull
   private final Object requestEventSubscriber;

   /**
    * Each instance registers its own subscriber, so every view model built by
    * SocialViewModelFactory adds one more subscriber to the bus until it is cleared.
    */
   public SocialViewModel(@NotNull SocialRepository socialRepository, @NotNull ZendeskRepository zendeskRepository, @NotNull GuardiansRepository guardiansRepository, @NotNull PetRepository petRepository, @NotNull EventBus eventBus) {
      Intrinsics.checkNotNullParameter(socialRepository, "socialRepository");
      Intrinsics.checkNotNullParameter(zendeskRepository, "zendeskRepository");
      Intrinsics.checkNotNullParameter(guardiansRepository, "guardiansRepository");
      Intrinsics.checkNotNullParameter(petRepository, "petRepository");
      Intrinsics.checkNotNullParameter(eventBus, "eventBus");
      this.socialRepository = socialRepository;
      this.zendeskRepository = zendeskRepository;
      this.guardiansRepository = guardiansRepository;
      this.petRepository = petRepository;
      this.eventBus = eventBus;
      this.scope = SupervisorKt.SupervisorJob((Job)null);
      this.feedItems = new EventLiveData<>();
      this.petDetails = new EventLiveData<>();
      this.ownerProfile = new EventLiveData<>();
      this.contacts = new EventLiveData<>();
      this.loadingEvent = new EventLiveData<>();
      this.errorEvent = new EventLiveData<>();
      this.successEvent = new EventLiveData<>();
      this.dismissEvent = new EventLiveData<>();
      this.titleEvent = new EventLiveData<>();
      this.subtitleEvent = new EventLiveData<>();
      this.messageEvent = new EventLiveData<>();
      this.buttonTextEvent = new EventLiveData<>();
      this.screenState = new EventLiveData<>();
      this.enabledEvent = new EventLiveData<>();
      this.visibleEvent = new EventLiveData<>();
      this.textEvent = new EventLiveData<>();
      this.secondaryTextEvent = new EventLiveData<>();
      // Registered only after every field is assigned, so screenState is set before any event can
      // arrive.
      this.requestEventSubscriber = new RequestEventSubscriber();
      eventBus.register(this.requestEventSubscriber);
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // A null cause makes the job use a default CancellationException.
      this.scope.cancel((CancellationException)null);
      this.eventBus.unregister(this.requestEventSubscriber);
   }

   /**
    * Returns screenState; the inner subscriber reads that stream through this accessor.
    */
   public static final EventLiveData getUnreadCount(SocialViewModel $this) {
      return $this.screenState;
   }

    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class RequestEventSubscriber {
         /**
          * MAIN_ORDERED queues each event for the main thread, even when it is posted from the
          * main thread, so posting does not block and events arrive in post order.
          */
         @Subscribe(
            threadMode = ThreadMode.MAIN_ORDERED
         )
         public final void onEvent(@NotNull RequestEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            ApiResult<Request> result = event.getResult();
            // Only a result that is a Failure and not a Success enters the body; any other result
            // leaves screenState unchanged.
            if (!(result instanceof ApiResult.Success) && result instanceof ApiResult.Failure) {
               EventLiveData screenState = SocialViewModel.getUnreadCount(SocialViewModel.this);
               // Throwable.getMessage can be null, in which case null is what gets posted.
               String message = ((ApiResult.Failure)result).getException().getMessage();
               screenState.setEventValue(message);
            }

         }
    }
}
