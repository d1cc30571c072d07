// Stand-in of the Appsee SDK (com.appsee, not served by any registry) for app.core.AppseeTracker.
// Session recording is an outside analytics service: it accepts the calls and does nothing.
package com.appsee;

public final class Appsee {
    private Appsee() {
    }

    public static void setDebugToLogcat(boolean enabled) {
    }

    public static void addAppseeListener(AppseeListener listener) {
    }

    public static void start(String apiKey) {
    }

    public static void addEvent(String name) {
    }

    public static String generate3rdPartyId(String systemName, boolean isPersistent) {
        return null;
    }
}
