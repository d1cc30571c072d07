package app.di2;

import app.marker.LocationHistoryMapFragment;

/**
 * Binds ww.b_2 to LocationHistoryMapFragment; Base must use the same type argument.
 */
public interface LocationHistoryMapFragmentInjector extends ww.b_2<LocationHistoryMapFragment> {
    abstract class Base extends ww.b_2.a_2<LocationHistoryMapFragment> {
    }
}
