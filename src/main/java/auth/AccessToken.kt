package auth

/** The access token AccessTokenInterceptor sends: the decoded JWT, whose toString() is the raw token. */
typealias AccessToken = com.auth0.android.jwt.JWT
