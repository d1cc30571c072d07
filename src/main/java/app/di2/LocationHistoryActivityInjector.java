package app.di2;

import com.bralator.melmeno.location_history.LocationHistoryActivity;

/**
 * Binds ww.b_2 to LocationHistoryActivity; Base must take the same type argument.
 */
public interface LocationHistoryActivityInjector extends ww.b_2<LocationHistoryActivity> {
    abstract class Base extends ww.b_2.a_2<LocationHistoryActivity> {
    }
}
