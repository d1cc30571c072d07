/*
 * Builds shared app objects for Dagger from a Context and other injected dependencies, and adds
 * SharedPreferencesModule's bindings. The methods marked @CoreScope and @Provides give one
 * instance per scoped component: an OkHttpClient with three interceptors, two connectivity
 * helpers, a STOMP client, a URL preview helper and a user-agent creator. The later methods build
 * dispatchers, an event bus, contact and permission helpers, Picasso, Rx schedulers, a timer and a
 * clock, each making a new object per call. providePicasso takes an OkHttpClient such as the one
 * built here for its downloader.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.auth.AuthManager
import app.clock.Clock
import app.clock.SystemClock
import app.contacts.ContactLookup
import app.contacts.ContactsResolver
import app.core.CountryCodeProvider
import app.core.NetworkCountryProvider
import app.core2.CoroutineDispatchers
import app.core2.RxSchedulers
import app.timer.AppTimer
import app.timer.HandlerAppTimer
import com.bralator.melmeno.MelmenoApplication
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import permissions.PermissionItemsBuilder
import auth.TokenRefresher
import auth.TokenRepository
import app.core.HttpClientFactory
import app.core.UrlPreviewHelper
import app.jallenor.StompClient
import app.jallenor.MelmenoStompClientImpl
import app.maintenance.MaintenanceInterceptor
import app.version.VersionCheckInterceptor
import useragent.UserAgentCreator
import useragent.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import network3.ConnectivityNetworkMonitor
import network3.ConnectivityStateProvider
import network3.NetworkMonitor
import network3.NetworkStateProvider
import okhttp3.OkHttpClient

/**
 * Listing SharedPreferencesModule here adds its bindings to any component that installs this
 * module.
 */
@Module(
    includes = [
        SharedPreferencesModule::class
    ]
)
class AppModule {

    /**
     * The factory receives the interceptors in the order user agent, version check, maintenance,
     * which differs from the parameter order.
     */
    @CoreScope
    @Provides
    fun provideHttpClient(
        appIllegalVersionInterceptor: VersionCheckInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        underMaintenanceInterceptor: MaintenanceInterceptor
    ): OkHttpClient = HttpClientFactory.INSTANCE.createClient(
        userAgentInterceptor,
        appIllegalVersionInterceptor,
        underMaintenanceInterceptor
    )

    /**
     * This and the next provider each look up the ConnectivityManager system service from the same
     * Context; only the monitor also keeps the Context itself.
     */
    @CoreScope
    @Provides
    fun provideConnectivityObserver(context: Context): NetworkMonitor =
        ConnectivityNetworkMonitor(
            context,
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )

    @CoreScope
    @Provides
    fun provideNetworkStatusProvider(context: Context): NetworkStateProvider =
        ConnectivityStateProvider(
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
        )

    /**
     * TokenRepository is built here from a Provider rather than from SharedPreferences directly,
     * so when the preferences are fetched is left to the repository.
     */
    @CoreScope
    @Provides
    fun provideStompClient(
        prefs: Provider<SharedPreferences>,
        refresher: TokenRefresher,
        authManager: AuthManager
    ): StompClient =
        MelmenoStompClientImpl(TokenRepository(prefs), refresher, authManager)

    @CoreScope
    @Provides
    fun provideUrlPreviewHelper(context: Context): UrlPreviewHelper =
        UrlPreviewHelper(context)

    /**
     * The creator receives a fixed app name string along with the Context.
     */
    @CoreScope
    @Provides
    fun provideUserAgentProvider(context: Context): UserAgentCreator =
        UserAgentCreator(context, "SampleApp")

    // The providers below stood in AppModule.java, the second copy of this class.

    /**
     * Each call builds a new instance, in the constructor's order: default, io, main.
     */
    fun provideCoroutineDispatchers(): CoroutineDispatchers =
        CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)

    fun provideCountryCodeProvider(context: Context): CountryCodeProvider = NetworkCountryProvider(context)

    /**
     * Exceptions thrown by subscribers are rethrown instead of logged, and events nobody
     * subscribes to are neither logged nor reposted as NoSubscriberEvent.
     */
    fun provideEventBus(): EventBus = EventBus.builder()
        .logNoSubscriberMessages(false)
        .throwSubscriberException(true)
        .sendNoSubscriberEvent(false)
        .build()

    /**
     * Needs the application object itself, not just any Context.
     */
    fun provideContactLookup(application: MelmenoApplication): ContactLookup = ContactsResolver(application)

    /**
     * A new builder is made from the given Context on each call.
     */
    fun providePermissionItemsBuilder(context: Context): PermissionItemsBuilder = PermissionItemsBuilder(context)

    /**
     * The memory cache holds 200 * 1024 * 1024 bytes.
     */
    fun providePicasso(appContext: Context, client: OkHttpClient): Picasso = Picasso.Builder(appContext)
        .downloader(OkHttp3Downloader(client))
        .memoryCache(LruCache(200 * 1024 * 1024))
        .build()

    /**
     * In RxSchedulers' order: computation, then io, then main thread.
     */
    fun provideRxSchedulers(): RxSchedulers =
        RxSchedulers(Schedulers.computation(), Schedulers.io(), AndroidSchedulers.mainThread())

    fun provideAppTimer(): AppTimer = HandlerAppTimer()

    /**
     * Returns a new SystemClock on every call; nothing here caches it.
     */
    fun provideClock(): Clock = SystemClock()
}
