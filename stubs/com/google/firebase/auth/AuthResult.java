// Stand-in of firebase-auth's sign-in result (firebase-auth is not served here) for
// com.bralator.melmeno.login_register.external_auth.ExternalServicesAuthViewModelImpl. Sign-in
// services are not rebuilt: nothing here produces a result.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
