package di.serviceapi;

import service.ConfigRestService;
import service.ServiceApi;

import retrofit2.Retrofit;

/**
 * Both interfaces resolve endpoints against the passed Retrofit's base URL and client.
 */
public final class ServiceApiModule {
    public final ServiceApi createServiceApi(Retrofit retrofit) {
        return retrofit.create(ServiceApi.class);
    }

    public final ConfigRestService createConfigRestService(Retrofit retrofit) {
        return retrofit.create(ConfigRestService.class);
    }
}
