package beacon;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's model of a tag (not AltBeacon's Beacon): its radio identity and readings, last known
 * location, owner and pet, and how the user relates to it. PetInfo extends it with the pet profile
 * and writes these fields itself after this class's own part of the parcel (QR tags and the
 * conversation flag).
 */
public class Beacon implements Parcelable {
    public static final Parcelable.Creator<Beacon> CREATOR = new Parcelable.Creator<Beacon>() {
        @Override
        public Beacon createFromParcel(Parcel in) {
            return new Beacon(in);
        }

        @Override
        public Beacon[] newArray(int size) {
            return new Beacon[size];
        }
    };

    /** How the user relates to the tag's pet. */
    public enum DeviceSubtype {
        owned, found, shared, social
    }

    protected int major;
    protected int minor;
    protected String uuid;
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
    protected String name;
    protected String id;
    protected List<QrCodeDto> qrTags = new ArrayList<>();
    protected Boolean conversationEnabled;

    public Beacon() {
    }

    protected Beacon(Parcel in) {
        in.readList(qrTags, QrCodeDto.class.getClassLoader());
        byte conversation = in.readByte();
        conversationEnabled = conversation == -1 ? null : conversation == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(qrTags);
        dest.writeByte((byte) (conversationEnabled == null ? -1 : conversationEnabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    /** The tag's Bluetooth address, by which pairing finds it. */
    public String getDeviceId() {
        return macAddress;
    }

    public DeviceSubtype getSubtype() {
        return subtype;
    }

    /** Metres to the tag, as the last ranging estimated them. */
    public double getDistance() {
        return distance;
    }

    public String getFirmwareVersion() {
        return fwver;
    }

    public String getHardwareRevision() {
        return hwver;
    }

    /** The tag is seen by this phone now (inside the beacon region). */
    public boolean isInRange() {
        return isInRegion;
    }

    /** Signal strength of the last sighting. */
    public int getRssi() {
        return rssi;
    }

    public boolean isOnWalk() {
        return isOnWalk;
    }

    /** Position and time (epoch millis) of the last detection. */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLastDetectionTime() {
        return ltime;
    }

    /** The tag has an owner account. */
    public boolean isRegistered() {
        return ownerid != null;
    }

    /** The tag is attached to a pet. */
    public boolean isClaimed() {
        return petid != null;
    }

    /** A tag is attached to the pet (beaconless 0): the home list's "paired" pets. */
    public boolean isPaired() {
        return beaconless == 0;
    }

    // What a pet's details set on its model (app.breeds.PetDetailsMapper).
    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hwver = hardwareRevision;
    }

    public String getSoftwareRevision() {
        return fwver;
    }

    public void setSoftwareRevision(String softwareRevision) {
        this.fwver = softwareRevision;
    }

    public boolean getLost() {
        return isLost;
    }

    public void setLost(boolean lost) {
        this.isLost = lost;
    }

    public boolean getOnWalk() {
        return isOnWalk;
    }

    public void setOnWalk(boolean onWalk) {
        this.isOnWalk = onWalk;
    }

    public String getOwnerId() {
        return ownerid;
    }

    public void setOwnerId(String ownerId) {
        this.ownerid = ownerId;
    }

    /** Accuracy in metres of the last detection. */
    public int getAccuracy() {
        return laccuracy;
    }

    public void setAccuracy(int accuracy) {
        this.laccuracy = accuracy;
    }

    /** Time (epoch millis) of the last detection. */
    public long getTs() {
        return (long) ltime;
    }

    public void setTs(long ts) {
        this.ltime = ts;
    }

    public List<QrCodeDto> getQrTags() {
        return qrTags;
    }

    public void setQrTags(List<QrCodeDto> qrTags) {
        this.qrTags = qrTags;
    }
    // What the home list (app.social.HomePresenter) sets on a pet while it builds the list.
    protected boolean hasUpfReport;
    protected boolean pending;
    protected String clyngDomainId;

    public void setInRange(boolean inRange) {
        this.isInRegion = inRange;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSimpleDBItemName() {
        return simpleDBItemName;
    }

    /** The virtual leash watches this tag (the beacon detection manager holds the pet). */
    public boolean isAlertEnabled() {
        return isTracked;
    }

    public void setAlertEnabled(boolean alertEnabled) {
        this.isTracked = alertEnabled;
    }

    public void setFirmwareUpdateAvailable(boolean firmwareUpdateAvailable) {
        this.firmwareUpdateAvailable = firmwareUpdateAvailable;
    }

    public void setHasUpfReport(boolean hasUpfReport) {
        this.hasUpfReport = hasUpfReport;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setClyngDomainId(String clyngDomainId) {
        this.clyngDomainId = clyngDomainId;
    }

    // What the pet list row and its actions read (app.petlist.PetItemViewHolder, app.beacons.PetActionResolver).
    public boolean isLost() {
        return isLost;
    }

    public boolean isTracked() {
        return isTracked;
    }

    /** A last known position of the tag was reported. */
    public boolean hasLocation() {
        return latitude != 0 || longitude != 0;
    }

    public DeviceSubtype getDeviceSubtype() {
        return subtype;
    }

    public boolean isTagUpdateAvailable() {
        return firmwareUpdateAvailable;
    }

    /** The pet takes part in the walk in progress. */
    public boolean isWalking() {
        return isOnWalk;
    }

    /** The virtual leash watches the tag. */
    public boolean isLeashEnabled() {
        return isTracked;
    }

    /** A walk is in progress that the pet is not part of yet, so it can be added to it. */
    public boolean isWalkEditMode() {
        return pending;
    }
}
