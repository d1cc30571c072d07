/*
 * Carries a share image pair: an optional path image and a required placeholder image, both
 * ImageDetailsDto. It can be parsed from JSON through a generated adapter and passed between
 * Android components as a Parcelable. writeToParcel and the Creator must write and read fields in
 * the same order.
 */
package com.bralator.melmeno.walk.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@Keep()
public final class ShareWalkImageDto implements Parcelable {
    private final ImageDetailsDto pathImage;
    private final ImageDetailsDto placeholderImage;
    /**
     * Platform-required creator that rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<ShareWalkImageDto> CREATOR = new Creator();
    
    public ShareWalkImageDto(ImageDetailsDto pathImage, ImageDetailsDto placeholderImage) {
        super();
        this.pathImage = pathImage;
        this.placeholderImage = placeholderImage;
    }
    
    public final ImageDetailsDto getPathImage() {
        return pathImage;
    }
    
    public final ImageDetailsDto getPlaceholderImage() {
        return placeholderImage;
    }
    
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    @java.lang.Override()
    public void writeToParcel(Parcel out, int flags) {
        // A leading 0/1 marks whether the optional path image follows.
        if (pathImage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            pathImage.writeToParcel(out, flags);
        }
        // Written without a marker, so placeholderImage must be non-null when parcelling.
        placeholderImage.writeToParcel(out, flags);
    }
    
    public static final class Creator implements Parcelable.Creator<ShareWalkImageDto> {
        
        Creator() {
            super();
        }
        
        @java.lang.Override()
        public final ShareWalkImageDto createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the marker int is read first, then the
            // optional path image, then the placeholder, matching writeToParcel.
            return new ShareWalkImageDto(
                    parcel.readInt() == 0 ? null : ImageDetailsDto.CREATOR.createFromParcel(parcel),
                    ImageDetailsDto.CREATOR.createFromParcel(parcel));
        }
        
        @java.lang.Override()
        public final ShareWalkImageDto[] newArray(int size) {
            return new ShareWalkImageDto[size];
        }
    }
}
