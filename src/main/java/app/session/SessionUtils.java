package app.session;

import base.AppContext;

import social.platform.v_2;

import m4.f0_2;

public class SessionUtils {


    /**
     * Passes the application context from AppContext, so callers need none.
     */
    public static void resetSessionState() {
        f0_2.L(AppContext.get());
    }


    public static void disconnectRealtime() {
        v_2.i().n();
    }

}
