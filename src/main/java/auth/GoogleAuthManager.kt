package auth

import android.app.Activity
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions

/** The Google account that the walk's fitness calls run under. */
class GoogleAuthManager(private val context: Context) {

    /** The signed-in account for these options, or Google Sign-In's default account when none is. */
    fun getAccount(options: FitnessOptions): GoogleSignInAccount = GoogleSignIn.getAccountForExtension(context, options)

    private var listener: GoogleSignInListener? = null

    fun setListener(listener: GoogleSignInListener) {
        this.listener = listener
    }

    /**
     * Hands the account on when it already holds the options. Google's sign-in itself is a sign-in service and
     * is not rebuilt here: without such an account nothing is signed in and nothing is reported.
     */
    fun signIn(activity: Activity, options: FitnessOptions) {
        val account = getAccount(options)
        if (GoogleSignIn.hasPermissions(account, options)) listener?.onGoogleSignIn(account)
    }
}
