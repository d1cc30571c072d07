package app.auth

import android.content.Context
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.backupprefs.NoBackupPreferences
import app.core2.CoroutineDispatchers
import app.core2.InstallIdProvider
import app.di.FcmRepository
import app.event.DefaultFeatureStore
import app.invites.data.GuardiansRemoteDataSource
import app.invites.data.GuardiansRepository
import app.mobile.data.MobileLocalDataSource
import app.mobile.data.MobileRemoteDataSource
import app.mobile.data.MobileRepository
import app.network.NetworkModule
import app.network.api2.AuthApi
import app.network.api2.UserApi
import app.pet.data.PetInteractorFactory
import app.pet.data.PetLocalDataSourceFactory
import app.pet.data.PetRepository
import app.pet.data.PetRepositoryFactory
import app.ralbevia.di.RalbeViaNetworkModule
import com.bralator.common.room.MelmenoDatabase
import network3.ConnectivityStateProvider
import android.net.ConnectivityManager
import app.poi.PoiApi
import app.poi.PoiCategoryApi
import app.poi.filter.PoiCategoryFilterStore
import app.poi.filter.PoiRemoteDataSource
import app.poi.filter.PoiRepository
import app.user.RepositoryFactory
import app.user.UserPreferences
import app.user.UserRepository
import auth.AccessTokenInterceptor
import auth.MobileTokenInterceptor
import auth.TokenRefresher
import auth.TokenRepository
import backend.BackendServer
import com.bralator.melmeno.social.SocialWiring
import invites.InviteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import notifications3.NotificationDeviceApi
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus

/**
 * Test helper: the backend stand-in and the app's session chain against it (AuthManager with its
 * token store, refresher and interceptors, the user, device, poi, guardian, pet and social
 * repositories it clears), joined as the app's modules join them.
 */
class AuthBackend(context: Context) : AutoCloseable {
    val server: BackendServer = BackendServer.start()
    private val plain = NetworkModule().provideRetrofit()
    private val errors = ErrorResponseMapper(NetworkModule().provideErrorConverter(plain))
    val handler = BackendRequestHandler(errors)
    // "ui" work (starting the beacon scan) runs in place: the tests call from the main thread
    val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Unconfined)
    val tokens = TokenRepository { context.getSharedPreferences("tokens", Context.MODE_PRIVATE) }
    lateinit var authManager: AuthManager
    private val refresher = TokenRefresher({ plain.create(AuthApi::class.java) }, tokens, errors)
    private val authClient = OkHttpClient.Builder()
        .addInterceptor(AccessTokenInterceptor(tokens, refresher, { authManager }, NetworkModule().provideErrorConverter(plain))).build()
    val signedIn = plain.newBuilder().client(authClient).build()
    private val mobile = plain.newBuilder().client(OkHttpClient.Builder().addInterceptor(MobileTokenInterceptor(tokens)).build()).build()
    val users = UserRepository(UserPreferences(context), RepositoryFactory.newInstance({ signedIn.create(UserApi::class.java) }, { dispatchers }, { handler }),
        DefaultFeatureStore(EventBus.getDefault()), dispatchers)
    private val prefs = { context.getSharedPreferences("test", Context.MODE_PRIVATE) }
    private val devices = MobileRepository(MobileRemoteDataSource({ mobile.create(NotificationDeviceApi::class.java) }, handler, dispatchers), MobileLocalDataSource(prefs, context))
    private val installId = InstallIdProvider(NoBackupPreferences(context))

    init {
        authManager = AuthManager(
            dispatchers, authClient, { plain.create(AuthApi::class.java) }, { signedIn.create(UserApi::class.java) }, handler, tokens,
            { users }, { devices },
            { PoiRepository(PoiRemoteDataSource({ signedIn.create(PoiCategoryApi::class.java) }, { signedIn.create(PoiApi::class.java) }, handler, dispatchers), PoiCategoryFilterStore(prefs), dispatchers) },
            EventBus.getDefault(), installId,
            { FcmRepository(devices, dispatchers, installId, authManager, prefs) },
            { GuardiansRepository(GuardiansRemoteDataSource({ signedIn.create(InviteApi::class.java) }, handler, dispatchers)) },
            { petRepository(context) },
            { SocialWiring.socialRepository() }, errors, DefaultFeatureStore(EventBus.getDefault()), { signedIn }, { authClient }, context
        )
    }

    private fun petRepository(context: Context): PetRepository {
        val network = RalbeViaNetworkModule()
        val database = MelmenoDatabase.getDatabase(context)
        val remote = PetRepositoryFactory.newInstance({ network.providePetApi(signedIn) }, { network.provideRalbeViaApi(signedIn) }, { dispatchers }, { handler }, { authManager })
        val local = PetLocalDataSourceFactory.newInstance({ network.providePetPreferences(context) }, { network.provideRalbeViaPreferences(context) }, { database })
        val connectivity = ConnectivityStateProvider(context.getSystemService(ConnectivityManager::class.java))
        return PetInteractorFactory.newInstance({ remote }, { local }, { database.medicalCategoryDao }, { connectivity })
    }

    override fun close() = server.stop()
}

