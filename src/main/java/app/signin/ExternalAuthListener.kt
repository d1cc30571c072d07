package app.signin

import app.auth.AllowedDomain
import com.google.firebase.auth.AuthResult

/** Receives the outcome of an external (Apple) sign-in started by socialauth.SocialHelper. */
interface ExternalAuthListener {
    fun onAppleAuthResult(authResult: AuthResult?, domain: AllowedDomain?)
    fun onFailure(exception: Exception)
}
