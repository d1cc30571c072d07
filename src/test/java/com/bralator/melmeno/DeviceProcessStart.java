package com.bralator.melmeno;

import javax.inject.Inject;
import javax.inject.Named;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric's test environment (for every test and AppLauncher; META-INF/services names it),
 * starting the app as a device starts its process: each enabled {@code <provider>} of the manifest
 * is created after Application.attachBaseContext and before Application.onCreate (androidx.startup's
 * InitializationProvider starts ProcessLifecycleOwner, FacebookInitProvider the Facebook SDK).
 */
public final class DeviceProcessStart extends AndroidSandbox.TestEnvironmentSpec {
    public DeviceProcessStart() {
        super(Environment.class);
    }

    public static final class Environment extends AndroidTestEnvironment {
        @Inject
        public Environment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
            super(runtimeSdk, compileSdk, shadowProviders, plugins);
            setInstallContentProviders(true);
        }
    }
}
