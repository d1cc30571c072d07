/*
 * Turns a given Retrofit into proxies for the two config REST interfaces; the class has no fields,
 * so each call creates a new proxy.
 */
package di.serviceapi;

import app.config.rest.ConfigRestService;
import app.config.rest.ConfigMobileTokenRestService;

import retrofit2.Retrofit;

public final class ServiceApiModule {
    public final ConfigMobileTokenRestService createServiceApi(Retrofit retrofit) {
        return retrofit.create(ConfigMobileTokenRestService.class);
    }

    public final ConfigRestService createConfigRestService(Retrofit retrofit) {
        return retrofit.create(ConfigRestService.class);
    }
}
