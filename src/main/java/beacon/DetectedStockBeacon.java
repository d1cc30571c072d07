package beacon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag found nearby in its stock (not yet registered) state, which the medical profile flow
 * (FillMilaRoActivity) takes as the tag to pair with the pet. Pairing finds it by its Bluetooth
 * address, so the parcel carries that after Beacon's own part, and reads back as this class.
 */
public class DetectedStockBeacon extends Beacon {
    public static final Parcelable.Creator<DetectedStockBeacon> CREATOR = new Parcelable.Creator<DetectedStockBeacon>() {
        @Override
        public DetectedStockBeacon createFromParcel(Parcel in) {
            return new DetectedStockBeacon(in);
        }

        @Override
        public DetectedStockBeacon[] newArray(int size) {
            return new DetectedStockBeacon[size];
        }
    };

    public DetectedStockBeacon(String macAddress) {
        this.macAddress = macAddress;
    }

    protected DetectedStockBeacon(Parcel in) {
        super(in);
        macAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(macAddress);
    }
}
