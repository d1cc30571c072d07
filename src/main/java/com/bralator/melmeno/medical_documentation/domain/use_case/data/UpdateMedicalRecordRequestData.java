/*
 * Bundles a pet id, a medical record id and an UpdateMedicalRecordDto into one value that can be
 * written to an Android Parcel and rebuilt from it. All three are required non-null at
 * construction. The parcel layout is positional, so writeToParcel and the creator must keep the
 * same order.
 */
package com.bralator.melmeno.medical_documentation.domain.use_case.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.medical_documentation.domain.model.UpdateMedicalRecordDto;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class UpdateMedicalRecordRequestData implements Parcelable {
    public static final Parcelable.Creator<UpdateMedicalRecordRequestData> CREATOR = new ParcelCreator();
    private final UpdateMedicalRecordDto data;
    private final String medicalRecordId;
    private final String petId;

    public static final class ParcelCreator implements Parcelable.Creator<UpdateMedicalRecordRequestData> {
        @Override
        public final UpdateMedicalRecordRequestData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads mirror writeToParcel: petId, then medicalRecordId, then the DTO through
            // its own CREATOR at the current position. A null string read from the parcel fails
            // the constructor's null check.
            return new UpdateMedicalRecordRequestData(parcel.readString(), parcel.readString(), UpdateMedicalRecordDto.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final UpdateMedicalRecordRequestData[] newArray(int i) {
            return new UpdateMedicalRecordRequestData[i];
        }
    }

    public UpdateMedicalRecordRequestData(String petId, String medicalRecordId, UpdateMedicalRecordDto data) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(medicalRecordId, "medicalRecordId");
        Intrinsics.checkNotNullParameter(data, "data");
        this.petId = petId;
        this.medicalRecordId = medicalRecordId;
        this.data = data;
    }

    public final UpdateMedicalRecordDto getData() {
        return this.data;
    }

    public final String getMedicalRecordId() {
        return this.medicalRecordId;
    }

    public final String getPetId() {
        return this.petId;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.petId);
        out.writeString(this.medicalRecordId);
        // The DTO is written inline, with no class name ahead of it, so the creator must call the
        // DTO's CREATOR directly at this same point.
        this.data.writeToParcel(out, i);
    }
}
