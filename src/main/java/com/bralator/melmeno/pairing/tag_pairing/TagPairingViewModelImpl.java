/*
 * Drives pairing a beacon to a pet: onBeaconSelected looks up the chosen beacon among those
 * BeaconManager knows, stores it with the pet id and registers itself as listener on a
 * BeaconRegistrator built lazily for that pet. onResume then hands the beacon to the registrator,
 * checking Bluetooth permission first on newer Android versions, and onPermissionResult continues
 * once the view has asked the user. The registrator reports back through onStateChanged and
 * onErrorReason, which post to event holders the view observes, and onTimeout resets it. The event
 * holders and the registrator are all created on first access through kotlin lazy.
 */
package com.bralator.melmeno.pairing.tag_pairing;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.beacon.BeaconRepository;
import app.beacon3.BeaconManager;
import app.beacon3.BeaconRecord;
import app.core.EventLiveData;
import app.core.Permissions;
import app.core2.CoroutineDispatchers;
import app.pet.data.PetRepository;
import app.timer.AppTimer;
import app.timer.AppTimerCallback;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator.RegistrationError;
import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator.RegistrationProcessState;
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ScrollCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.Iterator;

/**
 * Besides the view contract, AppTimerCallback supplies onTimeout and RegistrationStateListener
 * supplies onStateChanged and onErrorReason.
 */
