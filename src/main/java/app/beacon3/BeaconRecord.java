/*
 * Mutable, parcelable holder for the newest Beacon seen under one key, with the time and
 * scan-cycle count of that sighting; BeaconManager replaces the beacon and stamps both in place.
 * The fields are volatile because the ranging thread writes them while listeners read them on the
 * main thread.
 */
package app.beacon3;

import android.os.Parcel;
import android.os.Parcelable;

import org.altbeacon.beacon.Beacon;

public class BeaconRecord implements Parcelable {


    private volatile Beacon beacon;
    private volatile long timestamp;
    /**
     * Holds whatever setRssi receives; BeaconManager passes the region's scan-cycle count, not a
     * signal strength.
     */
    private volatile int rssi;

    public BeaconRecord(Beacon beacon) {
        this.beacon = beacon;
    }

    /**
     * Reads beacon, rssi, timestamp in the order writeToParcel writes them; changing one order
     * needs the other changed too.
     */
    protected BeaconRecord(Parcel in) {
        beacon = in.readParcelable(Beacon.class.getClassLoader());
        rssi = in.readInt();
        timestamp = in.readLong();
    }

    public static final Creator<BeaconRecord> CREATOR = new Creator<BeaconRecord>() {
        @Override
        public BeaconRecord createFromParcel(Parcel in) {
            return new BeaconRecord(in);
        }

        @Override
        public BeaconRecord[] newArray(int size) {
            return new BeaconRecord[size];
        }
    };

    public Beacon getBeacon() {
        return this.beacon;
    }

    /**
     * Returns the Bluetooth address, the same value as getBluetoothAddress.
     */
    public String getUuid() {
        return this.beacon.getBluetoothAddress();
    }

    public String getBluetoothAddress() {
        return this.beacon.getBluetoothAddress();
    }

    public int getRssi() {
        return this.rssi;
    }

    long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality and hashCode follow the current beacon, so setBeacon with an unequal beacon would
     * change them; BeaconManager only swaps in beacons equal to the record's map key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BeaconRecord that = (BeaconRecord) o;
        return this.beacon.equals(that.beacon);
    }

    public int getMajor() {
        return this.beacon.getId2().toInt();
    }

    public int getMinor() {
        return this.beacon.getId3().toInt();
    }

    public int getTxPower() {
        return this.beacon.getTxPower();
    }

    /**
     * True when major and minor are both 1 or both 0.
     */
    public boolean hasMatchingFlags() {
        return (this.beacon.getId2().toInt() == 1 && this.beacon.getId3().toInt() == 1) || (this.beacon.getId2().toInt() == 0 && this.beacon.getId3().toInt() == 0);
    }

    @Override
    public int hashCode() {
        return this.beacon.hashCode();
    }

    public boolean isFirstUuidFamily() {
        return this.beacon.getId1().toString().equals("7d9526d0-4fb1-11e4-916c-0800200c9a66") || this.beacon.getId1().toString().equals("7e9526d0-4fb1-11e4-916c-0800200c9a66");
    }

    /**
     * One first identifier appears in both this check and isFirstUuidFamily, so a beacon can
     * belong to both families.
     */
    public boolean isSecondUuidFamily() {
        return this.beacon.getId1().toString().equals("614a9672-4469-45fb-b94f-1bb9d75af49c") || this.beacon.getId1().toString().equals("7e9526d0-4fb1-11e4-916c-0800200c9a66");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.beacon, flags);
        dest.writeInt(this.rssi);
        dest.writeLong(this.timestamp);
    }

    void setBeacon(Beacon beacon) {
        this.beacon = beacon;
    }

    void setRssi(int signalStrength) {
        this.rssi = signalStrength;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Object's default form, with no beacon data.
     */
    @Override
    public String toString() {
        return super.toString();
    }

}
