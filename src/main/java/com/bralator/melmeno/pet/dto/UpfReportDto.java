package com.bralator.melmeno.pet.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import sy.l_2;

@Keep
@JsonClass(generateAdapter = true)
public final class UpfReportDto implements Parcelable {
    public static final Parcelable.Creator<UpfReportDto> CREATOR = new Creator();
    private final String reportId;

    public UpfReportDto(String reportId) {
        l_2.g(reportId, "reportId");
        this.reportId = reportId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getReportId() {
        return this.reportId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        l_2.g(out, "out");
        out.writeString(this.reportId);
    }

    public static final class Creator implements Parcelable.Creator<UpfReportDto> {
        @Override
        public final UpfReportDto createFromParcel(Parcel parcel) {
            l_2.g(parcel, "parcel");
            return new UpfReportDto(parcel.readString());
        }

        @Override
        public final UpfReportDto[] newArray(int size) {
            return new UpfReportDto[size];
        }
    }
}
