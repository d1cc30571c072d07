/*
 * Checks and requests the device's Bluetooth state through the default adapter, using a single
 * stateless shared instance.
 */
package app.core;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bralator.melmeno.R;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothHelper {
    public static final BluetoothHelper INSTANCE = new BluetoothHelper();

    private BluetoothHelper() {
    }

    public final boolean isBluetoothEnabled() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter has a null default adapter, so it counts as disabled.
        if (defaultAdapter != null) {
            return defaultAdapter.isEnabled();
        }
        return false;
    }

    public final boolean isBluetoothDisabled() {
        return !isBluetoothEnabled();
    }

    public final void enableBluetooth(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Opens the system prompt that asks the user to turn Bluetooth on. No result comes
            // back here, so callers must check isBluetoothEnabled again later.
            context.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        } catch (ActivityNotFoundException unused) {
            // If no activity can handle the request, a long toast tells the user that Bluetooth
            // cannot be enabled.
            Toast.makeText(context, R.string.BLUETOOTH_CANNOT_ENABLE, Toast.LENGTH_LONG).show();
        }
    }
}
