package com.bralator.melmeno;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * The process identity a device gives the app: its package manager names the process of an app
 * that names none after the package, so applicationInfo.processName equals the running process's
 * name (Robolectric leaves it null from SDK 28 on, and WorkManager's default-process check then
 * ignores all work). Set before the application is attached, so before it enqueues anything.
 * Registered in robolectric.properties, for the tests and AppLauncher alike.
 */
@Implements(Application.class)
public class ProcessIdentity extends ShadowApplication {
    @Override
    public void callAttach(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info.processName == null) {
            info.processName = info.packageName;
        }
        super.callAttach(context);
    }
}
