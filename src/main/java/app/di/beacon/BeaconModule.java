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
        // A null context fails here, before getInstance is reached.
        Intrinsics.checkNotNullParameter(context, (String) "context");
        BeaconManager beaconManager = BeaconManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(beaconManager, (String) "getInstance(...)");
        return beaconManager;
    }

    public final BeaconApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, (String) "retrofit");
        // Retrofit builds the BeaconApi implementation from the interface.
        Object obj = retrofit.create(BeaconApi.class);
        Intrinsics.checkNotNullExpressionValue(obj, (String) "create(...)");
        return (BeaconApi) obj;
    }

    /**
     * A new BeaconPresenter is built on every call and returned as a BeaconController.
     */
    public final BeaconController provideBeaconRepository(BeaconManager beaconManager, AppTimer appTimer) {
        Intrinsics.checkNotNullParameter(beaconManager, (String) "beaconManager");
        Intrinsics.checkNotNullParameter(appTimer, (String) "appTimer");
        return new BeaconPresenter(beaconManager, appTimer);
    }
}
