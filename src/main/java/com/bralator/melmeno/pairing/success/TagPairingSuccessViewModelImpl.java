/*
 * Holds the outcome of a successful tag pairing and turns it into one-off view commands.
 * showPairingResult stores the pet name and picture URL in two LiveData holders. onViewReady later
 * reads them and sends a localized title text and an image-load request, which the view receives
 * through observeSuccess and observeTagState. The result must therefore be set before onViewReady
 * runs, or neither command is sent. All four holders are created lazily on first access by the
 * package's initializer singletons.
 */
package com.bralator.melmeno.pairing.success;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;
import app.pairing.success.TagPairingView;
import app.user.UserRepository;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TagPairingSuccessViewModelImpl extends BaseViewModel implements TagPairingView {

    private final UserRepository userRepository;

    /**
     * Each Lazy creates its LiveData on the first getValue through the matching initializer and
     * returns that same object afterward, so the getters below hand out one instance per view
     * model.
     */
    private final Lazy petNameState$delegate = LazyKt.lazy(PetNameStateInitializer.INSTANCE);

    private final Lazy petPictureUrlState$delegate = LazyKt.lazy(PetPictureStateInitializer.INSTANCE);

    private final Lazy titleCommand$delegate = LazyKt.lazy(TitleCommandInitializer.INSTANCE);

    private final Lazy imageCommand$delegate = LazyKt.lazy(ImageCommandInitializer.INSTANCE);

    public TagPairingSuccessViewModelImpl(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override // com.bralator.common.viewmodel.BaseViewModel
    public void onViewReady() {
        super.onViewReady();
        // A null value means showPairingResult has not run yet, and the title is then skipped
        // rather than sent with no name.
        String petNameState = getPetNameState().getValue();
        if (petNameState != null) {
            getTitleCommand().send(new ViewCommand.TextCommand(R.string.PAIR_TAG_DONE_TITLE, CollectionsKt.listOf(petNameState)));
        }
        String petPictureUrl = getPetPictureUrlState().getValue();
        if (petPictureUrl != null) {
            getImageCommand().send(new ViewCommand.ImageLoadCommand(petPictureUrl, 0, 0, 0.0f, 0.0f, 0.0f, new transform.DefaultTransformation(), R.drawable.pet_profile_image_placeholder));
        }
    }

    @Override // pairingsuccess.TagPairingView
    public void showPairingResult(String petName, String petPictureUrl) {
        Intrinsics.checkNotNullParameter(petName, "petName");
        Intrinsics.checkNotNullParameter(petPictureUrl, "petPictureUrl");
        // Uses setValue, not postValue, so this must be called on the main thread. The values are
        // only stored here and reach the view at the next onViewReady.
        getPetNameState().setValue(petName);
        getPetPictureUrlState().setValue(petPictureUrl);
    }

    private final MutableLiveData<String> getPetNameState() {
        return (MutableLiveData) this.petNameState$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ImageLoadCommand> getImageCommand() {
        return (EventLiveData) this.imageCommand$delegate.getValue();
    }

    private final MutableLiveData<String> getPetPictureUrlState() {
        return (MutableLiveData) this.petPictureUrlState$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.TextCommand> getTitleCommand() {
        return (EventLiveData) this.titleCommand$delegate.getValue();
    }

    @Override // pairingsuccess.TagPairingView
    public LiveData<ViewCommand.TextCommand> observeSuccess() {
        return getTitleCommand();
    }

    @Override // pairingsuccess.TagPairingView
    public LiveData<ViewCommand.ImageLoadCommand> observeTagState() {
        return getImageCommand();
    }
}
