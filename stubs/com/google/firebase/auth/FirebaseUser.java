// Stand-in of firebase-auth's user (not served here) for ExternalServicesAuthViewModelImpl.
package com.google.firebase.auth;

import java.util.List;

public interface FirebaseUser {
    List<? extends UserInfo> getProviderData();
}
