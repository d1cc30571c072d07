/*
 * Static setters that each write one dependency into a field of RalbeViaInRangeIntentService: the
 * install id provider, the beacon repository and the dispatching Android injector. They make no
 * checks, so the service fields hold whatever is passed, including null.
 */
package app.ralbevia.inject;

import android.app.Service;

import app.beacon.BeaconRepository;
import app.core2.InstallIdProvider;

import com.bralator.melmeno.lost.RalbeViaInRangeIntentService;

import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns injected dependencies to the fields of RalbeViaInRangeIntentService.
 */
public final class RalbeViaServiceInjector {
    public static void injectAppUuidHolder(RalbeViaInRangeIntentService service, InstallIdProvider appUuidHolder) {
        service.appUuidHolder = appUuidHolder;
    }

    public static void injectBeaconRepository(RalbeViaInRangeIntentService service, BeaconRepository beaconRepository) {
        service.beaconRepository = beaconRepository;
    }

    public static void injectServiceInjector(RalbeViaInRangeIntentService service, DispatchingAndroidInjector<Service> androidInjector) {
        service.androidInjector = androidInjector;
    }
}
