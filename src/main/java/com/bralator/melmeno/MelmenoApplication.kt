/*
 * Application class that, when the process starts, sets up file logging, WorkManager, analytics,
 * emoji fonts, notification channels, maps and beacon scanning. Foreground and background
 * callbacks drive the realtime chat connection. Coming to the foreground loads the user profile
 * and, if that succeeds, connects the socket, whose success callback starts the error,
 * conversation and network watchers. Going to the background stops those services and unregisters
 * the login and logout observers. Sign-in and logout events are therefore handled only while the
 * app is in the foreground.
 */
package com.bralator.melmeno

import android.text.TextUtils
import androidx.core.provider.FontRequest
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.AuthManager
import app.chat.ConnectionState
import app.chat.ConnectionType
import app.chat.ConversationHolder
import events.SignedInEvent
import app.chat.LogoutEvent
import app.chat.PetSelection
import app.chat.data.ChatDao
import app.core.ApiResult
import app.core.AppseeTracker
import app.core.Diagnostics
import app.core.MapHelper
import app.core.NotificationBuilders
import app.core2.CoroutineDispatchers
import app.di2.DaggerAppComponent
import app.di2.WorkerFactoryImpl
import app.factories.FirmwareManager
import app.location2.Prefs
import app.logging.FileLoggingTree
import app.messaging.ChatObserverUseCase
import app.messaging.ConnectDmUseCase
import app.messaging.ErrorWatchUseCase
import app.notification.NotificationStatusUseCase
import app.notification.data.NotificationDao
import app.beacon3.BeaconManager
import app.pet.data.UserPetDao
import app.user.UserRepository
import app.walk.data.WalkDao2
import com.bralator.melmeno.analytics.AnalyticsHelper
import analytics.AnalyticsTracker
import base.AppContext
import dagger.android.AndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import network3.NetworkMonitor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.NotificationPermission
import support.zendesk.ZendeskSupport

/**
 * Injected fields are lateinit, so reading one before the component built in injectorSource has
 * filled it throws UninitializedPropertyAccessException.
 */
class MelmenoApplication : AppContext(), NotificationPermission.Listener {
    @Inject
    internal lateinit var authManager: AuthManager

    @Inject
    internal lateinit var userRepository: UserRepository

    @Inject
    internal lateinit var dispatchers: CoroutineDispatchers

    @Inject
    internal lateinit var workerFactory: WorkerFactoryImpl

    @Inject
    internal lateinit var stompConnection: ConnectDmUseCase

    @Inject
    internal lateinit var conversationsWatcher: ChatObserverUseCase

    @Inject
    internal lateinit var socketErrorWatcher: ErrorWatchUseCase

    @Inject
    internal lateinit var eventBus: EventBus

    @Inject
    internal lateinit var notificationStatusUseCase: NotificationStatusUseCase

    @Inject
    internal lateinit var networkStateChangeListener: NetworkMonitor

    @Inject
    internal lateinit var petDao: UserPetDao

    @Inject
    internal lateinit var walksDao: WalkDao2

    @Inject
    internal lateinit var notificationsDao: NotificationDao

    @Inject
    internal lateinit var messagingDao: ChatDao

    @Inject
    internal lateinit var firmwareManager: FirmwareManager

    /**
     * Set to true in onAppForeground and to false in onAppBackground.
     */
    private var isInForeground = false

