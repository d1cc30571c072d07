/*
 * Base screen for the app's activities. It wires dependency injection, an event bus and a video
 * player view manager into the activity lifecycle, and gives subclasses helpers for dialogs,
 * fragments, error toasts and the up button. onCreate injects fields and then builds the video
 * manager. onResume registers three listener objects and attaches the manager, and onPause undoes
 * both and pauses the player. Sticky update or maintenance events replace the whole task with a
 * dedicated screen, and fullscreen events change the window. The dialog and fragment helpers first
 * look up a fragment by tag, then reuse, replace or skip it.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import analytics.AnalyticsRepository;

import app.core.ApiResult;
import app.core.LazyValue;
import app.dialog.DialogCallback;
import app.dialog.InfoActionCallback;
import app.dialog.InfoActionDialog;
import app.maintenance.MaintenanceEvent;
import app.player.FullscreenMode;
import app.player.VideoPlayer;
import app.player.VideoPlayer2;
import app.pet.enums.PetFeature;
import app.pet.enums.PetScreen;
import app.pet.enums.PremiumOfferDialogFragment;
import app.version.UpdateRequiredEvent;

import com.bralator.melmeno.R;
import com.bralator.melmeno.activities.UnderMaintenanceActivity;
import com.bralator.melmeno.activities.UpdateApplicationActivity;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.view.video_player.view_manager.VideoPlayerViewManager;
import com.bralator.melmeno.ui.InfoActionExtraData;
import com.bralator.melmeno.util.video.FullscreenEvent;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.support.HasSupportFragmentInjector;

public abstract class BaseActivity extends CoreActivity implements HasSupportFragmentInjector {
   /**
    * Public so BaseActivityInjector can assign it. Read it through getEventBus, which throws while
    * it is still null.
    */
   public EventBus eventBus;
   /**
    * Each subscriber is its own object. Registering or unregistering one kind of event leaves the
    * other two untouched.
    */
   private final @NonNull Object updateEventListener = new UpdateEventListener();
   /** A named public class: EventBus calls only subscriber methods of public classes. */
   public final class UpdateEventListener {
         /**
          * Sticky, so an UpdateRequiredEvent posted while this activity is paused is still
          * delivered when onResume registers the listener. MAIN runs the handler on the main
          * thread, where the activity switch happens.
          */
         @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
         public final void onEvent(@NonNull UpdateRequiredEvent event) {
            BaseActivity.onUpdateRequiredEvent(BaseActivity.this);
            // The sticky event is removed from the bus after handling. Without that, the next
            // register call, in this or any other activity, would react to it again.
            BaseActivity.this.getEventBus().removeStickyEvent(event);
         }
      }
   private final @NonNull Object maintenanceEventListener = new MaintenanceEventListener();
   /** A named public class: EventBus calls only subscriber methods of public classes. */
   public final class MaintenanceEventListener {
         /**
          * Same sticky pattern as the update listener, for MaintenanceEvent.
          */
         @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
         public final void onEvent(@NonNull MaintenanceEvent event) {
            BaseActivity.onMaintenanceEvent(BaseActivity.this);
            BaseActivity.this.getEventBus().removeStickyEvent(event);
         }
      }
   private final @NonNull Object fullscreenEventListener = new FullscreenEventListener();
   /** A named public class: EventBus calls only subscriber methods of public classes. */
   public final class FullscreenEventListener {
         /**
          * Not sticky, so a fullscreen change posted while this activity is paused is lost.
          * MAIN_ORDERED always queues the call on the main thread, even when the event is posted
          * from it, so the poster returns before the window changes.
          */
         @Subscribe(
            sticky = false,
            threadMode = ThreadMode.MAIN_ORDERED
         )
         public final void onEvent(@NonNull FullscreenEvent event) {
            FullscreenMode fullscreenStatus = event.getFullscreenStatus();
            // Any other FullscreenMode value is ignored.
            switch (fullscreenStatus) {
               case FULLSCREEN_ON:
                  BaseActivity.this.enterFullscreen(event);
                  break;
               case FULLSCREEN_OFF:
                  BaseActivity.this.exitFullscreen();
                  break;
               default:
                  break;
            }

         }
      }
   /**
    * Created in onCreate, then attached to getVideoPlayerHost() on resume and detached on pause.
    */
   private VideoPlayerViewManager videoPlayerManager;
   public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
   public AnalyticsRepository analyticsRepository;
   /**
    * Gates the home-button handling in onOptionsItemSelected. It is false until one of the two
    * setters turns it on.
    */
   private boolean toolbarEnabled;


   /**
    * Only the block and unblock confirm labels take a format argument: the first element of
    * getArguments(), or Unit.INSTANCE when the list is empty. Every other type uses the plain
    * string.
    */
   @NonNull
   private final String confirmButtonText(@NonNull ActionPopupData data) {
      String text;
      switch (data.getType()) {
         case UNBLOCK_USER:
         case BLOCK_USER:
            text = this.getString(data.getConfirmButtonTextId(), data.getArguments().isEmpty() ^ true ? CollectionsKt.first(data.getArguments()) : Unit.INSTANCE);
            break;
         default:
            text = this.getString(data.getConfirmButtonTextId());
      }

      return text;
   }

   /**
    * Starts the maintenance screen and finishes this activity. It is reached only through
    * onMaintenanceEvent.
    */
   private final void openUnderMaintenance() {
      Intent intent = new Intent(this.getApplicationContext(), UnderMaintenanceActivity.class);
      // The new screen starts a fresh task, so back cannot return to this one.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
      this.finish();
   }

   /**
    * Same flow as openUnderMaintenance, for the update screen.
    */
   private final void openUpdateApplication() {
      Intent intent = new Intent(this.getApplicationContext(), UpdateApplicationActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
      this.finish();
   }

   /**
    * Shows the throwable's message when there is one, else the generic server error string. For
    * example, a null failure, a failure with no throwable, or a throwable whose getMessage() is
    * null all end in the SUPPORT_SERVER_ERROR toast.
    */
   private static final void showErrorToast(ApiResult.Failure failure, BaseActivity activity) {
      Throwable throwable;
      String message;
      if (failure != null && (throwable = failure.getThrowable()) != null) {
         message = throwable.getMessage();
      } else {
         message = null;
      }
      boolean result = message != null;
      if (result) {
         String failureMessage = failure.getThrowable().getMessage();
         if (failureMessage != null) {
            Toast toast = Toast.makeText(activity, failureMessage, Toast.LENGTH_LONG);
            toast.show();
         }
      } else {
         Toast toast = Toast.makeText(activity, R.string.SUPPORT_SERVER_ERROR, Toast.LENGTH_LONG);
         toast.show();
      }
   }

   /**
    * Titles take the format argument for four types: blocked, unblocked, block and unblock. That
    * is a wider set than confirmButtonText uses, but the argument is picked the same way.
    */
   @NonNull
   private final String titleText(@NonNull ActionPopupData data) {
      String text;
      switch (data.getType()) {
         case USER_BLOCKED:
         case USER_UNBLOCKED:
         case UNBLOCK_USER:
         case BLOCK_USER:
            text = this.getString(data.getTitleTextId(), data.getArguments().isEmpty() ^ true ? CollectionsKt.first(data.getArguments()) : Unit.INSTANCE);
            break;
         default:
            text = this.getString(data.getTitleTextId());
      }

      return text;
   }

   /**
    * Builds every text from the resource ids in data and hands them to showInfoActionDialog.
    * data's type travels with the dialog in InfoActionExtraData. The cancel label is never
    * formatted.
    */
   protected final void showConfirmActionDialog(@NonNull ActionPopupData data, @NonNull InfoActionCallback infoActionDialogCallback, @Nullable DialogCallback dialogCallback) {
      InfoActionExtraData extraData = new InfoActionExtraData("", data.getType());
      String title = this.titleText(data);
      // The message is always formatted. A non-empty argument list goes through CollectionsKt.J, and an
      // empty one is replaced by Unit.INSTANCE.
      String desc = this.getString(data.getMessageTextId(), data.getArguments().isEmpty() ^ true ? CollectionsKt.first(data.getArguments()) : Unit.INSTANCE);
      String actionButtonText = this.confirmButtonText(data);
      String cancelButtonText = this.getString(data.getCancelButtonTextId());
      this.showInfoActionDialog(extraData, title, desc, actionButtonText, cancelButtonText, infoActionDialogCallback, dialogCallback);
   }

   protected final void showInfoActionDialog(@NonNull InfoActionExtraData extraData, @NonNull String title, @NonNull String desc, @NonNull String actionButtonText, @NonNull String cancelButtonText, @NonNull InfoActionCallback infoActionDialogCallback, @Nullable DialogCallback dialogCallback) {
      // Does nothing once the activity is finishing. A dialog already under "confirmActionDialog"
      // gets dismiss() before the new one is shown under the same tag.
      if (!this.isFinishing()) {
         Fragment existing = this.getSupportFragmentManager().findFragmentByTag("confirmActionDialog");
         InfoActionDialog existingDialog;
         if (existing instanceof InfoActionDialog) {
            existingDialog = (InfoActionDialog) existing;
         } else {
            existingDialog = null;
         }

         if (existingDialog != null) {
            existingDialog.dismiss();
         }

         // A new dialog is built on every call from the given texts and callbacks. show() commits
         // a fragment transaction, so it appears asynchronously.
         InfoActionDialog.Companion.create(extraData, title, desc, actionButtonText, cancelButtonText, infoActionDialogCallback, dialogCallback).show(this.getSupportFragmentManager(), "confirmActionDialog");
      }
   }

   /**
    * Reuses a fragment already under this tag. In that case offerType and entryPoint are ignored
    * and the existing instance keeps its own. It is not shown again when isAdded() is true.
    */
   protected final void showPremiumContextOffer(@NonNull PetFeature offerType, @NonNull PetScreen entryPoint) {
      if (!this.isFinishing()) {
         Fragment existing = this.getSupportFragmentManager().findFragmentByTag("PremiumContextOfferBottomSheetFragment");
         PremiumOfferDialogFragment offer;
         if (existing instanceof PremiumOfferDialogFragment) {
            offer = (PremiumOfferDialogFragment) existing;
         } else {
            offer = null;
         }

         if (offer == null) {
            offer = PremiumOfferDialogFragment.Companion.newInstance(offerType, entryPoint);
         }

         if (!offer.isAdded()) {
            offer.show(this.getSupportFragmentManager(), "PremiumContextOfferBottomSheetFragment");
         }
      }
   }

   /**
    * The passed dialog is dropped when a DialogFragment already holds this tag. The existing one
    * is shown instead, or nothing happens if its isAdded() is true.
    */
   protected void showDialog(@NonNull DialogFragment dialog, @NonNull String fragmentTag) {
      Fragment existing = this.getSupportFragmentManager().findFragmentByTag(fragmentTag);
      DialogFragment existingDialog;
      if (existing instanceof DialogFragment) {
         existingDialog = (DialogFragment) existing;
      } else {
         existingDialog = null;
      }

      if (existingDialog != null && existingDialog.isAdded()) {
         return;
      }

      DialogFragment target;
      if (existingDialog != null) {
         target = existingDialog;
      } else {
         target = dialog;
      }

      target.show(this.getSupportFragmentManager(), fragmentTag);
   }

   /**
    * Replaces whatever occupies containerId with a fragment stored under fragmentTag. If a
    * fragment with that tag is already added, nothing happens. If one exists but is not added,
    * that instance is used and the passed fragment is dropped.
    */
   protected void showFragment(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId, boolean useAnimations, boolean addToBackStack, @Nullable String backStackName, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
      Fragment existing = this.getSupportFragmentManager().findFragmentByTag(fragmentTag);
      if (existing != null && existing.isAdded()) {
         return;
      }

      Fragment current = this.getSupportFragmentManager().findFragmentByTag(fragmentTag);
      if (current != null && current.isAdded()) {
         return;
      }

      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      Fragment target = fragment;
      if (current != null) {
         target = current;
      }

      // Animations have to be set before replace() to apply to it. An id of 0 means no animation
      // for that transition.
      if (useAnimations) {
         transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
      }

      // A null backStackName adds an unnamed entry, and Back then undoes this replace.
      if (addToBackStack) {
         transaction.addToBackStack(backStackName);
      }

      transaction.replace(containerId, target, fragmentTag);
      transaction.commit();
   }

   // Fills in the omitted dialog callback selected by the mask
   public static void showConfirmActionDialogDefaults(BaseActivity activity, ActionPopupData data, InfoActionCallback infoActionDialogCallback, DialogCallback dialogCallback, int mask, Object marker) {
      // A non-null marker is rejected. The in-class callers pass null.
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showConfirmActionDialog");
      } else {
         // Bit 4 stands for the dialogCallback parameter. When it is set, whatever was passed is
         // replaced by null.
         if ((mask & 4) != 0) {
            dialogCallback = null;
         }

         activity.showConfirmActionDialog(data, infoActionDialogCallback, dialogCallback);
      }
   }

   // Fills in the omitted fragment options selected by the mask
   public static void showFragmentDefaults(BaseActivity activity, Fragment fragment, String fragmentTag, int containerId, boolean useAnimations, boolean addToBackStack, String backStackName, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showFragment");
      } else {
         // Each bit resets one parameter: 8 useAnimations, 16 addToBackStack, 32 backStackName,
         // and 64 to 512 the four animation ids, which get the slide resources. For example, 1016
         // = 8+16+32+64+128+256+512 sets all seven, so only the fragment, tag and container come
         // from the caller.
         if ((mask & 8) != 0) {
            useAnimations = false;
         }

         if ((mask & 16) != 0) {
            addToBackStack = false;
         }

         if ((mask & 32) != 0) {
            backStackName = null;
         }

         // The default animation ids only matter when useAnimations ends up true, because
         // showFragment skips setCustomAnimations otherwise.
         if ((mask & 64) != 0) {
            enterAnim = R.anim.enter_from_right;
         }

         if ((mask & 128) != 0) {
            exitAnim = R.anim.exit_to_left;
         }

         if ((mask & 256) != 0) {
            popEnterAnim = R.anim.enter_from_left;
         }

         if ((mask & 512) != 0) {
            popExitAnim = R.anim.exit_to_right;
         }

         activity.showFragment(fragment, fragmentTag, containerId, useAnimations, addToBackStack, backStackName, enterAnim, exitAnim, popEnterAnim, popExitAnim);
      }
   }

   // The forms the subclasses call with the trailing options left out (no animation, no back stack)
   protected final void showConfirmActionDialogDefaults(@NonNull ActionPopupData data, @NonNull InfoActionCallback infoActionDialogCallback) {
      // Mask 4 clears dialogCallback. The result is the same as the two-argument
      // showConfirmActionDialog below.
      showConfirmActionDialogDefaults(this, data, infoActionDialogCallback, null, 4, null);
   }

   protected final void showConfirmActionDialog(@NonNull ActionPopupData data, @NonNull InfoActionCallback infoActionDialogCallback) {
      this.showConfirmActionDialog(data, infoActionDialogCallback, null);
   }

   protected final void showFragment(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId) {
      // Mask 1016 resets all seven options, so the falses, null and zeros passed here are
      // overwritten. The result is no animation and no back stack.
      showFragmentDefaults(this, fragment, fragmentTag, containerId, false, false, null, 0, 0, 0, 0, 1016, null);
   }

   protected final void showFragment(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId, boolean useAnimations) {
      // 1008 is 1016 without bit 8, so the caller's useAnimations is kept. When it is true, the
      // slide resources are used.
      showFragmentDefaults(this, fragment, fragmentTag, containerId, useAnimations, false, null, 0, 0, 0, 0, 1008, null);
   }

   protected final void showFragment(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId, boolean useAnimations, boolean addToBackStack) {
      // 992 also clears bit 16, so the caller's addToBackStack is kept as well.
      showFragmentDefaults(this, fragment, fragmentTag, containerId, useAnimations, addToBackStack, null, 0, 0, 0, 0, 992, null);
   }

   protected final void showFragment(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId, boolean useAnimations, boolean addToBackStack, @Nullable String backStackName) {
      // 960 keeps backStackName too. Only the four animation ids are defaulted.
      showFragmentDefaults(this, fragment, fragmentTag, containerId, useAnimations, addToBackStack, backStackName, 0, 0, 0, 0, 960, null);
   }

   /**
    * These overloads forward unchanged to the showFragment overloads with the same parameters.
    */
   protected final void showFragmentDefaults(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId) {
      this.showFragment(fragment, fragmentTag, containerId);
   }

   protected final void showFragmentDefaults(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId, boolean useAnimations) {
      this.showFragment(fragment, fragmentTag, containerId, useAnimations);
   }

   protected final void showFragmentDefaults(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId, boolean useAnimations, boolean addToBackStack) {
      this.showFragment(fragment, fragmentTag, containerId, useAnimations, addToBackStack);
   }

   protected final void showFragmentDefaults(@NonNull Fragment fragment, @NonNull String fragmentTag, int containerId, boolean useAnimations, boolean addToBackStack, @Nullable String backStackName) {
      this.showFragment(fragment, fragmentTag, containerId, useAnimations, addToBackStack, backStackName);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Injection runs before super.onCreate, so the injected fields are set first. That includes
      // the fragment injector needed by fragments restored during super.onCreate.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      // The null check keeps the manager to one per activity instance. It reads the bus and
      // analytics repository, so it must run after injection.
      if (this.videoPlayerManager == null) {
         EventBus bus = this.getEventBus();
         LazyValue playerFactory = VideoPlayer2.Factory;
         Context applicationContext = this.getApplicationContext();
         // The player comes from VideoPlayer2.Factory with the application context.
         VideoPlayer player = (VideoPlayer) playerFactory.get(applicationContext);
         AnalyticsRepository repository = this.getAnalyticsRepository();
         this.videoPlayerManager = new VideoPlayerViewManager(bus, player, repository);
      }

   }

   @Override
   protected void onDestroy() {
      this.getEventBus().unregister(this.updateEventListener);
      this.getEventBus().unregister(this.maintenanceEventListener);
      this.getEventBus().unregister(this.maintenanceEventListener);
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      // Listeners stay registered only while the activity is resumed. Sticky update and
      // maintenance events therefore wait on the bus until the next onResume.
      super.onPause();
      EventBus bus = this.getEventBus();
      bus.unregister(this.fullscreenEventListener);
      bus = this.getEventBus();
      bus.unregister(this.updateEventListener);
      bus = this.getEventBus();
      bus.unregister(this.maintenanceEventListener);
      VideoPlayerViewManager manager = this.videoPlayerManager;
      if (manager != null) {
         // The manager is detached from the host before the player is paused.
         this.getVideoPlayerHost().detach(manager);
      }

      // The player is fetched from the factory again, this time with the activity as context.
      VideoPlayer2.Factory.get(this).pause();
   }

   @Override
   protected void onResume() {
      // Registration comes before super.onResume. A pending sticky update or maintenance event is
      // delivered inside register() and can finish this activity right away.
      EventBus bus = this.getEventBus();
      bus.register(this.fullscreenEventListener);
      bus = this.getEventBus();
      bus.register(this.updateEventListener);
      bus = this.getEventBus();
      bus.register(this.maintenanceEventListener);
      VideoPlayerViewManager manager = this.videoPlayerManager;
      if (manager != null) {
         // Attaches the manager created in onCreate. It is skipped only if creation never
         // happened.
         this.getVideoPlayerHost().attach(manager);
      }

      super.onResume();
   }

   /**
    * The event is not read here. This version only applies fullscreen to the window.
    */
   protected void enterFullscreen(@NonNull FullscreenEvent event) {
      Window window = this.getWindow();
      this.applyFullscreen(window);
   }

   protected void exitFullscreen() {
      Window window = this.getWindow();
      this.clearFullscreen(window);
   }

   /**
    * Called by MaintenanceEventListener. It forwards to the private openUnderMaintenance.
    */
   public static final void onMaintenanceEvent(BaseActivity activity) {
      activity.openUnderMaintenance();
   }

   /**
    * Called by UpdateEventListener. It forwards to the private openUpdateApplication.
    */
   public static final void onUpdateRequiredEvent(BaseActivity activity) {
      activity.openUpdateApplication();
   }

   @Override
   public AndroidInjector<Fragment> supportFragmentInjector() {
      return this.getSupportFragmentInjector();
   }

   /**
    * If the field is null, its name is passed to Intrinsics.u. Should that return, null is returned.
    */
   public final AnalyticsRepository getAnalyticsRepository() {
      AnalyticsRepository repository = this.analyticsRepository;
      if (repository == null)  {
         Intrinsics.throwUninitializedPropertyAccessException("analyticsRepository");

      }

      return repository;
   }

   /**
    * Kotlin's throwUninitializedPropertyAccessException throws, so this getter fails if it is used
    * before injection.
    */
   public final EventBus getEventBus() {
      EventBus bus = this.eventBus;
      if (bus == null) {
         Intrinsics.throwUninitializedPropertyAccessException("eventBus");

      }

      return bus;
   }

   /**
    * Same lateinit-style check as getEventBus, for the fragment injector.
    */
   public final DispatchingAndroidInjector<Fragment> getSupportFragmentInjector() {
      DispatchingAndroidInjector<Fragment> injector = this.supportFragmentInjector;
      if (injector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");

      }

      return injector;
   }

   /** With the toolbar on, its home (up) button closes the screen as Back does. */
   protected final void setToolbarEnabled(boolean enabled) {
      this.toolbarEnabled = enabled;
   }

   /** Shows the action bar's up button, which then closes the screen as Back does. */
   protected final void setBackButtonEnabled(boolean enabled) {
      // Without an action bar, only the flag changes, and the home item is still handled if it is
      // ever delivered.
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
      }
      this.toolbarEnabled = enabled;
   }

   @Override
   public boolean onOptionsItemSelected(@NonNull MenuItem item) {
      // Only the home id is intercepted, and only while toolbarEnabled is true. Returning true
      // consumes it, and other items go to the superclass.
      if (this.toolbarEnabled && item.getItemId() == android.R.id.home) {
         this.onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   protected void showResultError(@Nullable ApiResult.Failure failure) {
      // Toasts need the UI thread. runOnUiThread runs the code at once when already on it and
      // posts it otherwise, so callers on background threads can report a failure.
      this.runOnUiThread(() -> {
         showErrorToast(failure, this);
      });
   }
}
