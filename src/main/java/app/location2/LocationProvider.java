/*
 * Declares three operations: a location request with a callback, a last-location request that
 * takes no callback, and registering a listener.
 */
package app.location2;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LocationProvider {

    void requestLocation(Function1<? super Location, Unit> onLocation);

    void requestLastLocation();

    void setListener(LocationManager2.LocationListener2 listener);
}
