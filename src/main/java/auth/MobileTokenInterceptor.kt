package auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * For the mobile client (calls that also work signed out, such as config lookups by push token):
 * the access token goes along when there is one, and the request is sent as it is otherwise.
 */
class MobileTokenInterceptor(private val tokenRepository: TokenRepository) : TokenInterceptor() {

    override fun interceptAuthorized(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenRepository.getAccessToken() ?: return chain.proceed(request)
        return chain.proceed(withAuthorization(request, token.toString()))
    }
}
