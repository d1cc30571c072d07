/*
 * resetSessionState initializes the Facebook SDK with the application context, and
 * disconnectRealtime logs the current user out through the Facebook LoginManager.
 */
package app.session;

import base.AppContext;

import com.facebook.login.LoginManager;

import com.facebook.FacebookSdk;

public class SessionUtils {


    public static void resetSessionState() {
        FacebookSdk.sdkInitialize(AppContext.get());
    }


    public static void disconnectRealtime() {
        LoginManager.getInstance().logOut();
    }

}
