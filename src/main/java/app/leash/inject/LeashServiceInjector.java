/*
 * Sets three fields of a VirtualLeashService from outside the class, with one static method per
 * field. Each method writes a different field, so they can be called in any order, and a field
 * keeps its previous value until its method runs.
 */
package app.leash.inject;

import com.bralator.common.app.beacons.BeaconDetectionManager;
import com.bralator.melmeno.leash.VirtualLeashService;

import app.core2.CoroutineDispatchers;

import app.pet.data.PetRepository;

/**
 * Injects dependencies into the fields of {@link VirtualLeashService}.
 */
public final class LeashServiceInjector {

    public static void injectDetectionManager(
            VirtualLeashService instance,
            BeaconDetectionManager beaconDetectionManager) {
        instance.beaconDetectionManager = beaconDetectionManager;
    }

    public static void injectRouteTracker(
            VirtualLeashService instance,
            CoroutineDispatchers foregroundNotifier) {
        instance.foregroundNotifier = foregroundNotifier;
    }

    public static void injectAlertSink(
            VirtualLeashService instance,
            PetRepository petRepository) {
        instance.petRepository = petRepository;
    }
}
