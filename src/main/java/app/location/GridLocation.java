/*
 * Android Location with a fixed provider name and constructors that copy another Location or set
 * latitude and longitude; toString serializes it to JSON with Gson.
 */
package app.location;

import android.location.Location;

import com.google.gson.Gson;

public class GridLocation extends Location {
    public GridLocation() {
        super("ExampleLocation");
    }

    public GridLocation(Location location) {
        super(location);
    }

    public GridLocation(double latitude, double longitude) {
        this();
        setLatitude(latitude);
        setLongitude(longitude);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
