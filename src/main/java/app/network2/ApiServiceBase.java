package app.network2;

import com.google.gson.GsonBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * T is the body type of the single call this object runs and S is the Retrofit interface. The
 * call, the Retrofit instance and the service are each built on first use and then reused.
 */
public abstract class ApiServiceBase<T, S> {
    private final Class<S> serviceClass;
    private S serviceImpl;
    protected OkHttpClient client;
    private boolean loggingEnabled;
    private retrofit2.Call<T> service;
    private Retrofit retrofit;
    private Call.Factory callFactory;

    /**
     * @param serviceClass the class that contains the HTTP call methods,
     *                     it is used inside this object to build the service to run API calls
     */
    public ApiServiceBase(Class<S> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /**
     * @return the service to run API calls
     */
    protected retrofit2.Call<T> getService() {
        // Built once and cached, so every later enqueue or cancel acts on this same Call.
        if (service == null)
            service = buildService();
        return service;
    }

    /**
     * Creates the HTTP client to be reused
     * depending on {@link #loggingEnabled} value the
     * HTTP interceptor will be logging or not.
     * See the {@link HttpLoggingInterceptor.Level#BASIC} for current implementation
     *
     * @return the current {@link OkHttpClient}
     */
    protected synchronized OkHttpClient getClient() {
        // Synchronized so concurrent callers still get one shared client. The logging flag is read
        // only here, on the first call, and has no effect once the client exists.
        if (client == null) {

            if (isLoggingEnabled()) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // BASIC logs only the request and response lines, without headers or bodies.
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                httpClient.addInterceptor(logging);
                client = httpClient.build();
            } else {
                client = new OkHttpClient();
            }
        }
        return client;
    }


    /**
     * Returns the current <i>Retrofit service</i>
     * implemented and configured by Retrofit. If the service was not created,
     * creates it based on {@link #getBaseUrl()}, {@link #serviceClass},
     * {@link #getClient()} there are returning by extensions of {@link ApiServiceBase}
     *
     * @return the configured {@link #serviceImpl}
     */
    protected S createService() {
        // After the first call, later changes to the base URL, Gson or call factory are ignored.
        if (serviceImpl != null) return serviceImpl;

        Retrofit.Builder retrofitBuilder =
                new Retrofit.Builder()
                        .baseUrl(getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create(getGson().create()));

        // A custom call factory takes precedence; then getClient is never called and no logging
        // client is built.
        if (getCallFactory() != null) {
            retrofitBuilder.callFactory(getCallFactory());
        } else {
            retrofitBuilder.client(getClient());
        }
        retrofit = retrofitBuilder.build();
        serviceImpl = retrofit.create(serviceClass);
        return serviceImpl;
    }

    protected abstract String getBaseUrl();

    public void cancelRequests() {
        getService().cancel();
    }

    /**
     * A Retrofit Call runs only once and this one is cached, so call this at most once per
     * instance.
     */
    public void enqueue(Callback<T> callback) {
        getService().enqueue(callback);
    }

    protected abstract GsonBuilder getGson();

    /**
     * Builds the service that performs HTTP calls.
     *
     * @return the {@link retrofit2.Call} services class to run a typed API calls
     */
    protected abstract retrofit2.Call<T> buildService();

    /**
     * Tells whether logging is enabled.
     * see {@link #getClient()}
     *
     * @return whether the logging with retrofit is enabled
     */
    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public Call.Factory getCallFactory() {
        return callFactory;
    }
}
