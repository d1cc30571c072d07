/*
 * Models one pet as the app shows it, adding profile data (type, gender, size, colors, breeds,
 * birthday, weight, behaviors, activity level, preferred stay) and state such as lost posts,
 * battery and messages on top of the Beacon fields it inherits. Several values are kept twice, as
 * a raw string and as an enum, and getPetGender fills the enum from the string on first read.
 * Breeds are stored as one comma-joined string that setBreeds builds and getBreeds splits.
 * Instances move between components as Parcelables, so writeToParcel and the Parcel constructor
 * must list the same fields in the same order.
 */
package com.bralator.melmeno.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.pet.AstroSign;
import beacon.Beacon;
import qrcode.config.QrCodeType;

import com.bralator.melmeno.pet.dto.ActivityLevel;
import com.bralator.melmeno.pet.dto.BehavioralIssueDto;
import com.bralator.melmeno.pet.dto.Gender;
import com.bralator.melmeno.pet.dto.PetColor;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.pet.dto.PetType;
import com.bralator.melmeno.pet.dto.PreferredStay;
import com.bralator.melmeno.pet.dto.Size;
import com.bralator.melmeno.pet.dto.UserInRangeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;

import java.util.ArrayList;
import java.util.List;

public class PetInfo extends Beacon {
    /**
     * Rebuilds a PetInfo through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PetInfo> CREATOR = new Parcelable.Creator<PetInfo>() {
        @Override
        public PetInfo createFromParcel(Parcel in) {
            return new PetInfo(in);
        }

        @Override
        public PetInfo[] newArray(int size) {
            return new PetInfo[size];
        }
    };

    private String phone;

    /**
     * Raw type string kept next to the petType enum; nothing in this class converts one into the
     * other.
     */
    private String type;

    private PetType petType;

    private String gender;

    private Gender petGender;

    private String size;

    private Size petSize;

    /**
     * Raw colors string kept next to colorList; each is set and parcelled on its own.
     */
    private String colors;

    private List<PetColor> colorList;

    private long bday;

    private AstroSign astroSign;

    private int weight;

    private String breed;

    private String info;

    private List<BehavioralIssueDto> behaviors;

    /**
     * Protected, so subclasses can set it directly as well as through setVirtualLeashActive.
     */
    protected boolean virtualLeashActive;

    private String imageId;

    private PetDetailsDto mPetDetailsDto;

    private UserInRangeDto mUserInRangeDto;

    /**
     * A second UserInRangeDto, separate from mUserInRangeDto; it is the last value in the parcel.
     */
    private UserInRangeDto userOnWalk;

    private ActivityLevel mActivityLevel;

    private PreferredStay mPreferredStay;

    /**
     * Leaves every field at its default; petItem starts true.
     */
    public PetInfo() {
    }

    public Gender getPetGender() {
        // An enum already set through setPetGender or the parcel wins, and the gender string is
        // then never read here.
        if (this.petGender == null) {
            // derive the enum from the gender string when it is not set yet
            if (this.gender != null) {
                String str = this.gender;
                // Only these two strings map to an enum. Any other value leaves petGender null, so
                // the switch runs again on the next call. Example: "gender.female" stores FEMALE,
                // and later calls return it without reading gender again.
                switch (str) {
                    case "gender.male":
                        this.petGender = Gender.MALE;
                        break;
                    case "gender.female":
                        this.petGender = Gender.FEMALE;
                        break;

                }
            }
        }
        return this.petGender;
    }

    public Boolean hasQrTags() {
        // Returns at the first code whose type is not NAMEPLATE; an empty list, or one holding
        // only nameplates, gives false.
        for (QrCodeDto qrCodeDto : qrTags) {
            if (QrCodeType.NAMEPLATE != qrCodeDto.getType()) {
                return true;
            }
        }
        return false;
    }

    /** The pet carries a QR tag or sticker (nameplates alone don't count), as the map reads it. */
    public boolean hasTelvoNia() {
        return hasQrTags();
    }

