package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.auth.AuthManager
import auth.TokenRefresher
import auth.TokenRepository
import app.core.HttpClientFactory
import app.core.UrlPreviewHelper
import app.jallenor.StompClient
import app.jallenor.MelmenoStompClientImpl as StompClientImpl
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

@Module(
    includes = [
        SharedPreferencesModule::class
    ]
)
class AppModule {

    /**
     * The factory receives user agent, version check and maintenance in that order, which differs
     * from the parameter order. One client is shared per CoreScope.
     */
    @CoreScope
    @Provides
    fun provideHttpClient(
        appIllegalVersionInterceptor: VersionCheckInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        underMaintenanceInterceptor: MaintenanceInterceptor
    ): OkHttpClient = HttpClientFactory.createClient(
        userAgentInterceptor,
        appIllegalVersionInterceptor,
        underMaintenanceInterceptor
    )

    /**
     * The cast throws if the system returns no ConnectivityManager.
     */
    @CoreScope
    @Provides
    fun provideConnectivityObserver(context: Context): NetworkMonitor =
        ConnectivityNetworkMonitor(
            context = context,
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )

    @CoreScope
    @Provides
    fun provideNetworkStatusProvider(context: Context): NetworkStateProvider =
        ConnectivityStateProvider(
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
        )

    /**
     * The Provider defers reading SharedPreferences until the repository calls get(). One
     * StompClient is shared per CoreScope.
     */
    @CoreScope
    @Provides
    fun provideSessionStore(
        prefs: Provider<SharedPreferences>,
        refresher: TokenRefresher,
        authManager: AuthManager
    ): StompClient =
        StompClientImpl(TokenRepository(prefs), refresher, authManager)

    /**
     * Dagger binds by return type, so the method name has no effect on injection.
     */
    @CoreScope
    @Provides
    fun provideDeviceInfo(context: Context): UrlPreviewHelper =
        UrlPreviewHelper(context)

    /**
     * Every injection in the scope gets this single instance with a fixed app name.
     */
    @CoreScope
    @Provides
    fun provideUserAgentProvider(context: Context): UserAgentCreator =
        UserAgentCreator(context, "SampleApp")
}
