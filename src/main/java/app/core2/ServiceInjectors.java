/*
 * Static setter that assigns BaseService2's injected service injector directly, so injection can
 * fill it from outside.
 */
package app.core2;

import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

public final class ServiceInjectors {
    public static void setServiceInjector(BaseService2 baseService2, DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
        baseService2.serviceInjector = dispatchingServiceInjector;
    }
}
