/*
 * Abstract service base that injects its own fields when created and, as HasServiceInjector,
 * offers the injected dispatching injector for other services; the getter throws until injection
 * has set it.
 */
package app.core2;

import android.app.Service;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

abstract public class BaseService2 extends BaseService implements HasServiceInjector {

    @Inject
    public DispatchingAndroidInjector<Service> serviceInjector;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so fields are set when the base class creates.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return getServiceInjector();
    }

    public final DispatchingAndroidInjector<Service> getServiceInjector() {
        DispatchingAndroidInjector<Service> dispatchingServiceInjector = this.serviceInjector;
        if (dispatchingServiceInjector != null) {
            return dispatchingServiceInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("serviceInjector");
        return null;
    }

}
