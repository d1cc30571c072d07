/*
 * Manages account authentication with the backend and the local effects of being signed in or out.
 * Each sign-in path (password, sign-up, Facebook, Apple) sends its request through
 * BackendRequestHandler and stores the returned tokens and user with saveSession. It then
 * registers the device for push and starts beacon listening on the UI dispatcher. signOut reverses
 * this: it unregisters the device, stops beacons, clears tokens, posts SignedOutEvent, cancels
 * authenticated calls and clears the local repository data. Two AtomicBoolean flags stop sign-in
 * attempts from overlapping and stop sign-out from running twice at once, and isLoggedIn decides
 * whether sign-out has anything to do.
 */
package app.auth

import android.content.Context
import api.BackendRequestHandler
import api.ErrorResponseMapper
import app.beacon3.BeaconManager
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.core2.InstallIdProvider
import app.di.FcmRepository
import app.event.FeatureStore
import app.invites.data.GuardiansRepository
import app.mobile.data.MobileRepository
import app.network.api2.AuthApi
import app.network.api2.UserApi
import app.pet.data.PetRepository
import app.poi.filter.PoiRepository
import app.session.SessionUtils
import app.social2.SocialRepository
import app.user.UserRepository
import auth.TokenRepository
import com.bralator.melmeno.analytics.AnalyticsHelper
import com.bralator.melmeno.auth.dto.CodeAndPasswordDto
import com.bralator.melmeno.auth.dto.EmailDto
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.auth.dto.PasswordChangeDto
import com.bralator.melmeno.auth.dto.UserDto
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto
import com.bralator.melmeno.mobile.dto.PlatformType
import com.bralator.melmeno.mobile.dto.RegisterDeviceDto
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.greenrobot.eventbus.EventBus
import dagger.Lazy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Most dependencies are wrapped in dagger Lazy, so each API or repository is created only on its
 * first get(). Several of them are reached only from signOut.
 */
