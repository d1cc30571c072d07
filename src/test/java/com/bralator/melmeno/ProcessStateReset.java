package com.bralator.melmeno;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric creates a new MelmenoApplication for every test in one JVM, where a device starts a
 * new process. MelmenoApplication.onCreate initializes WorkManager, which may happen once a
 * process: before each application is created, WorkManager's process-wide instance is cleared,
 * and so is the beacon scanner's (app.beacon3.BeaconManager, with the tags it has seen).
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
