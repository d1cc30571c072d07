package app.di2;

import com.bralator.melmeno.leash.VirtualLeashService;

/**
 * Binds dagger.android.AndroidInjector to VirtualLeashService; Base must use the same type argument.
 */
public interface VirtualLeashServiceInjector extends dagger.android.AndroidInjector<VirtualLeashService> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<VirtualLeashService> {
    }
}