public final class TagPairingViewModelImpl extends BaseViewModel
        implements TagPairingViewModel, AppTimerCallback, BeaconRegistrator.RegistrationStateListener {
    private final MelmenoApplication application;
    private final CoroutineDispatchers dispatchers;
    private final BeaconRepository beaconRepository;
    private final PetRepository petRepository;
    private final AppTimer timer;
    /**
     * Kotlin lazy caches its first result, including null, so the pet id present at first access
     * decides the registrator for the life of this view model; a later selection does not rebuild
     * it.
     */
    private final Lazy<BeaconRegistrator> pairingController;
    /**
     * Beacon chosen in onBeaconSelected, or null when no known beacon matched; forwardBeacon reads
     * it.
     */
    private final MutableLiveData<BeaconRecord> selectedBeacon;
    private final MutableLiveData<String> selectedPetId;
    /**
     * Each event holder is made by its shared factory singleton only when first read, either by a
     * view getter or by a post.
     */
    private final Lazy<EventLiveData<ScrollCommand>> commandEvents;
    private final Lazy<EventLiveData<BeaconRegistrator.RegistrationProcessState>> stateEvents;
    private final Lazy<EventLiveData<BeaconRegistrator.RegistrationError>> errorEvents;
    private final Lazy<EventLiveData<String[]>> permissionEvents;

    public TagPairingViewModelImpl(MelmenoApplication melmenoApplication,
                                   CoroutineDispatchers dispatchers,
                                   BeaconRepository beaconRepository,
                                   PetRepository petRepository,
                                   AppTimer timer) {
        Intrinsics.checkNotNullParameter(melmenoApplication, "melmenoApplication");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(beaconRepository, "beaconRepository");
        Intrinsics.checkNotNullParameter(petRepository, "petRepository");
        Intrinsics.checkNotNullParameter(timer, "timer");
        this.application = melmenoApplication;
        this.dispatchers = dispatchers;
        this.beaconRepository = beaconRepository;
        this.petRepository = petRepository;
        this.timer = timer;
        // The registrator can only be built once a pet has been selected
        this.pairingController = LazyKt.lazy(new Function0<BeaconRegistrator>() {
            @Override
            public final BeaconRegistrator invoke() {
                BeaconRegistrator registrator;
                // A null pet id yields a null registrator, which every caller of
                // getPairingController checks before use.
                String selectedPet = TagPairingViewModelImpl.this.getSelectedPetId().getValue();
                if (selectedPet != null) {
                    Context applicationContext = TagPairingViewModelImpl.this.getApplication().getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    registrator = new BeaconRegistrator(applicationContext,
                            TagPairingViewModelImpl.this.getDispatchers(), TagPairingViewModelImpl.this.getPetRepository(), selectedPet);
                } else {
                    registrator = null;
                }
                return registrator;
            }
        });
        this.selectedBeacon = new MutableLiveData();
        this.selectedPetId = new MutableLiveData();
        this.commandEvents = LazyKt.lazy(CommandEventsFactory.INSTANCE);
        this.stateEvents = LazyKt.lazy(StateEventsFactory.INSTANCE);
        this.errorEvents = LazyKt.lazy(ErrorEventsFactory.INSTANCE);
        this.permissionEvents = LazyKt.lazy(PermissionEventsFactory.INSTANCE);
    }

    private final EventLiveData<RegistrationError> getErrorEvents() {
        return (EventLiveData)errorEvents.getValue();
    }

    private final EventLiveData<RegistrationProcessState> getStateEvents() {
        return (EventLiveData)stateEvents.getValue();
    }

    /**
     * Hands the selected beacon to the registrator; it does nothing when no beacon matched or the
     * registrator is null, and with no beacon it does not touch the lazy registrator at all.
     */
    private final void forwardBeacon() {
        BeaconRecord beacon = selectedBeacon.getValue();
        if (beacon != null) {
            BeaconRegistrator controller = getPairingController();
            if (controller != null) {
                controller.handleBeacon(beacon);
            }
        }
    }

    @Override // com.bralator.melmeno.pairing.tag_pairing.TagPairingViewModel
    public void onPermissionResult(boolean isGranted) {
        // A granted permission continues along the same path onResume takes; a refusal reaches the
        // view as RegistrationError.OTHER.
        if (isGranted) {
            forwardBeacon();
        } else {
            getErrorEvents().postValue(RegistrationError.OTHER);
        }
    }

    @Override
    public void onTimeout() {
        // Unlike forwardBeacon, this reads the registrator without a beacon check, so if it runs
        // before a pet is selected the lazy value resolves to null and stays null.
        BeaconRegistrator controller = getPairingController();
        if (controller != null) {
            controller.reset();
        }
    }

    @Override
    public void onErrorReason(RegistrationError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        getErrorEvents().postValue(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // From API 31 on, the beacon is forwarded only when the Bluetooth permissions are granted.
        // Otherwise the view is given the Bluetooth permission list, and onPermissionResult
        // carries the flow on. Older versions forward the beacon directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Permissions.BluetoothPermission.INSTANCE.isGranted(application)) {
                forwardBeacon();
            } else {
                getPermissionEvents().postValue(Permissions.INSTANCE.getBluetoothPermissions());
            }
        } else {
            forwardBeacon();
        }
    }

    @Override // com.bralator.melmeno.pairing.tag_pairing.TagPairingViewModel
    public void onBeaconSelected(String beaconAddress, String petId) {
        Intrinsics.checkNotNullParameter(beaconAddress, "beaconAddress");
        Intrinsics.checkNotNullParameter(petId, "petId");
        MutableLiveData<BeaconRecord> selectedBeacon = this.selectedBeacon;
        Collection<BeaconRecord> beacons = BeaconManager.getInstance(application.getApplicationContext()).getBeacons();
        Intrinsics.checkNotNullExpressionValue(beacons, "getBeacons(...)");
        // Scans every known beacon without stopping early, so when several match the given value
        // the last in iteration order wins; for example with [A, B, A2] where A and A2 match, A2
        // is kept. With no match, beacon stays null.
        Iterator<BeaconRecord> iterator = beacons.iterator();
        BeaconRecord beacon = null;
        while (iterator.hasNext()) {
            BeaconRecord beaconFound = iterator.next();
            if (Intrinsics.areEqual(beaconFound.getUuid(), beaconAddress)) {
                beacon = beaconFound;
            }
        }
        // MutableLiveData.setValue has to be called on the main thread.
        selectedBeacon.setValue(beacon);
        // This has to come before getPairingController below, because the lazy registrator reads
        // the pet id the first time it is computed.
        selectedPetId.setValue(petId);
        // The registrator is built here even when no beacon matched; registering this view model
        // as its listener routes state and error callbacks into the event streams.
        BeaconRegistrator controller = getPairingController();
        if (controller != null) {
            controller.setListener(this);
        }
    }

    @Override
    public void onStateChanged(RegistrationProcessState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        getStateEvents().postValue(state);
    }

    @Override // com.bralator.melmeno.pairing.tag_pairing.TagPairingViewModel
    public LiveData<BeaconRegistrator.RegistrationError> getErrorLiveData() { return getErrorEvents(); }

    private final BeaconRegistrator getPairingController() { return pairingController.getValue(); }
    private final EventLiveData<String[]> getPermissionEvents() { return (EventLiveData)permissionEvents.getValue(); }

    @Override
    public LiveData<String[]> getPermissionLiveData() { return getPermissionEvents(); }
    @Override
    public LiveData<RegistrationProcessState> getStateLiveData() { return getStateEvents(); }
    @Override
    public LiveData<ScrollCommand> getCommandLiveData() { return getCommandEvents(); }

    private final MutableLiveData<String> getSelectedPetId() { return selectedPetId; }
    private final EventLiveData<ScrollCommand> getCommandEvents() { return (EventLiveData)commandEvents.getValue(); }

    private final CoroutineDispatchers getDispatchers() { return dispatchers; }
    private final MelmenoApplication getApplication() { return application; }
    private final PetRepository getPetRepository() { return petRepository; }
}
