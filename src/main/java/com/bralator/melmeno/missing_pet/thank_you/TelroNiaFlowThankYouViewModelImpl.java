/*
 * Drives the thank-you screen shown after a pet post flow. showPet stores the pet name and post
 * type, and onStart reads them back to choose one of three result layouts. Each layout posts a
 * message, an icon in one case, and a set of View visibility values onto six lazily created event
 * channels, and the view observes these through the observe methods. The login state from
 * AuthManager and the boosted-post flag from FeatureStore decide several of those values. showPet
 * must run before onStart; otherwise onStart finds no post type and posts nothing.
 */
package com.bralator.melmeno.missing_pet.thank_you;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthManager;
import app.event.EventType;
import app.event.FeatureStore;
import app.core.EventLiveData;
import app.telronia.flow.PetPostType;
import app.user.UserRepository;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetProgressCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand.TextCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import telronia.ThankYouView;

public final class TelroNiaFlowThankYouViewModelImpl extends BaseViewModel implements ThankYouView {

    private final AuthManager authManager;
    private final UserRepository userRepository;
    private final FeatureStore premiumFeatureManager;

    /**
     * These fields only carry values from showPet to onStart, and onStart reads their current
     * values rather than observing them.
     */
    private final MutableLiveData<String> petName = new MutableLiveData<>();
    private final MutableLiveData<PetPostType> flowContext = new MutableLiveData<>();

    /**
     * Each channel is built on the first call to its getter through its factory. LazyKt.lazy's
     * default mode is synchronized, so every post and every observer uses one instance.
     */
    private final Lazy<EventLiveData<TextCommand>> toastChannel = LazyKt.lazy(ToastChannelFactory.INSTANCE);
    private final Lazy<EventLiveData<SetProgressCommand>> iconChannel = LazyKt.lazy(IconChannelFactory.INSTANCE);
    private final Lazy<EventLiveData<ResIdCommand>> actionVisibilityChannel = LazyKt.lazy(ActionChannelFactory.INSTANCE);
    private final Lazy<EventLiveData<ResIdCommand>> primaryVisibilityChannel = LazyKt.lazy(PrimaryChannelFactory.INSTANCE);
    private final Lazy<EventLiveData<ResIdCommand>> loginVisibilityChannel = LazyKt.lazy(LoginChannelFactory.INSTANCE);
    private final Lazy<EventLiveData<ResIdCommand>> progressVisibilityChannel = LazyKt.lazy(ProgressChannelFactory.INSTANCE);

    public TelroNiaFlowThankYouViewModelImpl(
            AuthManager authManager,
            UserRepository userRepository,
            FeatureStore premiumFeatureManager
    ) {
        super();
        this.authManager = authManager;
        this.userRepository = userRepository;
        this.premiumFeatureManager = premiumFeatureManager;
    }

    @Override
    public void showPet(String petName, PetPostType flowContext) {
        // LiveData.setValue must be called on the main thread.
        this.petName.setValue(petName);
        this.flowContext.setValue(flowContext);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null type means showPet has not run. The early return also matters because switching
        // on a null enum throws NullPointerException.
        PetPostType postType = flowContext.getValue();
        if (postType == null) return;

        // A post type outside these three cases leaves every channel untouched.
        switch (postType) {
            case LOST_PET_POST:
                showReportCompleted();
                break;
            case FOUND_PET_POST:
                showAddPostCompleted();
                break;
            case RAPORT:
                showUndefinedPetCompleted();
                break;
        }

    }

    private void updateLoginVisibility() {
        // For example, a logged-out user gets VISIBLE and a logged-in user gets GONE.
        boolean loggedOut = !authManager.isLoggedIn();
        getLoginVisibilityChannel().postValue(new ResIdCommand(loggedOut ? View.VISIBLE : View.GONE));
    }

    /**
     * Used for FOUND_PET_POST. It posts the title with no format arguments and no icon, hides the
     * primary and action channels, and shows the progress channel.
     */
    private void showAddPostCompleted() {
        getToastChannel().postValue(new TextCommand(
                R.string.LOST_PET_ADD_POST_COMPLETED_TITLE
        ));
        updateLoginVisibility();
        getPrimaryVisibilityChannel().postValue(new ResIdCommand(View.GONE));
        getProgressVisibilityChannel().postValue(new ResIdCommand(View.VISIBLE));
        getActionVisibilityChannel().postValue(new ResIdCommand(View.GONE));
    }

