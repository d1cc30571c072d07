/*
 * Immutable location point belonging to a walk. It can be built from raw values, from an Android
 * Location or from a backend location DTO, and it is passed between Android components as a
 * Parcelable. Equality and hashing cover all seven fields. writeToParcel and WalkLocationCreator
 * must use the exact same field order for a round trip to work.
 */
package app.walk.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;

import kotlin.jvm.internal.Intrinsics;

public final class WalkLocation implements Parcelable {

    public static final Parcelable.Creator<WalkLocation> CREATOR = new WalkLocationCreator();
    private final double accuracy;
    private final double altitude;
    private final long id;
    private final double latitude;
    private final double longitude;
    private final long ts;
    private final String walkId;

    public WalkLocation(long id, String walkId, double latitude, double longitude, double accuracy, double altitude, long ts) {
        Intrinsics.checkNotNullParameter(walkId, "walkId");
        this.id = id;
        this.walkId = walkId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.ts = ts;
    }

    public WalkLocation(Location location, String walkId) {
        // The id is the current wall-clock time in milliseconds, so two points built in the same
        // millisecond get the same id. ts is the fix time reported by the Location, and its float
        // accuracy is widened to double.
        this(System.currentTimeMillis(), walkId, location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getAltitude(), location.getTime());
    }

    public WalkLocation(LocationDetailsDto locationDetailsDto, String walkId) {
        // Uses the same id scheme as the Location constructor; only the coordinates, accuracy,
        // altitude and timestamp come from the DTO.
        this(System.currentTimeMillis(), walkId, locationDetailsDto.getLatitude(), locationDetailsDto.getLongitude(), locationDetailsDto.getAccuracy(), locationDetailsDto.getAltitude(), locationDetailsDto.getTs());
    }

    public final double getAccuracy() {
        return this.accuracy;
    }

    public final double getAltitude() {
        return this.altitude;
    }

    public final long getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final long getTs() {
        return this.ts;
    }

    public final String getWalkId() {
        return this.walkId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalkLocation)) {
            return false;
        }
        WalkLocation walkLocation = (WalkLocation) obj;
        // Double.compare is used instead of ==, so NaN compares equal to NaN and 0.0 differs from
        // -0.0. This keeps equals consistent with Double.hashCode.
        return this.id == walkLocation.id && Intrinsics.areEqual(this.walkId, walkLocation.walkId) && Double.compare(this.latitude, walkLocation.latitude) == 0 && Double.compare(this.longitude, walkLocation.longitude) == 0 && Double.compare(this.accuracy, walkLocation.accuracy) == 0 && Double.compare(this.altitude, walkLocation.altitude) == 0 && this.ts == walkLocation.ts;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same fields, in the same order, that equals
        // compares.
        return (((((((((((Long.hashCode(this.id) * 31) + this.walkId.hashCode()) * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31) + Double.hashCode(this.accuracy)) * 31) + Double.hashCode(this.altitude)) * 31) + Long.hashCode(this.ts);
    }

    @Override
    public String toString() {
        return "WalkLocationLocalDto(id=" + this.id + ", walkId=" + this.walkId + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ", altitude=" + this.altitude + ", ts=" + this.ts + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Fields are written in the order id, walkId, latitude, longitude, accuracy, altitude, ts.
        // createFromParcel reads them back in this order, so any reordering or new field must
        // change both methods.
        out.writeLong(this.id);
        out.writeString(this.walkId);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
        out.writeDouble(this.accuracy);
        out.writeDouble(this.altitude);
        out.writeLong(this.ts);
    }

    public static final class WalkLocationCreator implements android.os.Parcelable.Creator<WalkLocation> {

        @Override
        public WalkLocation createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values are read in the constructor's parameter order, which matches writeToParcel. A
            // null walkId read from the parcel fails the constructor's not-null check.
            return new WalkLocation(parcel.readLong(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readLong());
        }

        @Override
        public WalkLocation[] newArray(int size) {
            return new WalkLocation[size];
        }
    }
}
