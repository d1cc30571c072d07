package app.di2;

import com.bralator.melmeno.social.ui.activity.LocationActivity;

/**
 * Binds ww.b_2 to LocationActivity; Base must take the same type argument.
 */
public interface LocationActivityInjector extends ww.b_2<LocationActivity> {
    abstract class Base extends ww.b_2.a_2<LocationActivity> {
    }
}
