/*
 * Holds the state of the QR code configuration flow and turns calls from the view into navigation,
 * close and list-title commands. The view fills the state holders for pet details, nameplate,
 * auto-navigate flag and selected code through showPetDetails, showMelmenoQrCode, setSaveEnabled
 * and showQrCode. When there is no saved bundle, restoreState later replays that state as
 * navigation. Several paths navigate only once showPetDetails has stored a non-null value:
 * showLoading, showQrCode and restoreState. Each LiveData comes lazily from a singleton factory,
 * so every getter returns the same holder for this instance. Saving through updateQrCode also
 * tells other screens over the EventBus.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import addpet.AddPetNoOpAnalytics;

import app.core.EventLiveData;
import app.event.FeatureStore;
import app.pet.enums.PetFeature;
import app.pet.enums.PetScreen;
import qrcode.config.QrCodeType;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent;
import com.bralator.melmeno.user_profile.main.RefreshDataEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import qrcode.QrCodeConfigurationView;

import org.greenrobot.eventbus.EventBus;

public final class QrCodeConfigurationViewModelImpl extends BaseViewModel implements QrCodeConfigurationView {
    private final EventBus eventBus;
    /**
     * Read only by setScannerLauncher: the pairing sub-screen opens only when isCoreEnabled
     * returns true.
     */
    private final FeatureStore premiumFeatureManager;

    /**
     * Written by showPetDetails; read by showLoading, showQrCode, shareQrCode and restoreState.
     */
    private final Lazy<MutableLiveData<PetDetailsDto>> petDetails$delegate = LazyKt.lazy(PetDetailsLiveDataFactory.INSTANCE);

    /**
     * Written by showMelmenoQrCode and read back only in restoreState.
     */
    private final Lazy<MutableLiveData<MelmenoQrCodeDto>> nameplate$delegate = LazyKt.lazy(NameplateLiveDataFactory.INSTANCE);

    /**
     * Written by setSaveEnabled; restoreState schedules showLoading only when it holds true.
     */
    private final Lazy<MutableLiveData<Boolean>> autoNavigate$delegate = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);

    /**
     * Written by showQrCode; finishScreen reads its type to choose a title.
     */
    private final Lazy<MutableLiveData<QrCodeDto>> selectedQrCode$delegate = LazyKt.lazy(QrCodeLiveDataFactory.INSTANCE);

    /**
     * Receives the list-title commands posted by finishScreen and shareQrCode.
     */
    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> viewCommands$delegate = LazyKt.lazy(ViewCommandEventFactory.INSTANCE);

    private final Lazy<EventLiveData<String>> messages$delegate = LazyKt.lazy(MessageEventFactory.INSTANCE);

    /**
     * updateQrCode posts the saved code here, and observeQrCodeDto exposes it.
     */
    private final Lazy<EventLiveData<QrCodeDto>> qrCodeSaved$delegate = LazyKt.lazy(QrCodeEventFactory.INSTANCE);

    public QrCodeConfigurationViewModelImpl(EventBus eventBus, FeatureStore premiumFeatureManager) {
        this.eventBus = eventBus;
        this.premiumFeatureManager = premiumFeatureManager;
    }

    /**
     * Runs from restoreState's delayed Runnable with the pet and nameplate captured at restore
     * time. Unlike showLoading, it passes the nameplate to the pairing host instead of null.
     */
    private static final void postNameplateDetail(QrCodeConfigurationViewModelImpl viewModel, PetDetailsDto pet,
            MelmenoQrCodeDto nameplate) {
        viewModel.navigate(new FragmentCommand.PairingNameplateHost(pet, nameplate));
    }

    /**
     * Delayed restore step for a true auto-navigate flag. showLoading reads pet details again when
     * it runs, so it does nothing if they have been cleared in the meantime.
     */
    private static final void postAutoNavigate(QrCodeConfigurationViewModelImpl viewModel) {
        viewModel.showLoading();
    }

    private final EventLiveData<QrCodeDto> getQrCodeSavedEvents() {
        return this.qrCodeSaved$delegate.getValue();
    }

    private final MutableLiveData<MelmenoQrCodeDto> getNameplateLiveData() {
        return this.nameplate$delegate.getValue();
    }

    private final MutableLiveData<Boolean> getAutoNavigateLiveData() {
        return this.autoNavigate$delegate.getValue();
    }

    private final MutableLiveData<PetDetailsDto> getPetDetailsLiveData() {
        return this.petDetails$delegate.getValue();
    }

    private final EventLiveData<String> getMessageEvents() {
        return this.messages$delegate.getValue();
    }

    private final MutableLiveData<QrCodeDto> getQrCodeLiveData() {
        return this.selectedQrCode$delegate.getValue();
    }

    private final EventLiveData<ViewCommand.ShowListCommand> getViewCommandEvents() {
        return this.viewCommands$delegate.getValue();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {
        navigate(new FragmentCommand.BeaconTimeoutAction(6912373286427L));
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> observeCommands() {
        return getViewCommandEvents();
    }

    /** finish() posts here: the screen closes its top fragment, or itself when none is left. */
    @Override
    public LiveData<Boolean> closeCommands() {
        return getBaseCloseEvents();
    }

    /** The destinations that navigate() posts. */
    @Override
    public LiveData<ViewCommand.NavigateCommand> navigationCommands() {
        return getNavigateCommands();
    }

    @Override
    public LiveData<QrCodeDto> observeQrCodeDto() {
        return getQrCodeSavedEvents();
    }

    @Override
    public LiveData<String> observeTitle() {
        return getMessageEvents();
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // MutableLiveData.setValue must be called on the main thread. The stored flag starts no
        // navigation now; only restoreState reads it.
        getAutoNavigateLiveData().setValue(Boolean.valueOf(enabled));
    }

    @Override
    public void showLoading() {
        // Opens the pairing host without a nameplate. If showPetDetails has never stored a value,
        // nothing happens.
        PetDetailsDto petDetails = getPetDetailsLiveData().getValue();
        if (petDetails != null) {
            navigate(new FragmentCommand.PairingNameplateHost(petDetails, null));
        }
    }

    @Override
    public void finishScreen() {
        // Example: a selected code of type NAMEPLATE posts the nameplate-detail title, and any
        // other type, such as QR_TAG, posts the QR-tag-detail title. If no code is selected,
        // nothing is posted.
        QrCodeDto qrCode = getQrCodeLiveData().getValue();
        if (qrCode != null) {
            getViewCommandEvents().postValue(new ViewCommand.ShowListCommand(qrCode.getType() == QrCodeType.NAMEPLATE ? com.bralator.melmeno.R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_TITLE : com.bralator.melmeno.R.string.CONFIGURE_NAMEPLATES_LIST_QR_TAG_DETAIL_TITLE));
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Only a fresh start with a null bundle replays state. With a non-null bundle, nothing is
        // navigated.
        if (bundle == null) {
            final PetDetailsDto petDetails = getPetDetailsLiveData().getValue();
            if (petDetails != null) {
                // The list command is sent straight away. The detail and auto-navigate steps are
                // posted 150 ms later on the current thread's Looper through Handler, so they
                // follow the list command.
                navigate(new FragmentCommand.NameplateList(petDetails));
                final MelmenoQrCodeDto nameplate = getNameplateLiveData().getValue();
                if (nameplate != null) {
                    // The values captured here are used when the Runnable runs; they are not read
                    // again at that time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            postNameplateDetail(QrCodeConfigurationViewModelImpl.this, petDetails, nameplate);
                        }
                    }, 150L);
                }
                // A flag that is null or false schedules nothing. When both delayed steps are
                // posted with the same delay, the nameplate detail runs before showLoading.
                Boolean autoNavigate = getAutoNavigateLiveData().getValue();
                if (autoNavigate != null) {
                    if (autoNavigate.booleanValue()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                postAutoNavigate(QrCodeConfigurationViewModelImpl.this);
                            }
                        }, 150L);
                    }
                }
            }
        }
    }

    @Override
    public void showMelmenoQrCode(MelmenoQrCodeDto qrCode) {
        // Only stores the nameplate. Navigation to its detail happens only through restoreState.
        getNameplateLiveData().setValue(qrCode);
    }

    @Override
    public void showPetDetails(PetDetailsDto petDetailsDto) {
        getPetDetailsLiveData().setValue(petDetailsDto);
    }

    @Override
    public void showQrCode(QrCodeDto qrCode) {
        // The code is stored before the pet check, so finishScreen can use it even when pet
        // details are missing and no navigation happens.
        getQrCodeLiveData().setValue(qrCode);
        PetDetailsDto petDetails = getPetDetailsLiveData().getValue();
        if (petDetails != null) {
            navigate(new FragmentCommand.NameplateDetails(petDetails, qrCode));
        }
    }

    @Override
    public void shareQrCode() {
        String name;
        EventLiveData<ViewCommand.ShowListCommand> viewCommandEvents = getViewCommandEvents();
        PetDetailsDto petDetails = getPetDetailsLiveData().getValue();
        // The assignment inside the condition runs only when petDetails is not null. A missing pet
        // or a pet with no name falls back to an empty string, so the command is posted either
        // way.
        if (petDetails == null || (name = petDetails.getName()) == null) {
            name = "";
        }
        viewCommandEvents.postValue(new ViewCommand.ShowListCommand(com.bralator.melmeno.R.string.CONFIGURE_QRCODE_LIST_TITLE, CollectionsKt.listOf(name)));
    }

    @Override
    public void updateQrCode(QrCodeDto qrCode) {
        // qrCode must not be null, because getType is called on it after the post. Only QR_TAG
        // codes go on to store selection, using the code's id.
        getQrCodeSavedEvents().postValue(qrCode);
        this.eventBus.post(new RefreshDataEvent());
        this.eventBus.post(new RefreshBeaconsEvent());
        this.eventBus.removeStickyEvent(AddPetNoOpAnalytics.class);
        if (qrCode.getType() == QrCodeType.QR_TAG) {
            navigate(new FragmentCommand.SelectStore(qrCode.getId()));
        }
    }

    @Override
    public void setScannerLauncher(ActivityResult result) {
        // -1 is Activity.RESULT_OK. A cancelled result, or a core feature that is turned off,
        // leads to no navigation.
        if (result.getResultCode() == -1 && this.premiumFeatureManager.isCoreEnabled()) {
            navigate(new FragmentCommand.OpenSubScreen(PetFeature.MELMENO_QR, PetScreen.MELMENO_QR_PAIR));
        }
    }
}
