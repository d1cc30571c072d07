/*
 * Attaches an access token to HTTPS requests, using the stored token or refreshing one when none
 * is stored. If the response is a 401 whose error body carries code 4, that response is closed,
 * the token is refreshed and the request is sent once more. A refresh that fails or throws signs
 * the user out and aborts the call with a wrapped exception.
 */
package auth

import app.auth.AuthManager
import app.core.ApiResult
import app.core.WrappedInterruptedException
import app.error.ApiException
import com.bralator.melmeno.backend.dto.ErrorResponseDto
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter

class AccessTokenInterceptor(
    private val tokenRepository: TokenRepository,
    private val tokenRefresher: TokenRefresher,
    private val authManager: Provider<AuthManager>,
    private val errorResponseConverter: Converter<ResponseBody, ErrorResponseDto?>
) : TokenInterceptor() {

    /**
     * Blocks the calling thread until the refresh finishes. The failure path also blocks on
     * sign-out before throwing, so callers only ever receive a token from a successful refresh.
     */
    private fun refreshAccessToken(): AccessToken {
        val result = try {
            tokenRefresher.refreshTokensObservable.blockingGet()
        } catch (e: Exception) {
            // A failed refresh call is treated as an unauthorized response
            ApiResult.Failure(ApiException(401, "", 1, ""))
        }
        return when (result) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                val exception = result.exception
                runBlocking { authManager.get().signOut() }
                throw WrappedInterruptedException(exception)
            }
        }
    }

    private fun isTokenExpired(response: Response): Boolean {
        // A 401 only means an expired token when the error body carries error code 4.
        if (response.code != 401) return false

        // Peeking reads up to 8192 bytes without consuming the body, so the caller can still read
        // the response if it is returned unchanged.
        val body = response.peekBody(8192L)
        return try {
            val error = errorResponseConverter.convert(body)
            error?.errorCode == 4
        } catch (e: Exception) {
            // An unparseable error body is not treated as a token expiration, so the request is not retried.
            false
        }
    }

    override fun interceptAuthorized(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.isHttps) {
            throw SecurityException(
                "Sending access token over an unencrypted connection is prohibited! URL: ${request.url}"
            )
        }

        var accessToken = (tokenRepository.getAccessToken() ?: refreshAccessToken()).toString()

        var response = chain.proceed(withAuthorization(request, accessToken))

        // There is only one retry, so a second 401 is returned to the caller as it is.
        if (isTokenExpired(response)) {
            response.close()
            accessToken = refreshAccessToken().toString()

            response = chain.proceed(withAuthorization(request, accessToken))
        }

        return response
    }
}
