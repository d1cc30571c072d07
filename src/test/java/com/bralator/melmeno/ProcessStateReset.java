package com.bralator.melmeno;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates a new MelmenoApplication for every test in one JVM, where a device starts a
 * new process. MelmenoApplication.onCreate initializes WorkManager, which may happen once a
 * process: before each application is created, WorkManager's process-wide instance is cleared,
 * and so are the beacon scanner's (app.beacon3.BeaconManager, with the tags it has seen) and the
 * app's Room database (opened once a process, on the first test's data directory).
 */
public final class ProcessStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> workManager = Class.forName("androidx.work.impl.WorkManagerImpl");
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = workManager.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field beacons = Class.forName("app.beacon3.BeaconManager").getDeclaredField("instance");
            beacons.setAccessible(true);
            beacons.set(null, null);
            Field database = Class.forName("com.bralator.common.room.MelmenoDatabase").getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            resetStartState();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What a process keeps once the manifest's providers have started and the app has come to the
     * foreground: androidx.startup runs each initializer once, ProcessLifecycleOwner (one a
     * process, its field final) keeps its observers and state, FileProvider its paths (under the
     * first application's directories), and AltBeacon's manager stays bound by the scan (it takes
     * foreground-service scanning only unbound). Each is put back as a new process has it.
     */
    private static void resetStartState() throws ReflectiveOperationException {
        Field startup = Class.forName("androidx.startup.AppInitializer").getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        Field dispatcher = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized");
        dispatcher.setAccessible(true);
        ((AtomicBoolean) dispatcher.get(null)).set(false);
        Class<?> owner = Class.forName("androidx.lifecycle.ProcessLifecycleOwner");
        Object process = owner.getMethod("get").invoke(null);
        Object[][] fresh = {{"startedCounter", 0}, {"resumedCounter", 0}, {"pauseSent", true}, {"stopSent", true},
                {"registry", Class.forName("androidx.lifecycle.LifecycleRegistry")
                        .getConstructor(Class.forName("androidx.lifecycle.LifecycleOwner")).newInstance(process)}};
        for (Object[] value : fresh) {
            Field field = owner.getDeclaredField((String) value[0]);
            field.setAccessible(true);
            field.set(process, value[1]);
        }
        Field paths = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
        paths.setAccessible(true);
        paths.set(null, new HashMap<>());
        Field altBeacon = Class.forName("org.altbeacon.beacon.BeaconManager").getDeclaredField("sInstance");
        altBeacon.setAccessible(true);
        altBeacon.set(null, null);
    }
}
