package app.core;

public class AppseeTracker {
    private static volatile boolean started;
    private static final g4.a_2 listener = new g4.a_2() {
        @Override // g4.a_2
        public void e(g4.f_2 failure) {
            com.appsee.a_2.b("Crashlytics", false);
        }

        @Override // g4.a_2
        public void a(g4.b_2 event) {
        }

        @Override // g4.a_2
        public void b(g4.e_2 session) {
        }

        @Override // g4.a_2
        public void c(g4.d_2 state) {
        }

        @Override // g4.a_2
        public void d(g4.c_2 report) {
        }
    };

    /**
     * Double-checked start: the volatile flag skips locking after the first call. The flag is set
     * before the setup calls, so a failing setup is never retried.
     */
    public static void start() {
        if (started) {
            return;
        }
        synchronized (AppseeTracker.class) {
            if (!started) {
                started = true;
                com.appsee.a_2.c(false);
                com.appsee.a_2.a(listener);
                com.appsee.a_2.e("YOUR_APPSEE_API_KEY");
            }
        }
    }

    public static void logEvent(String event) {
        com.appsee.a_2.d(event);
    }
}
