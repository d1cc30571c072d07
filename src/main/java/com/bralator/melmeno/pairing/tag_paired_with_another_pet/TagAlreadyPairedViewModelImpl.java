/*
 * Drives the screen shown when a tag is already paired with another pet. setTagInfo stores the
 * TagPairingData. onViewReady turns that data into a description built from the owner and pet
 * names, plus an image-load request. unPairList sends a force-pair confirmation popup, and
 * onInfoActionSelected sends the beacon MAC address on a separate string stream. Every step reads
 * the same stored data and silently does nothing if setTagInfo has not run. The five holders are
 * created lazily by the package's initializer singletons.
 */
package com.bralator.melmeno.pairing.tag_paired_with_another_pet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;
import app.dialog.InfoActionCallback;
import app.dialog.PendingAction;
import app.pet.data.PetRepository;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ActionPopupData;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.InfoActionExtraData;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import telraro.TagPairingData;
import telraro.TagPairingView;

import kotlin.jvm.internal.Intrinsics;

public final class TagAlreadyPairedViewModelImpl extends BaseViewModel implements TagPairingView, InfoActionCallback {

    private final PetRepository petRepository;

    /**
     * Each Lazy builds its LiveData on the first getValue through its initializer and returns that
     * same object on later calls. The stream the view observes is therefore the one later written
     * to.
     */
    private final Lazy tagAlreadyPairedState$delegate = LazyKt.lazy(TagAlreadyPairedStateInitializer.INSTANCE);

    private final Lazy messageCommand$delegate = LazyKt.lazy(MessageCommandInitializer.INSTANCE);

    private final Lazy imageCommand$delegate = LazyKt.lazy(ImageCommandInitializer.INSTANCE);

    private final Lazy popupCommand$delegate = LazyKt.lazy(PopupCommandInitializer.INSTANCE);

    private final Lazy urlCommand$delegate = LazyKt.lazy(UrlCommandInitializer.INSTANCE);

    public TagAlreadyPairedViewModelImpl(PetRepository petRepository) {
        Intrinsics.checkNotNullParameter(petRepository, "petRepository");
        this.petRepository = petRepository;
    }

    @Override // com.bralator.common.viewmodel.BaseViewModel
    public void onViewReady() {
        super.onViewReady();
        TagPairingData tagPairingData = getTagAlreadyPairedState().getValue();
        if (tagPairingData != null) {
            // The names are passed in list order, with the owner name first and the pet name
            // second.
            getMessageCommand().send(new ViewCommand.ShowListCommand(R.string.PAIR_TAG_ERROR_ALREADY_PAIRED_DESCRIPTION, CollectionsKt.listOf(new String[]{tagPairingData.getTagInfo().getOwnerName(), tagPairingData.getTagInfo().getPetName()})));
            // The image comes from the tag info's pet picture and uses the same placeholder
            // drawable as the success screen.
            getImageCommand().send(new ViewCommand.ImageLoadCommand(tagPairingData.getTagInfo().getPetImage().getUrl(), 0, 0, 0.0f, 0.0f, 0.0f, new transform.DefaultTransformation(), R.drawable.pet_profile_image_placeholder));
        }
    }

    @Override // telraro.TagPairingView
    public void setTagInfo(TagPairingData tagAlreadyPairedData) {
        Intrinsics.checkNotNullParameter(tagAlreadyPairedData, "tagAlreadyPairedData");
        // Uses setValue, so this must be called on the main thread. Nothing is sent until
        // onViewReady or unPairList reads the stored data.
        getTagAlreadyPairedState().setValue(tagAlreadyPairedData);
    }

    @Override // telraro.TagPairingView
    public void unPairList() {
        TagPairingData tagPairingData = getTagAlreadyPairedState().getValue();
        if (tagPairingData != null) {
            // The format arguments are the tag info's pet name followed by the pairing pet's name.
            // The popup carries PendingAction.FORCE_PAIR along with the unpair and cancel button
            // labels.
            ActionPopupData kind = new ActionPopupData(R.string.PAIR_TAG_ERROR_ALREADY_PAIRED_FORCE_PAIR_POP_UP_TITLE, R.string.PAIR_TAG_ERROR_ALREADY_PAIRED_FORCE_PAIR_POP_UP_BODY, R.string.PAIR_TAG_ERROR_ALREADY_PAIRED_FORCE_PAIR_POP_UP_UNPAIR_BUTTON, R.string.COMMON_CANCEL, PendingAction.FORCE_PAIR, CollectionsKt.listOf(new String[]{tagPairingData.getTagInfo().getPetName(), tagPairingData.getPairingPetName()}), null, null, 192, null);
            getPopupCommand().send(new ViewCommand.ShowPopupCommand(kind));
        }
    }

    @Override // telraro.TagPairingView
    public LiveData<ViewCommand.ImageLoadCommand> observeNavigation() {
        // Carries the image command that onViewReady sends.
        return getImageCommand();
    }

    @Override // telraro.TagPairingView
    public LiveData<String> observePetName() {
        // Exposes the string stream that onInfoActionSelected writes the beacon MAC address to.
        return getUrlCommand();
    }

    @Override // telraro.TagPairingView
    public LiveData<ViewCommand.ShowListCommand> observeViewState() {
        // Carries the description command that onViewReady sends.
        return getMessageCommand();
    }

    @Override // app.dialog.InfoActionCallback
    public void onInfoActionSelected(InfoActionExtraData extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        // Both null checks must pass, because without stored data or a beacon MAC address no event
        // is sent.
        TagPairingData tagPairingData = getTagAlreadyPairedState().getValue();
        if (tagPairingData != null) {
            String beaconMacAddress = tagPairingData.getBeaconMacAddress();
            if (beaconMacAddress != null) {
                getUrlCommand().send(beaconMacAddress);
            }
        }
    }

    @Override // app.dialog.InfoActionCallback
    public void onInfoActionDismissed(InfoActionExtraData extraData) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
    }

    @Override // telraro.TagPairingView
    public LiveData<ViewCommand.ShowPopupCommand> observeErrors() {
        // Carries the force-pair popup that unPairList sends.
        return getPopupCommand();
    }

    private final MutableLiveData<TagPairingData> getTagAlreadyPairedState() {
        return (MutableLiveData) this.tagAlreadyPairedState$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getMessageCommand() {
        return (EventLiveData) this.messageCommand$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ImageLoadCommand> getImageCommand() {
        return (EventLiveData) this.imageCommand$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowPopupCommand> getPopupCommand() {
        return (EventLiveData) this.popupCommand$delegate.getValue();
    }

    private final EventLiveData<String> getUrlCommand() {
        return (EventLiveData) this.urlCommand$delegate.getValue();
    }
}
