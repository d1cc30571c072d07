/*
 * Answers hasActivityPermission by asking whether every permission in
 * Permissions.LocationActivityPermission is granted for the stored context.
 */
package app.walk;

import android.content.Context;

import app.core.Permissions;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPermissionChecker implements ActivityPermissionSource {
    private final Context context;

    public ActivityPermissionChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean hasActivityPermission() {
        return Permissions.LocationActivityPermission.INSTANCE.isAllGranted(this.context);
    }
}
