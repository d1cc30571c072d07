package app.di

import android.content.SharedPreferences
import app.auth.AuthManager
import app.core2.CoroutineDispatchers
import app.core2.InstallIdProvider
import app.mobile.data.MobileRepository
import com.bralator.melmeno.mobile.dto.PlatformType
import com.bralator.melmeno.mobile.dto.RegisterDeviceDto
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FcmRepository(
	private val mobileRepository: MobileRepository,
	private val coroutineDispatchers: CoroutineDispatchers,
	private val appUuidHolder: InstallIdProvider,
	private val authManager: AuthManager, // To check if the user is logged in
	private val prefs: Provider<SharedPreferences>
) {
	
	/**
	 * The token is stored even when logged out, so getStoredToken still returns it. Only logged-in
	 * users are registered with the server.
	 */
	fun saveToken(token: String) {
		// Save the token locally
		prefs.get().edit().apply {
			putString("fcm_token", token)
			apply()
		}
		
		// Register the device if the user is logged in
		if (authManager.isLoggedIn()) {
			registerDeviceWithNewToken(token)
		}
	}
	
	fun getStoredToken(): String? {
		return prefs.get().getString("fcm_token", null)
	}
	
	private fun registerDeviceWithNewToken(token: String): Job {
		// Register the device token with the server via MobileRepository
		return CoroutineScope(Dispatchers.IO).launch {
			mobileRepository.registerDevice(
				RegisterDeviceDto(
					appUuidHolder.getInstallId(), // Unique installation ID for the device
					token, // The new FCM token
					"en_US", // Locale
					PlatformType.ANDROID // Platform type (Android)
				)
			)
		}
	}
}
