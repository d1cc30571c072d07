/*
 * Static setters, each writing one dependency straight into a field of a LocationUpdaterService
 * with no null check; a repeated call replaces the earlier value. Only the parameter type shows
 * which field is set: injectTrackerGateway fills appUuidHolder and injectLocationClient fills
 * dispatchers.
 */
package app.attr;

import app.core2.CoroutineDispatchers;
import app.core2.InstallIdProvider;
import app.mobile.data.MobileRepository;

import com.bralator.melmeno.LocationUpdaterService;

public final class LocationUpdaterServiceInjector {

    public static void injectTrackerGateway(LocationUpdaterService instance, InstallIdProvider appUuidHolder) {
        instance.appUuidHolder = appUuidHolder;
    }

    public static void injectLocationClient(LocationUpdaterService instance, CoroutineDispatchers dispatchers) {
        instance.dispatchers = dispatchers;
    }

    public static void injectRepository(LocationUpdaterService instance, MobileRepository mobileRepo) {
        instance.mobileRepo = mobileRepo;
    }
}
