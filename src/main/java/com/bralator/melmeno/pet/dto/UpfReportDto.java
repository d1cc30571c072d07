/*
 * Holds a single non-null report id and lets it move as JSON through a generated Moshi adapter and
 * between Android components as a Parcelable. writeToParcel and createFromParcel agree on one
 * string, which is written and then read back in that order.
 */
package com.bralator.melmeno.pet.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class UpfReportDto implements Parcelable {
    public static final Parcelable.Creator<UpfReportDto> CREATOR = new Creator();
    private final String reportId;

    public UpfReportDto(String reportId) {
        // Throws for a null id, so a parcel whose string reads back as null fails in
        // createFromParcel instead of producing a DTO with a null id.
        Intrinsics.checkNotNullParameter(reportId, "reportId");
        this.reportId = reportId;
    }

    @Override
    public int describeContents() {
        // Zero declares that the written contents include no file descriptors.
        return 0;
    }

    public final String getReportId() {
        return this.reportId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.reportId);
    }

    public static final class Creator implements Parcelable.Creator<UpfReportDto> {
        @Override
        public final UpfReportDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UpfReportDto(parcel.readString());
        }

        @Override
        public final UpfReportDto[] newArray(int size) {
            return new UpfReportDto[size];
        }
    }
}
