/*
 * Moshi uses this adapter to convert AndroidPermissionsDto to and from a flat JSON object with ten
 * keys, one per field. The constructor resolves the key set and three element adapters once.
 * fromJson then reads keys in any order into nullable locals and rejects an explicit null at once.
 * After the object closes, it rejects any key that never appeared, then builds the DTO. toJson
 * writes every field in a fixed order, so a read of its own output recovers the same values, and
 * unknown keys are skipped on read.
 */
package com.bralator.melmeno.permissions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class AndroidPermissionsDtoJsonAdapter extends JsonAdapter<AndroidPermissionsDto> {
    /**
     * A pre-encoded key list that lets selectName match names without building strings.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> stringAdapter;

    public AndroidPermissionsDtoJsonAdapter(Moshi moshi) {
        // The position of each name is the case number selectName returns in fromJson, from 0 for
        // osVersion to 9 for deviceId. Inserting a name in the middle would shift every later
        // case.
        JsonReader.Options result = JsonReader.Options.of("osVersion", "bluetoothAdapterOn", "gpsOn", "addedToPrivilegeList", "locationPermissionGranted", "backgroundLocationGranted", "scanningForNearbyDevicesBoolean", "activityRecognitionGranted", "cameraPermissionGranted", "deviceId");
        this.options = result;
        // Integer.TYPE and Boolean.TYPE request the primitive adapters. The empty set means no
        // qualifier annotations apply.
        JsonAdapter intJsonAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "osVersion");
        this.intAdapter = intJsonAdapter;
        // One boolean adapter serves all eight boolean fields.
        JsonAdapter booleanJsonAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "bluetoothAdapterOn");
        this.booleanAdapter = booleanJsonAdapter;
        JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        this.stringAdapter = stringJsonAdapter;
    }

    /**
     * Reads one JSON object. If a key appears twice, the later value overwrites the earlier one,
     * since each case simply reassigns its local.
     */
    @Override  // com.squareup.moshi.JsonAdapter
    public AndroidPermissionsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its key is read, so null after the loop means that key was
        // absent.
        Integer osVersion = null;
        Boolean bluetoothAdapterOn = null;
        Boolean gpsOn = null;
        Boolean addedToPrivilegeList = null;
        Boolean locationPermissionGranted = null;
        Boolean backgroundLocationGranted = null;
        Boolean scanningForNearbyDevicesBoolean = null;
        Boolean activityRecognitionGranted = null;
        Boolean cameraPermissionGranted = null;
        String deviceId = null;
        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // -1 means the name matched none of the ten options. Both name and value are
                // skipped so the reader stays positioned on the next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    osVersion = this.intAdapter.fromJson(reader);
                    // A null read is rejected immediately as an unexpected null. This is reported
                    // separately from a missing key, which is checked only after the loop.
                    if(osVersion == null) {
                        JsonDataException exception = Util.unexpectedNull("osVersion", "osVersion", reader);
                        throw exception;
                    }
                    break;
                case 1:
                    bluetoothAdapterOn = this.booleanAdapter.fromJson(reader);
                    if(bluetoothAdapterOn == null) {
                        JsonDataException exception = Util.unexpectedNull("bluetoothAdapterOn", "bluetoothAdapterOn", reader);
                        throw exception;
                    }
                    break;
                case 2:
                    gpsOn = this.booleanAdapter.fromJson(reader);
                    if(gpsOn == null) {
                        JsonDataException exception = Util.unexpectedNull("gpsOn", "gpsOn", reader);
                        throw exception;
                    }
                    break;
                case 3:
                    addedToPrivilegeList = this.booleanAdapter.fromJson(reader);
                    if(addedToPrivilegeList == null) {
                        JsonDataException exception = Util.unexpectedNull("addedToPrivilegeList", "addedToPrivilegeList", reader);
                        throw exception;
                    }
                    break;
                case 4:
                    locationPermissionGranted = this.booleanAdapter.fromJson(reader);
                    if(locationPermissionGranted == null) {
                        JsonDataException exception = Util.unexpectedNull("locationPermissionGranted", "locationPermissionGranted", reader);
                        throw exception;
                    }
                    break;
                case 5:
                    backgroundLocationGranted = this.booleanAdapter.fromJson(reader);
                    if(backgroundLocationGranted == null) {
                        JsonDataException exception = Util.unexpectedNull("backgroundLocationGranted", "backgroundLocationGranted", reader);
                        throw exception;
                    }
                    break;
                case 6:
                    scanningForNearbyDevicesBoolean = this.booleanAdapter.fromJson(reader);
                    if(scanningForNearbyDevicesBoolean == null) {
                        JsonDataException exception = Util.unexpectedNull("scanningForNearbyDevicesBoolean", "scanningForNearbyDevicesBoolean", reader);
                        throw exception;
                    }
                    break;
                case 7:
                    activityRecognitionGranted = this.booleanAdapter.fromJson(reader);
                    if(activityRecognitionGranted == null) {
                        JsonDataException exception = Util.unexpectedNull("activityRecognitionGranted", "activityRecognitionGranted", reader);
                        throw exception;
                    }
                    break;
                case 8:
                    cameraPermissionGranted = this.booleanAdapter.fromJson(reader);
                    if(cameraPermissionGranted == null) {
                        JsonDataException exception = Util.unexpectedNull("cameraPermissionGranted", "cameraPermissionGranted", reader);
                        throw exception;
                    }
                    break;
                case 9:
                    deviceId = this.stringAdapter.fromJson(reader);
                    // Only null is rejected here, so an empty string is accepted as a device
                    // identifier.
                    if(deviceId == null) {
                        JsonDataException exception = Util.unexpectedNull("deviceId", "deviceId", reader);
                        throw exception;
                    }
                    break;
            }
        }
        // The closing brace is consumed before validation, so the reader has finished the object
        // even when a missing-key error follows.
        reader.endObject();
        // Missing keys are checked in declaration order, so the error names the first absent one.
        // For example, an object holding only gpsOn fails on osVersion.
        if(osVersion == null) {
            JsonDataException exception = Util.missingProperty("osVersion", "osVersion", reader);
            throw exception;
        }
        // Unboxing cannot fail here because the null case has just thrown.
        int osVersion1 = ((int)osVersion);
        if(bluetoothAdapterOn == null) {
            JsonDataException exception = Util.missingProperty("bluetoothAdapterOn", "bluetoothAdapterOn", reader);
            throw exception;
        }
        // Each remaining flag follows the same pattern: throw if absent, otherwise unbox.
        boolean bluetoothAdapterOn1 = bluetoothAdapterOn.booleanValue();
        if(gpsOn == null) {
            JsonDataException exception = Util.missingProperty("gpsOn", "gpsOn", reader);
            throw exception;
        }
        boolean gpsOn1 = gpsOn.booleanValue();
        if(addedToPrivilegeList == null) {
            JsonDataException exception = Util.missingProperty("addedToPrivilegeList", "addedToPrivilegeList", reader);
            throw exception;
        }
        boolean addedToPrivilegeList1 = addedToPrivilegeList.booleanValue();
        if(locationPermissionGranted == null) {
            JsonDataException exception = Util.missingProperty("locationPermissionGranted", "locationPermissionGranted", reader);
            throw exception;
        }
        boolean locationPermissionGranted1 = locationPermissionGranted.booleanValue();
        if(backgroundLocationGranted == null) {
            JsonDataException exception = Util.missingProperty("backgroundLocationGranted", "backgroundLocationGranted", reader);
            throw exception;
        }
        boolean backgroundLocationGranted1 = backgroundLocationGranted.booleanValue();
        if(scanningForNearbyDevicesBoolean == null) {
            JsonDataException exception = Util.missingProperty("scanningForNearbyDevicesBoolean", "scanningForNearbyDevicesBoolean", reader);
            throw exception;
        }
        boolean scanningForNearbyDevicesBoolean1 = scanningForNearbyDevicesBoolean.booleanValue();
        if(activityRecognitionGranted == null) {
            JsonDataException exception = Util.missingProperty("activityRecognitionGranted", "activityRecognitionGranted", reader);
            throw exception;
        }
        boolean activityRecognitionGranted1 = activityRecognitionGranted.booleanValue();
        if(cameraPermissionGranted == null) {
            JsonDataException exception = Util.missingProperty("cameraPermissionGranted", "cameraPermissionGranted", reader);
            throw exception;
        }
        boolean cameraPermissionGranted1 = cameraPermissionGranted.booleanValue();
        // deviceId needs no unboxing, so it passes to the constructor as read once this check
        // passes.
        if(deviceId == null) {
            JsonDataException exception = Util.missingProperty("deviceId", "deviceId", reader);
            throw exception;
        }
        // All ten values are known here, and the argument order matches the DTO constructor.
        return new AndroidPermissionsDto(osVersion1, bluetoothAdapterOn1, gpsOn1, addedToPrivilegeList1, locationPermissionGranted1, backgroundLocationGranted1, scanningForNearbyDevicesBoolean1, activityRecognitionGranted1, cameraPermissionGranted1, deviceId);
    }

    /**
     * Writes the keys in the same order as the options list. A null DTO is refused unless the
     * adapter is wrapped with nullSafe.
     */
    @Override  // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, AndroidPermissionsDto value_) throws IOException {
        if(value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("osVersion");
        // The int getter result is boxed to fit the Integer adapter.
        this.intAdapter.toJson(writer, value_.getOsVersion());
        writer.name("bluetoothAdapterOn");
        this.booleanAdapter.toJson(writer, value_.getBluetoothAdapterOn());
        writer.name("gpsOn");
        this.booleanAdapter.toJson(writer, value_.getGpsOn());
        writer.name("addedToPrivilegeList");
        this.booleanAdapter.toJson(writer, value_.getAddedToPrivilegeList());
        writer.name("locationPermissionGranted");
        this.booleanAdapter.toJson(writer, value_.getLocationPermissionGranted());
        writer.name("backgroundLocationGranted");
        this.booleanAdapter.toJson(writer, value_.getBackgroundLocationGranted());
        writer.name("scanningForNearbyDevicesBoolean");
        this.booleanAdapter.toJson(writer, value_.getScanningForNearbyDevicesBoolean());
        writer.name("activityRecognitionGranted");
        this.booleanAdapter.toJson(writer, value_.getActivityRecognitionGranted());
        writer.name("cameraPermissionGranted");
        this.booleanAdapter.toJson(writer, value_.getCameraPermissionGranted());
        writer.name("deviceId");
        this.stringAdapter.toJson(writer, value_.getDeviceId());
        writer.endObject();
    }

    /**
     * A label identifying this adapter in debugging output.
     */
    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AndroidPermissionsDto)";
    }
}
