package tag;

import app.beacon3.BeaconRecord;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class holds the information about a single beacon
 */
public final class BeaconDevice {
    /**
     * The app beacon this device wraps; equality and hash code are based on it
     */
    private final BeaconRecord appBeacon;

    /**
     * THe battery level of the beacon
     */
    private Integer batteryLevel;

    private String modelValue;

    private String nameValue;
    private String serialValue;
    private Integer majorValue;
    private Integer minorValue;

    /**
     * Status of the availability check for the beacon
     */
    private ConnectionStatus status;

    /**
     * "Received Signal Strength Indication"
     * Indicates how far away the beacon is
     */
    private int rssi;
    /**
     * This used for estimating the distance to beacon
     */
    private int txPower;

    public final synchronized int getRssi() {
        return this.rssi;
    }

    public final synchronized int getTxPower() {
        return this.txPower;
    }

    /**
     * Status always starts as UNKNOWN; all other fields stay null or zero until their setters run.
     * No null check on the record, though hashCode dereferences it.
     */
    public BeaconDevice(BeaconRecord mAppBeacon) {
        this.appBeacon = mAppBeacon;


        this.status = BeaconDevice.ConnectionStatus.UNKNOWN;

    }

    /**
     * Identity is only the wrapped record: two devices with different signal, name or battery
     * values compare equal, so sets and maps keep one entry per record.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || !Intrinsics.areEqual(this.getClass(), other.getClass()))
            return false;

        return Intrinsics.areEqual(this.appBeacon, ((BeaconDevice) other).appBeacon);
    }

    /**
     * Records the signal strength values
     */
    public final synchronized void setSignal(int rssi, int txPower) {
        this.rssi = rssi;
        this.txPower = txPower;
    }

    public final String getBluetoothAddress2() {
        String address = this.appBeacon.getBeacon().getBluetoothAddress();
        return address;
    }

    /**
     * The major and minor given by setSignal: the values written to the tag and sent to the
     * server.
     */
    public final synchronized int getMajor() {
        return this.rssi;
    }

    public final synchronized int getMinor() {
        return this.txPower;
    }

    public final Integer getBatteryLevel() {
        return this.batteryLevel;
    }

    public final String getSerialValue() {
        return this.serialValue;
    }

    public final Integer getMajorValue() {
        return this.majorValue;
    }

    public final Integer getMinorValue() {
        return this.minorValue;
    }

    public final String getNameValue() {
        return this.nameValue;
    }

    public final String getModelValue() {
        return this.modelValue;
    }

    public final void setMinorValue(Integer minorValue) {
        this.minorValue = minorValue;
    }

    public final void setBatteryLevel(Integer batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setSerialValue(String serialValue) {
        this.serialValue = serialValue;
    }

    /**
     * Must stay consistent with equals, which also uses only appBeacon; throws
     * NullPointerException if the record is null.
     */
    @Override
    public int hashCode() {
        return this.appBeacon.hashCode();
    }

    public final void setNameValue(String nameValue) {
        this.nameValue = nameValue;
    }

    public final void setMajorValue(Integer majorValue) {
        this.majorValue = majorValue;
    }

    public final void setModelValue(String modelValue) {
        this.modelValue = modelValue;
    }

    public static enum ConnectionStatus {
        UNKNOWN,
        CHECKING,
        AVAILABLE,
        NOT_AVAILABLE,
        CHECK_ERROR;

        private static final EnumEntries<BeaconDevice.ConnectionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<BeaconDevice.ConnectionStatus> getEntries() {
            return $ENTRIES;
        }
    }
}
