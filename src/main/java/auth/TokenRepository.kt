package auth

import android.content.SharedPreferences
import com.auth0.android.jwt.JWT
import javax.inject.Provider
import ua.naiksoftware.stomp.dto.StompHeader

/**
 * The session's token pair, kept in the "tokens" SharedPreferences (di.network.NetworkModule). A
 * stored refresh token is what makes the user count as signed in (AuthManager.isLoggedIn).
 */
class TokenRepository(private val prefs: Provider<SharedPreferences>) {

    val refreshToken: JWT?
        get() = read(REFRESH)

    fun getAccessToken(): JWT? = read(ACCESS)

    /** The header the STOMP CONNECT frame carries, from the stored access token. */
    val authorizationHeader: StompHeader
        get() = StompHeader(AUTHORIZATION, bearer(getAccessToken()?.toString() ?: ""))

    fun createAuthHeader(token: JWT): StompHeader = StompHeader(AUTHORIZATION, bearer(token.toString()))

    /** A new session: whatever an earlier one left is dropped first. */
    @Synchronized
    fun storeTokens(refreshToken: JWT, accessToken: JWT) {
        prefs.get().edit().clear().putString(REFRESH, refreshToken.toString()).putString(ACCESS, accessToken.toString()).commit()
    }

    /** The same session with a fresh pair (token refresh). */
    fun updateTokens(refreshToken: JWT, accessToken: JWT) {
        prefs.get().edit().putString(REFRESH, refreshToken.toString()).putString(ACCESS, accessToken.toString()).commit()
    }

    /** Under the lock TokenRefresher stores a refreshed pair with (as storeTokens), so a refresh that ends after it stores nothing. */
    @Synchronized
    fun clearTokens() {
        prefs.get().edit().remove(REFRESH).remove(ACCESS).commit()
    }

    private fun read(key: String): JWT? = prefs.get().getString(key, null)?.let { runCatching { JWT(it) }.getOrNull() }

    companion object {
        private const val REFRESH = "refresh_token"
        private const val ACCESS = "access_token"
        private const val AUTHORIZATION = "Authorization"

        fun bearer(token: String) = "Bearer $token"
    }
}