    private void showReportCompleted() {
        // When the boosted flag is on, the boosted-offer title is used. The pet name is the single
        // format argument, and "your pet" replaces it when showPet passed null.
        getToastChannel().postValue(new TextCommand(
                premiumFeatureManager.isEnabled(EventType.BoostedRalbeViaPost.INSTANCE)
                        ? R.string.LOST_PET_POST_REPORT_COMPLETED_BOOSTED_OFFER_TITLE
                        : R.string.LOST_PET_ADD_POST_COMPLETED_TITLE,
                CollectionsKt.listOf(petName.getValue() != null ? petName.getValue() : "your pet")
        ));
        // Chooses one of two fixed integers for the icon command, using the same flag.
        getIconChannel().postValue(new SetProgressCommand(
                premiumFeatureManager.isEnabled(EventType.BoostedRalbeViaPost.INSTANCE)
                        ? 2131231365
                        : 2131231364
        ));
        // This is VISIBLE only when the flag is on and the user is logged in; for example, flag on
        // but logged out gives GONE. The flag is queried again at each of its three uses.
        getActionVisibilityChannel().postValue(new ResIdCommand(
                premiumFeatureManager.isEnabled(EventType.BoostedRalbeViaPost.INSTANCE)
                        && authManager.isLoggedIn()
                        ? View.VISIBLE
                        : View.GONE
        ));
        // Login visibility is the inverse of the login state. While that state is stable, the
        // action and login channels are therefore not both VISIBLE.
        updateLoginVisibility();
        getPrimaryVisibilityChannel().postValue(new ResIdCommand(View.VISIBLE));
        getProgressVisibilityChannel().postValue(new ResIdCommand(View.GONE));
    }

    private void showUndefinedPetCompleted() {
        // Unlike the lost-pet case, a null name becomes an empty-string argument here.
        getToastChannel().postValue(new TextCommand(
                R.string.UNDEFINED_PET_REPORT_COMPLETED_TITLE,
                CollectionsKt.listOf(petName.getValue() != null ? petName.getValue() : "")
        ));
        // Login visibility is forced to GONE whatever the login state is.
        getLoginVisibilityChannel().postValue(new ResIdCommand(View.GONE));
        getPrimaryVisibilityChannel().postValue(new ResIdCommand(View.VISIBLE));
        getProgressVisibilityChannel().postValue(new ResIdCommand(View.GONE));
        getActionVisibilityChannel().postValue(new ResIdCommand(View.GONE));
    }


    /**
     * Each observe method returns the cached channel from its getter. The pairing is:
     * navigate-home to primary, open-phone to progress, message to toast, success to icon, close
     * to action, and share to login.
     */
    @Override
    public LiveData<ResIdCommand> observeNavigateHome() {
        return getPrimaryVisibilityChannel();
    }

    @Override
    public LiveData<ResIdCommand> observeOpenPhone() {
        return getProgressVisibilityChannel();
    }

    @Override
    public LiveData<TextCommand> observeMessage() {
        return getToastChannel();
    }

    @Override
    public LiveData<SetProgressCommand> observeSuccess() {
        return getIconChannel();
    }

    @Override
    public LiveData<ResIdCommand> observeClose() {
        return getActionVisibilityChannel();
    }

    @Override
    public LiveData<ResIdCommand> observeShare() {
        return getLoginVisibilityChannel();
    }

    /**
     * Calling any of these getters creates its channel if it does not exist yet.
     */
    private EventLiveData<TextCommand> getToastChannel() {
        return toastChannel.getValue();
    }

    private EventLiveData<SetProgressCommand> getIconChannel() {
        return iconChannel.getValue();
    }

    private EventLiveData<ResIdCommand> getActionVisibilityChannel() {
        return actionVisibilityChannel.getValue();
    }

    private EventLiveData<ResIdCommand> getPrimaryVisibilityChannel() {
        return primaryVisibilityChannel.getValue();
    }

    private EventLiveData<ResIdCommand> getLoginVisibilityChannel() {
        return loginVisibilityChannel.getValue();
    }

    private EventLiveData<ResIdCommand> getProgressVisibilityChannel() {
        return progressVisibilityChannel.getValue();
    }

}
