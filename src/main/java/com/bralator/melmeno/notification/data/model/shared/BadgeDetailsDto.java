/*
 * Carries a badge's name, URL and next badge name as an immutable value that Moshi can map from
 * JSON and that Android can pass inside a Parcel. writeToParcel and the creator must agree on the
 * order of the three strings, because a Parcel stores values in sequence with no field names.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class BadgeDetailsDto implements Parcelable {

    /**
     * Android finds this static field by its exact name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<BadgeDetailsDto> CREATOR = new BadgeDetailsCreator();

    private final String badgeName;

    private final String badgeUrl;

    private final String nextBadgeName;

    public BadgeDetailsDto(String badgeName, String badgeUrl, String nextBadgeName) {
        this.badgeName = badgeName;
        this.badgeUrl = badgeUrl;
        this.nextBadgeName = nextBadgeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBadgeName() {
        return this.badgeName;
    }

    public final String getBadgeUrl() {
        return this.badgeUrl;
    }

    public final String getNextBadgeName() {
        return this.nextBadgeName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.badgeName);
        out.writeString(this.badgeUrl);
        out.writeString(this.nextBadgeName);
    }

    public static final class BadgeDetailsCreator implements Parcelable.Creator<BadgeDetailsDto> {

        @Override
        public final BadgeDetailsDto createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads fill badgeName, badgeUrl
            // and nextBadgeName in the same order writeToParcel wrote them.
            return new BadgeDetailsDto(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final BadgeDetailsDto[] newArray(int size) {
            return new BadgeDetailsDto[size];
        }
    }
}
