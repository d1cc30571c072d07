/*
 * Supplies a LocationProvider implemented by LocationManager2, built anew from the given non-null
 * context on every call.
 */
package app.di2;

import android.content.Context;

import app.location2.LocationManager2;
import app.location2.LocationProvider;

public final class StoreModule {
    public LocationProvider provideLocationProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new LocationManager2(context);
    }
}
