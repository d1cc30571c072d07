/*
 * Immutable value holder for the pet tag store call: a TagStoreDto, optional major and minor tag
 * numbers, and an optional QR id string. equals compares all four fields with null-tolerant
 * equality. hashCode mixes the same four fields in the same order with multiplier 31, and toString
 * lists them, so instances with equal fields behave alike as map keys.
 */
package app.injection;

import com.bralator.melmeno.pet.dto.TagStoreDto;

import kotlin.jvm.internal.Intrinsics;

public final class SaveStoreData {
    private final TagStoreDto storeDto;
    private final Integer tagMajor;
    private final Integer tagMinor;
    private final String melmenoQrId;

    public SaveStoreData(
            TagStoreDto storeDto,
            Integer tagMajor,
            Integer tagMinor,
            String melmenoQrId
    ) {
        this.storeDto = storeDto;
        this.tagMajor = tagMajor;
        this.tagMinor = tagMinor;
        this.melmenoQrId = melmenoQrId;
    }

    public final String getMelmenoQrId() {
        return melmenoQrId;
    }

    public final TagStoreDto getStoreDto() {
        return this.storeDto;
    }

    public final Integer getTagMajor() {
        return this.tagMajor;
    }

    public final Integer getTagMinor() {
        return this.tagMinor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof SaveStoreData)) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal and one null as unequal; otherwise it uses
        // equals.
        if (!Intrinsics.areEqual(this.storeDto, ((SaveStoreData) other).storeDto)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.tagMajor, ((SaveStoreData) other).tagMajor)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.tagMinor, ((SaveStoreData) other).tagMinor)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.melmenoQrId, ((SaveStoreData) other).melmenoQrId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // storeDto is dereferenced directly, so it must be non-null here, unlike the other three
        // fields, which each add 0 when null.
        int result = this.storeDto.hashCode();
        Integer major = this.tagMajor;
        // 0x1F is 31. Example: storeDto hash 7, tagMajor 2, tagMinor null and melmenoQrId null
        // give ((7*31+2)*31+0)*31+0 = (219*31)*31 = 210459.
        return ((result * 0x1F + (major == null ? 0 : major.hashCode()))
                * 0x1F
                + (this.tagMinor == null ? 0 : this.tagMinor.hashCode()))
                * 0x1F
                + (this.melmenoQrId == null ? 0 : this.melmenoQrId.hashCode());
    }

    @Override
    public String toString() {
        return "SaveStoreData(storeDto=" + this.storeDto + ", tagMajor=" + this.tagMajor +
                ", tagMinor=" + this.tagMinor + ", melmenoQrId=" + this.melmenoQrId + ')';
    }
}
