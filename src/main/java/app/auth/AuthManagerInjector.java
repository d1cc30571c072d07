/*
 * Assigns an AuthManager to a BaseActivity's public authManager field.
 */
package app.auth;

public final class AuthManagerInjector {

    public static void injectAuthManager(BaseActivity baseActivity, AuthManager authManager) {
        baseActivity.authManager = authManager;
    }

}
