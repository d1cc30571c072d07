package auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Base of the interceptors that sign requests with the session's bearer token. */
abstract class TokenInterceptor : Interceptor {

    final override fun intercept(chain: Interceptor.Chain): Response = interceptAuthorized(chain)

    abstract fun interceptAuthorized(chain: Interceptor.Chain): Response

    protected fun withAuthorization(request: Request, token: String): Request =
        request.newBuilder().header("Authorization", TokenRepository.bearer(token)).build()
}
