/*
 * Carries six required strings, named pet id, record id, URI string, content type, file name and
 * file id. One value can be both serialized by Moshi and passed through an Android Parcel.
 * Construction rejects a null in any field. The creator and writeToParcel must keep one field
 * order, because a parcel stores values by position, not by name.
 */
package com.bralator.melmeno.medical_documentation.domain.use_case.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class UploadDocumentRequestData implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it unparcels. Renaming or removing
     * it breaks rebuilding from a Parcel.
     */
    public static final Parcelable.Creator<UploadDocumentRequestData> CREATOR = new ParcelCreator();
    private final String contentType;
    private final String fileName;
    private final String petId;
    private final String melmenoFileId;
    private final String recordId;
    private final String uriString;

    public static final class ParcelCreator implements Parcelable.Creator<UploadDocumentRequestData> {
        @Override
        public final UploadDocumentRequestData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The six reads map to the constructor by position: petId, recordId, uriString,
            // contentType, fileName, melmenoFileId, the same order writeToParcel uses.
            return new UploadDocumentRequestData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final UploadDocumentRequestData[] newArray(int i) {
            return new UploadDocumentRequestData[i];
        }
    }

    /**
     * The creator and the JSON adapter both pass arguments by position in this order. Since all
     * six are String, swapping two would silently swap values rather than fail to compile.
     */
    public UploadDocumentRequestData(String petId, String recordId, String uriString, String contentType, String fileName, String melmenoFileId) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(recordId, "recordId");
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(melmenoFileId, "melmenoFileId");
        this.petId = petId;
        this.recordId = recordId;
        this.uriString = uriString;
        this.contentType = contentType;
        this.fileName = fileName;
        this.melmenoFileId = melmenoFileId;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getMelmenoFileId() {
        return this.melmenoFileId;
    }

    public final String getPetId() {
        return this.petId;
    }

    public final String getRecordId() {
        return this.recordId;
    }

    public final String getUriString() {
        return this.uriString;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order must equal the read order in ParcelCreator. A new field needs a write
        // appended here and a read at the same position there.
        out.writeString(this.petId);
        out.writeString(this.recordId);
        out.writeString(this.uriString);
        out.writeString(this.contentType);
        out.writeString(this.fileName);
        out.writeString(this.melmenoFileId);
    }
}
