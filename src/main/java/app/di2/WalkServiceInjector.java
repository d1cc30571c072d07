/*
 * Dagger.android injector for WalkService; Base must name that type.
 */
package app.di2;

import com.bralator.melmeno.walk.WalkService;

public interface WalkServiceInjector extends dagger.android.AndroidInjector<WalkService> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<WalkService> {
    }
}
