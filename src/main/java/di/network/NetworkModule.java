/*
 * Derives network objects from a base OkHttpClient and Retrofit passed in, rather than configuring
 * them from scratch, and the class has no fields. The two client methods copy the base client,
 * turn off its response cache and add one token interceptor. The two Retrofit methods rebind a
 * base Retrofit to a given client, and the two API methods turn a Retrofit into a service proxy.
 * It also opens the private "tokens" preferences file and wraps a Context in a GoogleAuthManager.
 */
package di.network;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.api2.AuthApi;
import app.network.api2.UserApi;
import auth.AccessTokenInterceptor;
import auth.MobileTokenInterceptor;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import auth.GoogleAuthManager;

public final class NetworkModule {
    /**
     * Only the HTTP client changes; base URL and converters come from the base Retrofit, which
     * newBuilder leaves untouched.
     */
    public final Retrofit createMobileRetrofit(Retrofit retrofit, OkHttpClient client) {
        return retrofit.newBuilder()
                .client(client)
                .build();
    }

    public final UserApi createSessionApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    public final OkHttpClient createMobileHttpClient(OkHttpClient httpClient, MobileTokenInterceptor mobileTokenInterceptor) {
        return httpClient.newBuilder()
                .cache(null)
                .addInterceptor(mobileTokenInterceptor)
                .build();
    }

    public final SharedPreferences createSharedPreferences(Context context) {
        return context.getSharedPreferences("tokens", Context.MODE_PRIVATE);
    }

    public final GoogleAuthManager createStore(Context context) {
        return new GoogleAuthManager(context);
    }

    public final AuthApi createAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    public final OkHttpClient createAuthHttpClient(OkHttpClient httpClient, AccessTokenInterceptor accessTokenInterceptor) {
        // Uses its own dispatcher instead of the one shared with the base client
        return httpClient.newBuilder()
                .cache(null)
                .dispatcher(new Dispatcher())
                .addInterceptor(accessTokenInterceptor)
                .build();
    }

    public final Retrofit createAuthRetrofit(Retrofit retrofit, OkHttpClient client) {
        return retrofit.newBuilder()
                .client(client)
                .build();
    }
}
