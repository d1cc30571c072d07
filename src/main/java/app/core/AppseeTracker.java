/*
 * Starts the Appsee session-recording library at most once per process and forwards named events
 * to it. start guards with a volatile flag plus a lock on the class, registers the listener, and
 * then starts the library. logEvent passes events straight through and does not check whether
 * start has run.
 */
package app.core;

public class AppseeTracker {
    private static volatile boolean started;
    private static final com.appsee.AppseeListener listener = new com.appsee.AppseeListener() {
        @Override // com.appsee.AppseeListener
        public void onAppseeSessionStarting(com.appsee.AppseeSessionStartingInfo failure) {
            // Each time a session is about to begin, asks Appsee to generate a third-party id
            // under a fixed name.
            com.appsee.Appsee.generate3rdPartyId("Crashlytics", false);
        }

        @Override // com.appsee.AppseeListener
        public void onAppseeScreenDetected(com.appsee.AppseeScreenDetectedInfo event) {
        }

        @Override // com.appsee.AppseeListener
        public void onAppseeSessionStarted(com.appsee.AppseeSessionStartedInfo session) {
        }

        @Override // com.appsee.AppseeListener
        public void onAppseeSessionEnding(com.appsee.AppseeSessionEndingInfo state) {
        }

        @Override // com.appsee.AppseeListener
        public void onAppseeSessionEnded(com.appsee.AppseeSessionEndedInfo report) {
        }
    };

    public static void start() {
        // Fast path: after the first start, callers return without taking the lock.
        if (started) {
            return;
        }
        synchronized (AppseeTracker.class) {
            // Checked again inside the lock so that two threads which both passed the first test
            // start the library only once.
            if (!started) {
                started = true;
                com.appsee.Appsee.setDebugToLogcat(false);
                // The listener is added before start so it is already in place when the first
                // session begins.
                com.appsee.Appsee.addAppseeListener(listener);
                com.appsee.Appsee.start("YOUR_APPSEE_API_KEY");
            }
        }
    }

    public static void logEvent(String event) {
        com.appsee.Appsee.addEvent(event);
    }
}
