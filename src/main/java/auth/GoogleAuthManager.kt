package auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions

/** The Google account that the walk's fitness calls run under. */
class GoogleAuthManager(private val context: Context) {

    /** The signed-in account for these options, or Google Sign-In's default account when none is. */
    fun getAccount(options: FitnessOptions): GoogleSignInAccount = GoogleSignIn.getAccountForExtension(context, options)
}
