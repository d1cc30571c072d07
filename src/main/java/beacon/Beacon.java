package beacon;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A pet's Melmeno tag as the app knows it (com.bralator.melmeno.models.PetInfo builds on it): its
 * identity (uuid, major, minor, mac address), hardware and firmware, owner and pet, last known
 * place and range state, and the QR tags linked to the pet. Subclasses parcel these fields
 * themselves; this class parcels only its own conversation flag and QR tags.
 */
public abstract class Beacon implements Parcelable {

    /** How the signed-in user is related to the tag. */
    public enum DeviceSubtype {
        owned,
        found,
        shared,
        social
    }

    protected String id;
    protected String name;
    protected String uuid;
    protected int major;
    protected int minor;
    protected double distance;
    protected int rssi;
    protected int txPower;
    protected String hwver;
    protected String fwver;
    protected String ownerid;
    protected double longitude;
    protected double latitude;
    protected double ltime;
    protected int laccuracy;
    protected int beaconless;
    protected boolean isInRegion;
    protected boolean isLost;
    protected boolean isTracked;
    protected boolean isOnWalk;
    protected String macAddress;
    protected DeviceSubtype subtype;
    protected String petid;
    protected String imageUrl;
    protected boolean firmwareUpdateAvailable;
    protected String simpleDBItemName;
    protected Boolean conversationEnabled;
    protected List<QrCodeDto> qrTags = new ArrayList<>();

    protected Beacon() {
    }

    protected Beacon(Parcel in) {
        this.conversationEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readTypedList(this.qrTags, QrCodeDto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.conversationEnabled);
        dest.writeTypedList(this.qrTags);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The tag's own identifier, its uuid. */
    public String getDeviceId() {
        return uuid;
    }

    public DeviceSubtype getSubtype() {
        return subtype;
    }

    /** A user owns the tag. */
    public boolean isClaimed() {
        return ownerid != null && !ownerid.isEmpty();
    }

    /** The tag is linked to a pet. */
    public boolean isRegistered() {
        return petid != null && !petid.isEmpty();
    }

    public String getFirmwareVersion() {
        return fwver;
    }

    public String getHardwareRevision() {
        return hwver;
    }
}
