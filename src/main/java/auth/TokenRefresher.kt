package auth

import api.ErrorResponseMapper
import app.core.ApiResult
import app.core.ErrorMappingKt.mapError
import app.error.ApiException
import app.network.api2.AuthApi
import com.auth0.android.jwt.JWT
import com.bralator.melmeno.auth.dto.RefreshTokenSubmitDto
import io.reactivex.Single
import javax.inject.Provider

/**
 * Trades the stored refresh token for a new pair (POST /user/api/auth/v2/refresh), stores it and
 * hands on the new access token. Without a refresh token, or when the backend refuses it, the
 * result is a Failure with an ApiException of error code 1 (refresh token invalid).
 */
class TokenRefresher(
    private val authApi: Provider<AuthApi>,
    private val tokenRepository: TokenRepository,
    private val errorResponseMapper: ErrorResponseMapper
) {

    /** One refresh at a time: a refresh token is good for one use only. */
    val refreshTokensObservable: Single<ApiResult<JWT>>
        get() = Single.fromCallable { synchronized(this) { refresh() } }

    private fun refresh(): ApiResult<JWT> {
        val refreshToken = tokenRepository.refreshToken ?: return ApiResult.Failure(ApiException(401, "No session", 1, ""))
        // A call that got no answer (maintenance, an outdated version, no network) fails as the app's other calls do (mapError)
        val response = try {
            authApi.get().refreshToken(RefreshTokenSubmitDto(refreshToken.toString())).blockingGet()
        } catch (e: RuntimeException) {
            return mapError(e.cause ?: throw e).blockingGet()
        }
        if (!response.isSuccessful) return errorResponseMapper.toErrorResult(response)
        val body = response.body() ?: return ApiResult.Failure(IllegalStateException("Empty refresh answer"))
        val access = JWT(body.token.accessToken)
        // A sign-out (or a new sign-in) while the call ran ended this session: its answer must not sign the user in again.
        synchronized(tokenRepository) {
            if (tokenRepository.refreshToken?.toString() != refreshToken.toString())
                return tokenRepository.getAccessToken()?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ApiException(401, "No session", 1, ""))
            tokenRepository.updateTokens(JWT(body.token.refreshToken), access)
        }
        return ApiResult.Success(access)
    }
}
