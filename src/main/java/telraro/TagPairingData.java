/*
 * Parcelable bundle of a beacon MAC address, a TagInfoDetailsDto and a pet name. writeToParcel
 * writes the address, the tag info and the name in that order, and PairingDataCreator reads them
 * back in the same order. Changing one side alone misreads every later field.
 */
package telraro;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralator.melmeno.pet.dto.TagInfoDetailsDto;

public final class TagPairingData implements Parcelable {
    public static final Parcelable.Creator<TagPairingData> CREATOR = new PairingDataCreator();
    private final String beaconMacAddress;
    private final String pairingPetName;
    private final TagInfoDetailsDto tagInfo;

    public TagPairingData(String beaconMacAddress, TagInfoDetailsDto tagInfo, String pairingPetName) {
        this.beaconMacAddress = beaconMacAddress;
        this.tagInfo = tagInfo;
        this.pairingPetName = pairingPetName;
    }

    public final String getBeaconMacAddress() {
        return this.beaconMacAddress;
    }

    public final String getPairingPetName() {
        return this.pairingPetName;
    }

    public final TagInfoDetailsDto getTagInfo() {
        return this.tagInfo;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.beaconMacAddress);
        // Written inline through the DTO's own writeToParcel with no null marker, so a null
        // tagInfo throws NullPointerException here.
        this.tagInfo.writeToParcel(parcel, flags);
        parcel.writeString(this.pairingPetName);
    }

    public static final class PairingDataCreator implements Parcelable.Creator<TagPairingData> {
        @Override
        public TagPairingData createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in write order.
            return new TagPairingData(parcel.readString(), TagInfoDetailsDto.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public TagPairingData[] newArray(int size) {
            return new TagPairingData[size];
        }
    }
}