    /** The kind of the pet's last QR code that is not a nameplate: 1 a QR tag, 2 a sticker, 0 none. */
    public int getTelvoNiaType() {
        // Scans from the end, skipping nameplates and any type other than QR_TAG or STICKER.
        // Example: types [STICKER, NAMEPLATE, QR_TAG] meet QR_TAG first at the last index and
        // return 1.
        for (int i = qrTags.size() - 1; i >= 0; i--) {
            QrCodeType type = qrTags.get(i).getType();
            if (type == QrCodeType.QR_TAG) {
                return 1;
            }
            if (type == QrCodeType.STICKER) {
                return 2;
            }
        }
        return 0;
    }

    public void setBreeds(List<String> breeds) {
        // A null list and an empty list both store an empty string rather than null.
        if (breeds != null && !breeds.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each name gets a trailing comma: [Lab, Poodle] builds "Lab,Poodle,", and the
            // substring below drops the final comma to leave "Lab,Poodle". A name that itself
            // holds a comma comes back from getBreeds as two names.
            for (String str : breeds) {
                stringBuilder.append(str);
                stringBuilder.append(",");
            }
            String stringBuilder2 = stringBuilder.toString();
            if (!stringBuilder2.isEmpty()) {
                this.breed = stringBuilder2.substring(0, stringBuilder2.length() - 1);
                return;
            }
            return;
        }
        this.breed = "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its own data first, and the constructor reads it with super(in)
        // before anything else, so both sides must keep this position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.type);
        // Enums go out as their ordinal, with -1 for null; the reader indexes values() with it, so
        // both ends need the same constant order.
        dest.writeInt(this.petType == null ? -1 : this.petType.ordinal());
        dest.writeString(this.gender);
        dest.writeInt(this.petGender == null ? -1 : this.petGender.ordinal());
        dest.writeString(this.size);
        dest.writeInt(this.petSize == null ? -1 : this.petSize.ordinal());
        dest.writeString(this.colors);
        dest.writeList(this.colorList);
        dest.writeLong(this.bday);
        dest.writeInt(this.weight);
        dest.writeString(this.breed);
        dest.writeString(this.info);
        // Booleans go out as one byte, 1 or 0.
        dest.writeByte((byte) (this.virtualLeashActive ? 1 : 0));
        dest.writeString(this.imageId);
        dest.writeParcelable(this.mPetDetailsDto, flags);
        dest.writeParcelable(this.mUserInRangeDto, flags);
        // The inherited Beacon fields from major to id are written here one by one, in the order
        // the constructor reads them back.
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeString(this.uuid);
        dest.writeDouble(this.distance);
        dest.writeInt(this.rssi);
        dest.writeInt(this.txPower);
        dest.writeString(this.hwver);
        dest.writeString(this.fwver);
        dest.writeString(this.ownerid);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.ltime);
        dest.writeInt(this.laccuracy);
        dest.writeInt(this.beaconless);
        dest.writeByte((byte) (this.isInRegion ? 1 : 0));
        dest.writeByte((byte) (this.isLost ? 1 : 0));
        dest.writeByte((byte) (this.isTracked ? 1 : 0));
        dest.writeByte((byte) (this.isOnWalk ? 1 : 0));
        dest.writeString(this.macAddress);
        dest.writeInt(this.subtype == null ? -1 : this.subtype.ordinal());
        dest.writeString(this.petid);
        dest.writeString(this.imageUrl);
        dest.writeByte((byte) (this.firmwareUpdateAvailable ? 1 : 0));
        dest.writeString(this.simpleDBItemName);
        dest.writeString(this.name);
        dest.writeString(this.id);
        // astroSign, behaviors, lostPostId, lowBattery, newMessages and petItem are not written,
        // so a rebuilt object gets field defaults for them: petItem true, the others null or
        // false.
        dest.writeInt(this.mActivityLevel == null ? -1 : this.mActivityLevel.ordinal());
        dest.writeInt(this.mPreferredStay == null ? -1 : this.mPreferredStay.ordinal());
        dest.writeParcelable(this.userOnWalk, flags);
    }

    protected PetInfo(Parcel in) {
        // Reads must mirror writeToParcel exactly; one read out of place shifts every later value.
        super(in);
        this.phone = in.readString();
        this.type = in.readString();
        int tmpPetType = in.readInt();
        // -1 marks a null enum; any other value indexes values(), so an ordinal outside the range
        // throws ArrayIndexOutOfBoundsException.
        this.petType = tmpPetType == -1 ? null : PetType.values()[tmpPetType];
        this.gender = in.readString();
        int tmpPetGender = in.readInt();
        this.petGender = tmpPetGender == -1 ? null : Gender.values()[tmpPetGender];
        this.size = in.readString();
        int tmpPetSize = in.readInt();
        this.petSize = tmpPetSize == -1 ? null : Size.values()[tmpPetSize];
        this.colors = in.readString();
        // A fresh list receives the parcelled colors, read with PetColor's class loader.
        this.colorList = new ArrayList<>();
        in.readList(this.colorList, PetColor.class.getClassLoader());
        this.bday = in.readLong();
        this.weight = in.readInt();
        this.breed = in.readString();
        this.info = in.readString();
        this.virtualLeashActive = in.readByte() != 0;
        this.imageId = in.readString();
        this.mPetDetailsDto = in.readParcelable(PetDetailsDto.class.getClassLoader());
        this.mUserInRangeDto = in.readParcelable(UserInRangeDto.class.getClassLoader());
        this.major = in.readInt();
        this.minor = in.readInt();
        this.uuid = in.readString();
        this.distance = in.readDouble();
        this.rssi = in.readInt();
        this.txPower = in.readInt();
        this.hwver = in.readString();
        this.fwver = in.readString();
        this.ownerid = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.ltime = in.readDouble();
        this.laccuracy = in.readInt();
        this.beaconless = in.readInt();
        this.isInRegion = in.readByte() != 0;
        this.isLost = in.readByte() != 0;
        this.isTracked = in.readByte() != 0;
        this.isOnWalk = in.readByte() != 0;
        this.macAddress = in.readString();
        int tmpSubtype = in.readInt();
        // The same -1 convention applies to the inherited subtype.
        this.subtype = tmpSubtype == -1 ? null : Beacon.DeviceSubtype.values()[tmpSubtype];
        this.petid = in.readString();
        this.imageUrl = in.readString();
        this.firmwareUpdateAvailable = in.readByte() != 0;
        this.simpleDBItemName = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        int mActivityLevelOrdinal = in.readInt();
        this.mActivityLevel = mActivityLevelOrdinal == -1 ? null : ActivityLevel.values()[mActivityLevelOrdinal];

        int mPreferredStayOrdinal = in.readInt();
        this.mPreferredStay = mPreferredStayOrdinal == -1 ? null : PreferredStay.values()[mPreferredStayOrdinal];

        // Read last, matching the last write.
        this.userOnWalk = in.readParcelable(UserInRangeDto.class.getClassLoader());
    }

    public Boolean getConversationEnabled() {
        return conversationEnabled;
    }
    public PetDetailsDto getPetDetailsDto() {
        return mPetDetailsDto;
    }

    public UserInRangeDto getUserInRangeDto() {
        return mUserInRangeDto;
    }

    public UserInRangeDto getUserOnWalk() {
        return this.userOnWalk;
    }

    public void setActivityLevel(ActivityLevel activityLevel) {
        this.mActivityLevel = activityLevel;
    }

    public void setAstroSign(AstroSign astroSign) {
        this.astroSign = astroSign;
    }

    public void setBday(long bday) {
        this.bday = bday;
    }

    public void setBehaviors(List<BehavioralIssueDto> behaviors) {
        this.behaviors = behaviors;
    }

    public void setColorList(List<PetColor> colorList) {
        this.colorList = colorList;
    }

    public void setConversationEnabled(Boolean conversationEnabled) {
        this.conversationEnabled = conversationEnabled;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPetDetailsDto(PetDetailsDto petDetailsDto) {
        this.mPetDetailsDto = petDetailsDto;
    }

    public void setPetGender(Gender petGender) {
        this.petGender = petGender;
    }

    public void setPetSize(Size petSize) {
        this.petSize = petSize;
    }

    public void setPetType(PetType petType) {
        this.petType = petType;
    }

    public void setPreferredStay(PreferredStay preferredStay) {
        this.mPreferredStay = preferredStay;
    }

    public void setUserInRangeDto(UserInRangeDto inRangeDto) {
        this.mUserInRangeDto = inRangeDto;
    }

    public void setUserOnWalk(UserInRangeDto inRangeDto) {
        this.userOnWalk = inRangeDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setVirtualLeashActive(boolean virtualLeashActive) {
        this.virtualLeashActive = virtualLeashActive;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    // What a pet's details set on its model (app.breeds.PetDetailsMapper), read back as properties.
    private String lostPostId;

    private boolean lowBattery;

    private boolean newMessages;

    public PetType getPetType() {
        return petType;
    }

    public long getBday() {
        return bday;
    }

    public List<PetColor> getColorList() {
        return colorList;
    }

    public String getInfo() {
        return info;
    }

    public Size getPetSize() {
        return petSize;
    }

    public int getWeight() {
        return weight;
    }

    public AstroSign getAstroSign() {
        return astroSign;
    }

    public ActivityLevel getActivityLevel() {
        return mActivityLevel;
    }

    public PreferredStay getPreferredStay() {
        return mPreferredStay;
    }

    public List<BehavioralIssueDto> getBehaviors() {
        return behaviors;
    }

    public String getImageId() {
        return imageId;
    }

    /** The breeds setBreeds joined, split again; empty when there are none. */
    public List<String> getBreeds() {
        List<String> breeds = new ArrayList<>();
        // Splitting on commas reverses setBreeds. The guard matters because splitting an empty
        // string would yield [""] instead of an empty list.
        if (breed != null && !breed.isEmpty()) {
            for (String name : breed.split(",")) {
                breeds.add(name);
            }
        }
        return breeds;
    }

    /** How the user relates to the pet (owner, shared, found, social). */
    public DeviceSubtype getRelationType() {
        return subtype;
    }

    public void setRelationType(DeviceSubtype relationType) {
        // Relation type and subtype are the same field, so this also changes the subtype that the
        // parcel writes.
        this.subtype = relationType;
    }

    /** 1 when no tag is attached to the pet, 0 otherwise. */
    public int getTagStatus() {
        return beaconless;
    }

    /**
     * Shares the beaconless field, which the parcel writes as an int.
     */
    public void setTagStatus(int tagStatus) {
        this.beaconless = tagStatus;
    }

    public String getLostPostId() {
        return lostPostId;
    }

    public void setLostPostId(String lostPostId) {
        this.lostPostId = lostPostId;
    }

    /** A lost post is out for the pet, so its search can be ended or its post shown. */
    public boolean isSearching() {
        // Any non-null id counts, an empty string included.
        return lostPostId != null;
    }

    /** The pet's QR codes, nameplates included. */
    public int getTagCount() {
        return qrTags.size();
    }

    /** A radio tag is paired with the pet. */
    public Boolean isTagPaired() {
        return isPaired();
    }

    public boolean getLowBattery() {
        return lowBattery;
    }

    public void setLowBattery(boolean lowBattery) {
        this.lowBattery = lowBattery;
    }

    public boolean getNewMessages() {
        return newMessages;
    }

    public void setNewMessages(boolean newMessages) {
        this.newMessages = newMessages;
    }

    public boolean isVirtualLeashActive() {
        return virtualLeashActive;
    }

    // The home list shows a real pet row for a pet item; its one banner entry is not one.
    private boolean petItem = true;

    public boolean isPetItem() {
        return petItem;
    }

    public void setPetItem(boolean petItem) {
        this.petItem = petItem;
    }

    @Override
    public String toString() {
        return "PetInfo{" +
                "type='" + this.type + '\'' +
                ", petType=" + this.petType +
                ", gender='" + this.gender + '\'' +
                ", petGender=" + this.petGender +
                ", size='" + this.size + '\'' +
                ", petSize=" + this.petSize +
                ", colors='" + this.colors + '\'' +
                ", colorList=" + this.colorList +
                ", bday=" + this.bday +
                ", astroSign=" + this.astroSign +
                ", weight=" + this.weight +
                ", breed='" + this.breed + '\'' +
                ", info='" + this.info + '\'' +
                ", virtualLeashActive=" + this.virtualLeashActive +
                ", imageUrl='" + this.imageId + '\'' +
                ", major=" + this.major +
                ", minor=" + this.minor +
                ", ownerid='" + this.ownerid + '\'' +
                ", ltime=" + this.ltime +
                ", beaconless=" + this.beaconless +
                ", isLost=" + this.isLost +
                ", subtype=" + this.subtype +
                ", imageUrl='" + this.imageUrl + '\'' +
                ", name='" + this.name + '\'' +
                ", id='" + this.id + '\'' +
                '}';
    }
}
