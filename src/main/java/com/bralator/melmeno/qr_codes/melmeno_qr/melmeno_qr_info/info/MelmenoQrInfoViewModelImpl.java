/*
 * Feeds the QR info page: submitItem stores a pet, and refreshContent turns it into two posted
 * commands, an image load for its picture and a details list holding its name. The image stream
 * doubles as the view state, while details arrive on their own stream. Each stream is built lazily
 * by its factory on first access and reused after that.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;

import app.viewmodels.SocialViewModel;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MelmenoQrInfoViewModelImpl extends BaseViewModel implements SocialViewModel {
    private final MelmenoApplication application;
    private final Lazy detailsCommands;
    private final Lazy imageCommands;
    private final Lazy petInfoLiveData;

    /**
     * No LiveData is built here; each one appears when its getter first runs.
     */
    public MelmenoQrInfoViewModelImpl(MelmenoApplication melmenoApplication) {
        Intrinsics.checkNotNullParameter(melmenoApplication, "melmenoApplication");
        this.application = melmenoApplication;
        this.petInfoLiveData = LazyKt.lazy(PetInfoLiveDataFactory.INSTANCE);
        this.imageCommands = LazyKt.lazy(ImageCommandsFactory.INSTANCE);
        this.detailsCommands = LazyKt.lazy(DetailsCommandsFactory.INSTANCE);
    }

    private final EventLiveData<ViewCommand.ImageLoadCommand> getImageCommands() {
        return (EventLiveData) this.imageCommands.getValue();
    }

    private final MutableLiveData<PetInfo> getPetInfoLiveData() {
        return (MutableLiveData) this.petInfoLiveData.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getDetailsCommands() {
        return (EventLiveData) this.detailsCommands.getValue();
    }

    /**
     * Nothing is sent until submitItem has stored a pet.
     */
    @Override
    public void refreshContent() {
        PetInfo petInfo = getPetInfoLiveData().getValue();
        if (petInfo != null) {
            MutableLiveData imageCommands = getImageCommands();
            String imageUrl = petInfo.getImageUrl();
            // A null image URL throws here, before either command is posted, so the details are
            // not sent either.
            Intrinsics.checkNotNullExpressionValue(imageUrl, "getImageUrl(...)");
            // The load command carries the URL, fixed numeric arguments, a default transformation
            // and the circle drawable resource.
            imageCommands.postValue(new ViewCommand.ImageLoadCommand(imageUrl, 0, 0, 40.0f, 40.0f, 0.0f, new transform.DefaultTransformation(), R.drawable.circle_black_shape));
            // Uses the configuration subtitle string with the pet's name as the only list entry,
            // unlike the host's details title.
            getDetailsCommands().postValue(new ViewCommand.ShowListCommand(R.string.MY_PETS_MELMENO_QR_QR_DETAILS_CONFIGURATION_SUBTITLE, CollectionsKt.listOf(petInfo.getName())));
        }
    }

    @Override
    public void submitItem(PetInfo petInfo) {
        // Null is rejected by throwing; a new pet replaces any earlier one, and setValue must run
        // on the main thread.
        Intrinsics.checkNotNullParameter(petInfo, "petInfo");
        getPetInfoLiveData().setValue(petInfo);
    }

    /**
     * The image events serve as the view state; the details come through getDetailsEvents.
     */
    @Override
    public LiveData<ViewCommand.ImageLoadCommand> getViewState() {
        return getImageCommands();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getDetailsEvents() {
        return getDetailsCommands();
    }
}