    /**
     * Each observer is a separate anonymous object, so its subscription can be registered and
     * unregistered apart from the Application itself; MAIN_ORDERED queues delivery on the main
     * thread after the post call returns.
     */
    private val loginEventObserver = object : Any() {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: SignedInEvent) {
            // A signed-out foreground load skipped the connection and the config fetch, so sign-in
            // performs both here.
            connectStomp()
            firmwareManager.fetchConfig()
        }
    }

    private val logoutEventObserver = object : Any() {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: LogoutEvent) {
            // Runs off the main thread because the DAO deletes are blocking work; local data is
            // wiped before the socket and network listener are torn down.
            CoroutineScope(Dispatchers.Default).launch {
                clearDatabase()
                stopRealtimeServices()
                networkStateChangeListener.unregister()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(FileLoggingTree(this))
        // Relies on workerFactory already being injected at this point, so the workers WorkManager
        // creates can receive their dependencies.
        WorkManager.initialize(
            this,
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()
        )
        AppseeTracker.start()
        Diagnostics.initOnce(this)
        AnalyticsTracker.instance.init(this)
        initClyngDomainId()
        initEmojiFontRequest()
        NotificationBuilders.createChannels(this)
        MapHelper.INSTANCE.initMapbox(this)
        NotificationPermission.getInstance(this).addPermissionChangedListener(this)

        // Beacon scanning starts only for a signed-in user; onAppForeground applies the same check
        // again.
        if (authManager.isLoggedIn()) {
            BeaconManager.getInstance(this).start()
        }
    }

    private fun initClyngDomainId() {
        // Writes the default only when no value is stored or the stored value is empty, so an
        // existing value is never overwritten.
        if (TextUtils.isEmpty(Prefs.getString(get(), "clyngDomainId", null))) {
            Prefs.putString(
                get(),
                "clyngDomainId",
                "YOUR_CLYNG_DOMAIN_ID"
            )
        }
    }

    private fun initEmojiFontRequest() {
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.melmeno_com_google_android_gms_fonts_certs
        )
        // Initialises EmojiCompat with a downloadable font; the certificate array is used to
        // verify the font provider.
        androidx.emoji2.text.EmojiCompat.init(androidx.emoji2.text.FontRequestEmojiCompatConfig(this, fontRequest))
    }

    override fun onAppForeground() {
        // Observers are registered after loadData starts, so a SignedInEvent posted before
        // registration is not delivered to them.
        if (authManager.isLoggedIn()) {
            BeaconManager.getInstance(this).start()
        }
        loadData()
        eventBus.register(loginEventObserver)
        eventBus.register(logoutEventObserver)
        isInForeground = true
    }

    override fun onAppBackground() {
        // Stops the watchers and disconnects, then drops the network callback so a network change
        // cannot reconnect while in the background.
        stopRealtimeServices()
        networkStateChangeListener.unregister()
        eventBus.unregister(loginEventObserver)
        eventBus.unregister(logoutEventObserver)
        isInForeground = false
    }

    // Loads the signed-in user's profile, then connects the realtime services
    private fun loadData() {
        // Cancels any earlier profile load so repeated foregrounding never runs two at once;
        // before the first launch, the SupervisorJob placeholder makes this cancel harmless.
        loadDataJob.cancel()
        if (!authManager.isLoggedIn()) {
            ZendeskSupport.initAnonymous(this)
            return
        }

        // If the result is anything other than Success, nothing is connected and no config is
        // fetched.
        loadDataJob = coroutineScope.launch(dispatchers.computation) {
            val result = userRepository.getUser()
            if (result is ApiResult.Success) {
                firmwareManager.fetchConfig()
                AnalyticsHelper.logEvent(result.value.email)
                ZendeskSupport.init(this@MelmenoApplication, result.value)
                connectStomp()
            }
        }
    }

    private fun connectStomp() {
        // The first lambda starts all three watchers and posts CONNECTED; the second posts
        // CONNECTION_ERROR; the trailing lambda is empty.
        stompConnection.connect({
            startListeningOnSocketErrors()
            startListeningOnConversations()
            startListeningOnNetworkChanges()
            eventBus.post(ConnectionState(ConnectionType.CONNECTED))
        }, {
            eventBus.post(ConnectionState(ConnectionType.CONNECTION_ERROR))
        }) { }
    }

    private fun startListeningOnConversations(): Job {
        // Uses a new scope for each call, not tied to any lifecycle, so observation ends only
        // through stopObserving.
        return CoroutineScope(Dispatchers.Default).launch {
            conversationsWatcher.observeConversations({
                eventBus.post(ConversationHolder(it))
                // A sticky PetSelection is posted only when typeId is non-null; sticky delivery
                // means later subscribers still receive the latest one.
                val user = it.typeId
                    if (user != null) {
                        eventBus.postSticky(
                            PetSelection(
                                user,
                                it.isUnread
                            )
                        )
                    }
            }, {}
            )
        }
    }

    private fun startListeningOnNetworkChanges() {
        // Any network callback triggers connectStomp again for a signed-in user, and each
        // successful connect starts a fresh set of watchers.
        networkStateChangeListener.register({
            if (authManager.isLoggedIn()) {
                connectStomp()
            }
        }) {}
    }

    private fun startListeningOnSocketErrors(): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            socketErrorWatcher.watchErrors({
            }, {
                // Ignore
            })
        }
    }

    private fun stopRealtimeServices() {
        // Watchers are stopped before the connection is closed.
        conversationsWatcher.stopObserving()
        socketErrorWatcher.stopWatching()
        stompConnection.disconnect()
    }

    private suspend fun clearDatabase() {
        // Deletes run in order, so an exception stops the remaining deletions.
        withContext(Dispatchers.Default) {
            petDao.deleteAll()
            walksDao.deleteAll()
            notificationsDao.deleteAll()
            messagingDao.deleteAllConversations()
            messagingDao.deleteAllMessages()
        }
    }

    override fun injectorSource(): AndroidInjector<MelmenoApplication> {
        // Builds the Dagger component with this Application as its seed instance.
        return DaggerAppComponent.factory().create(this)
    }

    /**
     * Property initialisers run during construction, so both values exist before any lifecycle
     * callback calls loadData.
     */
    private var loadDataJob: Job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
}
