/*
 * Produces the rows shown in the permissions center by reading the device's current permission and
 * setting states through the Permissions helpers and DimensionUtils. buildPermissionItems decides
 * which rows apply to the running SDK level and in what order. Each private create method loads
 * the row's title and description from resources, tags the row with a distinct PageState singleton
 * and records the granted state at that moment. Results are not cached, so calling
 * buildPermissionItems again is how fresh states are picked up.
 */
package permissions;

import android.content.Context;
import android.os.Build;

import com.bralator.melmeno.R;

import app.core.Permissions;

import app.location2.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds permission items for the permissions center.
 * Checks system permission states and creates appropriate UI items.
 */
public final class PermissionItemsBuilder {

    /**
     * Used both for resource strings and for the permission checks.
     */
    private final Context context;

    public PermissionItemsBuilder(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Builds the complete list of permission items based on device SDK version.
     */
    public final List<PermissionItem> buildPermissionItems() {
        // Row order follows insertion order here. For example on API 29 the list is Bluetooth,
        // physical activity, location services, privilege list (four rows); on API 31 or later all
        // six appear; below API 26 only Bluetooth and location services remain.
        List<PermissionItem> items = new ArrayList<>();

        // Always include Bluetooth
        items.add(createBluetoothItem());

        int sdkVersion = Build.VERSION.SDK_INT;

        // S+ (API 31): Nearby devices permission
        if (sdkVersion >= Build.VERSION_CODES.S) {
            items.add(createNearbyDevicesItem());
        }

        // Q+ (API 29): Physical activity permission
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            items.add(createPhysicalActivityItem());
        }

        // Always include location services
        items.add(createLocationServicesItem());

        // R+ (API 30): Background location permission
        if (sdkVersion >= Build.VERSION_CODES.R) {
            items.add(createBackgroundLocationItem());
        }

        // O+ (API 26): Privilege list
        if (sdkVersion >= Build.VERSION_CODES.O) {
            items.add(createPrivilegeListItem());
        }

        return items;
    }

    /**
     * Tagged PageState.Empty. PermissionViewHolder reports this tag through onPermissionSelected
     * when its resolve button is pressed, so the tag is how a listener tells the rows apart. Every
     * create method follows this pattern, and a null from getString would throw at the not-null
     * check.
     */
    private PermissionItem createPhysicalActivityItem() {
        PageState.Empty type = PageState.Empty.INSTANCE;
        String title = context.getString(R.string.SETTINGS_PERMISSIONS_PHYSICAL_ACTIVITY_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String description = context.getString(R.string.SETTINGS_PERMISSIONS_PHYSICAL_ACTIVITY_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        boolean granted = Permissions.ActivityRecognitionPermission.INSTANCE.isGranted(context);
        return new PermissionItem(type, title, description, granted);
    }

    /**
     * Tagged PageState.Initial; counts as granted only when isAllGranted holds for background
     * location.
     */
    private PermissionItem createBackgroundLocationItem() {
        PageState.Initial type = PageState.Initial.INSTANCE;
        String title = context.getString(R.string.SETTINGS_PERMISSIONS_BACKGROUND_LOCATION_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String description = context.getString(R.string.SETTINGS_PERMISSIONS_BACKGROUND_LOCATION_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        boolean granted = Permissions.BackgroundLocationPermission.INSTANCE.isAllGranted(context);
        return new PermissionItem(type, title, description, granted);
    }

    /**
     * Tagged PageState.Loading; its granted flag comes from DimensionUtils.isBluetoothEnabled
     * rather than from a Permissions check, and that call takes no context.
     */
    private PermissionItem createBluetoothItem() {
        PageState.Loading type = PageState.Loading.INSTANCE;
        String title = context.getString(R.string.SETTINGS_PERMISSIONS_BLUETOOTH_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String description = context.getString(R.string.SETTINGS_PERMISSIONS_BLUETOOTH_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        boolean granted = DimensionUtils.isBluetoothEnabled();
        return new PermissionItem(type, title, description, granted);
    }

    /**
     * Tagged PageState.Content; granted only when isAllGranted holds for location.
     */
    private PermissionItem createLocationServicesItem() {
        PageState.Content type = PageState.Content.INSTANCE;
        String title = context.getString(R.string.SETTINGS_PERMISSIONS_LOCATION_SERVICES_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String description = context.getString(R.string.SETTINGS_PERMISSIONS_LOCATION_SERVICES_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        boolean granted = Permissions.LocationPermission.INSTANCE.isAllGranted(context);
        return new PermissionItem(type, title, description, granted);
    }

    /**
     * Tagged PageState.Failure; granted means BatteryOptimization.isExempt returned true for this
     * context.
     */
    private PermissionItem createPrivilegeListItem() {
        PageState.Failure type = PageState.Failure.INSTANCE;
        String title = context.getString(R.string.SETTINGS_PERMISSIONS_PRIVILEGE_LIST_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String description = context.getString(R.string.SETTINGS_PERMISSIONS_PRIVILEGE_LIST_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        boolean granted = Permissions.BatteryOptimization.INSTANCE.isExempt(context);
        return new PermissionItem(type, title, description, granted);
    }

    /**
     * Tagged PageState.Offline; this row appears only from API 31 and uses the BluetoothPermission
     * check.
     */
    private PermissionItem createNearbyDevicesItem() {
        PageState.Offline type = PageState.Offline.INSTANCE;
        String title = context.getString(R.string.SETTINGS_PERMISSIONS_NEARBY_DEVICES_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String description = context.getString(R.string.SETTINGS_PERMISSIONS_NEARBY_DEVICES_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        boolean granted = Permissions.BluetoothPermission.INSTANCE.isGranted(context);
        return new PermissionItem(type, title, description, granted);
    }
}