/** Runs the main looper until [condition] holds (30 s at most), as a screen's observers would see it. */
fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
    check(condition()) { "condition not met within 30 s" }
}

/** Base of the screen tests: the backend stand-in the app is pointed at, started once a class. */
abstract class BackendJob {
    companion object {
        lateinit var server: BackendServer

        @org.junit.BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start()
            // The JDK's TLS tables are built once a JVM; built after Robolectric puts Conscrypt first they fail.
            javax.net.ssl.SSLContext.getDefault().socketFactory.createSocket().close()
        }

        @org.junit.AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }
}

/** Signs [email] up through the app's own AuthManager off the main thread, as the register screen does; [phone] is then stored for the user. */
fun signUpInApp(server: BackendServer, email: String, phone: String? = "6641234567") {
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<com.bralator.melmeno.MelmenoApplication>()
    inApp { app.authManager.signUp(com.bralator.melmeno.auth.dto.LocalSignUpDto(email, "Ann Lee", "secret")) }
    server.users.all.values.single { it.email == email }.phone = phone
}

/** Runs [block] (an app call) off the main thread and idles the main looper until it returns. */
fun <T> inApp(block: suspend () -> T): T {
    val call = kotlinx.coroutines.CoroutineScope(Dispatchers.IO).async { block() }
    await { call.isCompleted }
    return kotlinx.coroutines.runBlocking { call.await() }
}

/** MainActivity of a user signed up (with a phone) as [email], on its settings tab. */
fun openSettings(server: BackendServer, email: String): com.bralator.melmeno.ui.main.MainActivity {
    signUpInApp(server, email)
    val main = org.robolectric.Robolectric.buildActivity(com.bralator.melmeno.ui.main.MainActivity::class.java).setup().get()
    main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.bralator.melmeno.R.id.mainNavigation).selectedItemId =
        com.bralator.melmeno.R.id.navigation_settings
    await { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isResumed == true }
    return main
}

/** Taps the settings row with the title [title] (the footer's log-out link for 0), scrolling the list to it. */
fun android.app.Activity.tapSetting(title: Int) {
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(com.bralator.melmeno.R.id.settingRecyclerView)
    for (i in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(i)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
        val logout = row.findViewById<android.view.View>(com.bralator.melmeno.R.id.settingsLogout)
        if (title == 0 && logout != null) return run { logout.performClick() }
        if (title != 0 && row.findViewById<android.widget.TextView>(com.bralator.melmeno.R.id.titleTextView)?.text == getString(title)) return run { row.performClick() }
    }
    error("no settings row ${if (title == 0) "log out" else getString(title)} ${list.adapter!!.itemCount} ${list.childCount} ${list.height} ${(0 until list.childCount).map { (list.getChildAt(it).findViewById<android.widget.TextView>(com.bralator.melmeno.R.id.titleTextView))?.text }}")
}

/** The next activity [activity] starts, within 30 s. */
fun next(activity: android.app.Activity): android.content.Intent {
    await { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
    return org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
}

/** Taps the row of the list [listId] in [activity] that shows [text], once the list holds it (scrolling the list to it). */
fun tapRow(activity: android.app.Activity, listId: Int, text: String) = await {
    val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(listId) ?: return@await false
    fun android.view.View.shows(): Boolean = (this as? android.widget.TextView)?.text?.toString() == text ||
        (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).shows() })
    (0 until (list.adapter?.itemCount ?: 0)).any { i ->
        list.scrollToPosition(i)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.shows() }?.performClick() == true
    }
}
