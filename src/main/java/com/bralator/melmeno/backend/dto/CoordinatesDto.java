/*
 * Carries an optional latitude and longitude and can be passed as an Android Parcel. Each
 * coordinate is written as a presence flag followed by its value, and ParcelCreator reads them
 * back in the same order.
 */
package com.bralator.melmeno.backend.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coordinates DTO is a DTO that holds the latitude and longitude.
 */
@Keep
@JsonClass(generateAdapter = true)
public final class CoordinatesDto implements Parcelable {
    /**
     * May be null; a null survives parceling through the 0 flag written in writeToParcel.
     */
    private final Double lat;

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CoordinatesDto> CREATOR = new ParcelCreator();

    private final Double lng;

    /** Create a [CoordinatesDto].
     * @param lat the latitude
     * @param lng the longitude
     */
    public CoordinatesDto(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public int describeContents() {
        return 0;
    }

    public final Double getLat() {
        return this.lat;
    }

    public final Double getLng() {
        return this.lng;
    }

    /**
     * Each coordinate is written as int 1 followed by the double, or as just int 0. For example,
     * lat 1.5 and lng null give 1, 1.5, 0.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Double d = this.lat;
        if (d == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(d);
        }

        Double d2 = this.lng;
        if (d2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(d2);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<CoordinatesDto> {
        public final CoordinatesDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so lat's flag and value are read before
            // lng's, matching the write order. Swapping the arguments would misread the parcel.
            return new CoordinatesDto((parcel.readInt() == 0) ? null : parcel.readDouble(), (parcel.readInt() == 0) ? null : parcel.readDouble());
        }

        public final CoordinatesDto[] newArray(int i) {
            return new CoordinatesDto[i];
        }
    }
}
