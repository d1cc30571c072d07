// Stand-in of firebase-auth's provider entry (not served here) for ExternalServicesAuthViewModelImpl.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();

    String getUid();

    String getEmail();

    String getDisplayName();
}