class AuthManager(
    private val dispatchers: CoroutineDispatchers,
    private val httpClientWithAccessToken: OkHttpClient,
    private val authRestService: Lazy<AuthApi>,
    private val userRestService: Lazy<UserApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val tokenRepo: TokenRepository,
    private val userRepo: Lazy<UserRepository>,
    private val mobileRepo: Lazy<MobileRepository>,
    private val poiRepo: Lazy<PoiRepository>,
    private val eventBus: EventBus,
    private val appUuidHolder: InstallIdProvider,
    private val fcmRepository: Lazy<FcmRepository>,
    private val guardiansRepository: Lazy<GuardiansRepository>,
    private val petRepository: Lazy<PetRepository>,
    private val socialRepository: Lazy<SocialRepository>,
    private val backendResponseHandler: ErrorResponseMapper,
    private val premiumFeatureManager: FeatureStore,
    private val backendRetrofit: Lazy<Retrofit>,
    private val backendHttpClient: Lazy<OkHttpClient>,
    private val appContext: Context,
) {

    /**
     * Shared by signIn, signUp, signUpOrSignIn and authByApple, so only one of the four can pass
     * its compareAndSet at a time. A second caller does not wait; it gets a Failure carrying
     * IllegalStateException at once.
     */
    private val signInInProgress: AtomicBoolean = AtomicBoolean(false)
    /**
     * Guards signOut only; a concurrent second call returns immediately, before the first call has
     * finished its cleanup.
     */
    private val signOutInProgress: AtomicBoolean = AtomicBoolean(false)

    /**
     * Enables notifications by starting the BeaconManager's beacon listening.
     */
    private fun enableNotifications() {
        // Start is skipped when the service is already bound, so calling this again after a
        // successful sign-in does not start listening twice.
        val beaconManager: BeaconManager = BeaconManager.getInstance(appContext)
        if (!beaconManager.isServiceBound) {
            beaconManager.start()
        }
    }

    /**
     * Mirrors enableNotifications: stop runs only when the service is bound, so signing out when
     * beacons were never started does nothing here.
     */
    private fun disableNotifications() {
        val beaconManager: BeaconManager = BeaconManager.getInstance(appContext)
        if (beaconManager.isServiceBound) {
            beaconManager.stop()
        }
    }

    /**
     * Pairs the install id with the FCM token already stored on the device; the locale is always
     * sent as "en_US", whatever the device settings.
     */
    private fun createRegisterDeviceDto(): RegisterDeviceDto = RegisterDeviceDto(
        deviceId = appUuidHolder.installId,
        deviceToken = fcmRepository.get().getStoredToken(),
        locale = "en_US",
        platformType = PlatformType.ANDROID
    )

    /**
     * Handles post-login/signup actions: stores the tokens and the user info.
     */
    private fun saveSession(dto: UserDto): ApiResult<UserInfoDto> {
        // Each string is parsed as a JWT before storing, so a malformed token throws here. Nothing
        // is saved, and the exception leaves the sign-in call after its finally block resets the
        // flag.
        tokenRepo.storeTokens(
            JWT(dto.token.refreshToken),
            JWT(dto.token.accessToken)
        )

        userRepo.get().setUserInfo(dto.user)
        // The event logged is the user's email address.
        AnalyticsHelper.logEvent(dto.user.email)
        return ApiResult.Success(dto.user)
    }

    /**
     * Unlike saveSession, this calls updateTokens rather than storeTokens, logs no analytics and
     * returns nothing. It is for callers that already hold a UserDto.
     */
    fun persistSession(userDto: UserDto) {
        tokenRepo.updateTokens(
            JWT(userDto.token.refreshToken),
            JWT(userDto.token.accessToken)
        )
        userRepo.get().setUserInfo(userDto.user)
    }

    /**
     * Runs on the computation dispatcher, and BackendRequestHandler turns the call into an
     * ApiResult; no session state is read or changed.
     */
    suspend fun requestPasswordReset(dto: EmailDto): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            authRestService.get().requestPasswordReset(dto)
        }
    }

    suspend fun resetPasswordWithCode(dto: CodeAndPasswordDto): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            authRestService.get().resetPasswordWithCode(dto)
        }
    }

    suspend fun signIn(dto: LocalLoginAuthenticationDto): ApiResult<UserInfoDto> = withContext(dispatchers.computation) {
        // Atomically claims the shared flag; false means another sign-in or sign-up is still
        // running.
        if (!signInInProgress.compareAndSet(false, true)) {
            return@withContext ApiResult.Failure(IllegalStateException("Sign in/up already in progress"))
        }
        try {
            val result = backendRequestHandler.request {
                authRestService.get().signIn(dto)
            }
            when (result) {
                is ApiResult.Failure -> result
                is ApiResult.Success -> {
                    // The session is stored before device registration. If registration fails,
                    // isLoggedIn is already true, so the signOut below does real cleanup instead
                    // of returning early.
                    val saved = saveSession(result.data)
                    val registerDeviceResult = mobileRepo.get().registerDevice(createRegisterDeviceDto())
                    when (registerDeviceResult) {
                        is ApiResult.Success -> {
                            // BeaconManager is driven from the UI dispatcher; the result then
                            // returns to the computation context.
                            withContext(dispatchers.ui) { enableNotifications() }
                            saved
                        }
                        is ApiResult.Failure -> {
                            // Device registration failed: drop the session again
                            signOut()
                            // The caller gets the registration Failure even though the backend
                            // accepted the credentials. For example, a valid login followed by a
                            // failed registerDevice ends logged out with a Failure.
                            registerDeviceResult
                        }
                    }
                }
            }
        } finally {
            // Runs on success, on failure and on exceptions, so a crash inside saveSession does
            // not block later sign-ins.
            signInInProgress.set(false)
        }
    }

    /**
     * NonCancellable lets the cleanup finish even if the calling coroutine is cancelled partway,
     * for example when a screen scope closes mid sign-out.
     */
    suspend fun signOut() = withContext(NonCancellable) {
        if (isLoggedIn().not()) {
            return@withContext
        }
        if (signOutInProgress.compareAndSet(false, true).not()) {
            return@withContext
        }
        try {
            // Runs while the tokens are still stored and before any local data is cleared.
            mobileRepo.get().unregisterNotification(appUuidHolder.installId)
            withContext(dispatchers.ui) { disableNotifications() }
            tokenRepo.clearTokens()
            // Posted after clearTokens, so subscribers that call isLoggedIn already see false.
            eventBus.post(SignedOutEvent())
            // Cancels every queued and running call on the access-token client, so no request
            // already under way completes and feeds data back into the caches cleared below.
            httpClientWithAccessToken.dispatcher.cancelAll()
            userRepo.get().clearSession()
            poiRepo.get().clearCache()
            guardiansRepository.get().clearLocalData()
            mobileRepo.get().clearLocalData()
            petRepository.get().clearCachedPets()
            socialRepository.get().clearLocalData()
            premiumFeatureManager.clear()
            SessionUtils.disconnectRealtime()
        } finally {
            // Resets even if a step throws, but any clear steps after the throwing one are skipped
            // for that run.
            signOutInProgress.set(false)
        }
    }

    suspend fun signUp(dto: LocalSignUpDto): ApiResult<UserInfoDto> = withContext(dispatchers.computation) {
        if (!signInInProgress.compareAndSet(false, true)) {
            return@withContext ApiResult.Failure(IllegalStateException("Sign in/up already in progress"))
        }
        try {
            val result = backendRequestHandler.request {
                authRestService.get().signUp(dto)
            }
            when (result) {
                is ApiResult.Failure -> result
                is ApiResult.Success -> {
                    val saved = saveSession(result.data)
                    // Here the registration result is not checked: sign-up returns the saved user
                    // and starts notifications whether or not registration succeeded.
                    mobileRepo.get().registerDevice(createRegisterDeviceDto())
                    withContext(dispatchers.ui) { enableNotifications() }
                    saved
                }
            }
        } finally {
            signInInProgress.set(false)
        }
    }

    /**
     * Same flow as signIn, including signOut when registration fails; only the backend endpoint
     * differs.
     */
    suspend fun signUpOrSignIn(dto: FacebookAuthenticationDto): ApiResult<UserInfoDto> =
        withContext(dispatchers.computation) {
            if (!signInInProgress.compareAndSet(false, true)) {
                return@withContext ApiResult.Failure(IllegalStateException("Sign in/up already in progress"))
            }
            try {
                val result = backendRequestHandler.request {
                    authRestService.get().signInWithFacebook(dto)
                }
                when (result) {
                    is ApiResult.Failure -> result
                    is ApiResult.Success -> {
                        val saved = saveSession(result.data)
                        val registerDeviceResult = mobileRepo.get().registerDevice(createRegisterDeviceDto())
                        when (registerDeviceResult) {
                            is ApiResult.Success -> {
                                withContext(dispatchers.ui) { enableNotifications() }
                                saved
                            }
                            is ApiResult.Failure -> {
                                // Device registration failed: drop the session again
                                signOut()
                                registerDeviceResult
                            }
                        }
                    }
                }
            } finally {
                signInInProgress.set(false)
            }
        }

    /**
     * Runs on the io dispatcher rather than computation; otherwise it follows signIn step for
     * step.
     */
    suspend fun authByApple(dto: ConfirmAppleDataDto): ApiResult<UserInfoDto> = withContext(dispatchers.io) {
        if (!signInInProgress.compareAndSet(false, true)) {
            return@withContext ApiResult.Failure(IllegalStateException("Sign in/up already in progress"))
        }
        try {
            val result = backendRequestHandler.request {
                authRestService.get().confirmAppleData(dto)
            }
            when (result) {
                is ApiResult.Failure -> result
                is ApiResult.Success -> {
                    val saved = saveSession(result.data)
                    val registerDeviceResult = mobileRepo.get().registerDevice(createRegisterDeviceDto())
                    when (registerDeviceResult) {
                        is ApiResult.Success -> {
                            withContext(dispatchers.ui) { enableNotifications() }
                            saved
                        }
                        is ApiResult.Failure -> {
                            // Device registration failed: drop the session again
                            signOut()
                            registerDeviceResult
                        }
                    }
                }
            }
        } finally {
            signInInProgress.set(false)
        }
    }

    /**
     * Returns the user info from the backend but does not pass it to userRepo or change the stored
     * tokens.
     */
    suspend fun changePassword(passwordChangeDto: PasswordChangeDto): ApiResult<UserInfoDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            userRestService.get().changePassword(passwordChangeDto)
        }
    }

    /**
     * Only the refresh token counts: a missing refresh token means logged out, even if an access
     * token is still stored.
     */
    fun isLoggedIn(): Boolean = tokenRepo.refreshToken != null
}
