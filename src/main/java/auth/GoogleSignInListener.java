package auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** The Google account that the walk's fitness data runs under is known (signed in). */
public interface GoogleSignInListener {
    void onGoogleSignIn(GoogleSignInAccount account);
}
