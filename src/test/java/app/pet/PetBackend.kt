package app.pet

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import analytics.AnalyticsModule
import analytics.AnalyticsRepository
import analytics.AnalyticsRepositoryFactory
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.auth.AuthManager
import app.backupprefs.NoBackupPreferences
import app.config.ConfigRemoteDataSource
import app.config.ConfigRepository
import app.config.rest.ConfigMobileTokenRestService
import app.config.rest.ConfigRestService
import app.core2.CoroutineDispatchers
import app.core2.InstallIdProvider
import app.event.DefaultFeatureStore
import app.event.FeatureStore
import app.network.NetworkModule
import app.network.api2.AuthApi
import app.network.api2.UserApi
import app.pet.data.PetInteractorFactory
import app.pet.data.PetLocalDataSourceFactory
import app.pet.data.PetRepository
import app.pet.data.PetRepositoryFactory
import app.ralbevia.di.RalbeViaNetworkModule
import app.user.UserPreferences
import app.user.UserRemoteDataSource
import app.user.UserRepository
import auth.TokenRepository
import backend.BackendServer
import com.auth0.android.jwt.JWT
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network3.ConnectivityStateProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowLooper

/**
 * Test helper: the backend stand-in with one signed-up user, and the app's pet data chain (its
 * network module, Retrofit services, remote and local data sources, repository) built by the
 * app's own modules and factories against it.
 */
class PetBackend(private val context: Context) : AutoCloseable {
    val server: BackendServer = BackendServer.start()
    private val plain = NetworkModule().provideRetrofit()
    private val tokens = TokenRepository { context.getSharedPreferences("tokens", Context.MODE_PRIVATE) }
    private val client: OkHttpClient
    val requestHandler: BackendRequestHandler
    val repository: PetRepository
    val analytics: AnalyticsRepository
    val authManager: AuthManager
    val users: UserRepository
    val features: FeatureStore
    val config: ConfigRepository
    val retrofit: retrofit2.Retrofit

    init {
        val user = runBlocking { plain.create(AuthApi::class.java).signUp(LocalSignUpDto("kim@example.org", "Kim Park", "secret")).body()!! }
        tokens.storeTokens(JWT(user.token.refreshToken), JWT(user.token.accessToken))
        client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${tokens.getAccessToken()}").build())
        }.build()
        retrofit = plain.newBuilder().client(client).build()
        val errors = ErrorResponseMapper(NetworkModule().provideErrorConverter(retrofit))
        requestHandler = BackendRequestHandler(errors)
        val network = RalbeViaNetworkModule()
        val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)
        val database = MelmenoDatabase.getDatabase(context)
        lateinit var pets: PetRepository
        val eventBus = EventBus.getDefault()
        features = DefaultFeatureStore(eventBus)
        users = UserRepository(UserPreferences(context), UserRemoteDataSource({ retrofit.create(UserApi::class.java) }, dispatchers, requestHandler), features, dispatchers)
        authManager = AuthManager(
            dispatchers, client, { retrofit.create(AuthApi::class.java) }, { retrofit.create(UserApi::class.java) }, requestHandler, tokens,
            { error("unused") }, { error("unused") }, { error("unused") }, eventBus, InstallIdProvider(NoBackupPreferences(context)),
            { error("unused") }, { error("unused") }, { pets }, { error("unused") }, errors,
            features, { retrofit }, { client }, context
        )
        val remote = PetRepositoryFactory.newInstance(
            { network.providePetApi(retrofit) }, { network.provideRalbeViaApi(retrofit) }, { dispatchers }, { requestHandler }, { authManager })
        val local = PetLocalDataSourceFactory.newInstance(
            { network.providePetPreferences(context) }, { network.provideRalbeViaPreferences(context) }, { database })
        val connectivity = ConnectivityStateProvider(context.getSystemService(ConnectivityManager::class.java))
        pets = PetInteractorFactory.newInstance({ remote }, { local }, { database.medicalCategoryDao }, { connectivity })
        repository = pets
        config = ConfigRepository(ConfigRemoteDataSource({ retrofit.create(ConfigRestService::class.java) },
            { plain.create(ConfigMobileTokenRestService::class.java) }, requestHandler, dispatchers, authManager))
        val module = AnalyticsModule()
        analytics = AnalyticsRepository(module.provideAnalyticsTracker(), AnalyticsRepositoryFactory.newInstance(
            { module.provideAnalyticsApi(retrofit) }, { module.provideEventLogApi(plain) }, { authManager }, { requestHandler }, { dispatchers }))
    }

    /**
     * The app's MelmenoApplication on the test's context (the add-pet flow words its errors with it).
     * Until the manifest names it and the component injects it, it is not Robolectric's application.
     */
    val application: MelmenoApplication by lazy {
        MelmenoApplication().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, context)
        }
    }

    /** A photo uploaded as the add-pet flow uploads one (the pet screens show a pet's photo and expect one). */
    fun photo(): String = runBlocking(Dispatchers.IO) {
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()).toRequestBody("image/png".toMediaType())
        retrofit.create(image.api.ImageApi::class.java).uploadImage(MultipartBody.Part.createFormData("file", "pet.png", png)).body()!!.resourceId
    }

    override fun close() = server.stop()

    companion object {
        /**
         * Observes [data], runs [action], then runs the main looper until [data] gets a value (the
         * view models' events reach only observers that were there before them).
         */
        fun <T> await(data: LiveData<T>, timeoutMillis: Long = 30_000, action: () -> Unit = {}): T {
            var value: T? = null
            data.observeForever { value = it }
            action()
            val end = System.currentTimeMillis() + timeoutMillis
            while (value == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            return value ?: throw AssertionError("no value within $timeoutMillis ms")
        }
    }
}
