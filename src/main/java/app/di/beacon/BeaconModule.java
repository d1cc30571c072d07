/*
 * Supplies the beacon dependencies: a BeaconManager from its getInstance(context), a BeaconApi
 * built by Retrofit, and a BeaconController built from a manager and an AppTimer. Each method
 * checks its arguments and results with Kotlin null checks, which throw if any is null.
 */
package app.di.beacon;

import android.content.Context;

import app.beacon.presentation.BeaconController;
import app.beacon.presentation.BeaconPresenter;
import app.beacon2.BeaconApi;
import app.beacon3.BeaconManager;
import app.timer.AppTimer;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class BeaconModule {

    public final BeaconManager provideBeaconManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BeaconManager beaconManager = BeaconManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(beaconManager, "getInstance(...)");
        return beaconManager;
    }

    public final BeaconApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns an implementation of the BeaconApi interface whose calls go
        // through this Retrofit's base URL and converters.
        BeaconApi obj = retrofit.create(BeaconApi.class);
        Intrinsics.checkNotNullExpressionValue(obj, "create(...)");
        return obj;
    }

    public final BeaconController provideBeaconRepository(BeaconManager beaconManager, AppTimer appTimer) {
        Intrinsics.checkNotNullParameter(beaconManager, "beaconManager");
        Intrinsics.checkNotNullParameter(appTimer, "appTimer");
        // The controller handed out is a BeaconPresenter, built anew on every call.
        return new BeaconPresenter(beaconManager, appTimer);
    }
}
