/*
 * Holds a content id and its list of image details. Moshi can read it from JSON, and Android
 * components can pass it as a Parcelable. writeToParcel and the nested creator must stay in step:
 * both handle the id first, then the image count, then each image in list order.
 */
package com.bralator.melmeno.social.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

/**
 * generateAdapter tells Moshi to use the companion ImageContentDetailsDtoJsonAdapter class. Keep
 * stops code shrinking from removing or renaming the type.
 */
@JsonClass(
   generateAdapter = true
)
@Keep
public final class ImageContentDetailsDto implements Parcelable {
   private final String id;
   private List<ImageDetailsDto> images;
   public static final Creator<ImageContentDetailsDto> CREATOR = new ImageContentDetailsDtoCreator();

   public ImageContentDetailsDto(String id, List<ImageDetailsDto> images) {
      this.id = id;
      this.images = images;
   }

   public final String getId() {
      return this.id;
   }

   public final List<ImageDetailsDto> getImages() {
      return this.images;
   }

   /**
    * images is the only mutable field, and the list reference is stored as given, not copied.
    */
   public final void setImages(List<ImageDetailsDto> images) {
      this.images = images;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.id);
      List<ImageDetailsDto> images = this.images;
      out.writeInt(images.size());
      for (ImageDetailsDto image : images) {
         image.writeToParcel(out, flags);
      }
   }

   public static final class ImageContentDetailsDtoCreator implements Creator<ImageContentDetailsDto> {
      @Override
      public ImageContentDetailsDto createFromParcel(Parcel parcel) {
         String id = parcel.readString();
         int imagesSize = parcel.readInt();
         ArrayList images = new ArrayList(imagesSize);

         // Reads exactly imagesSize entries, each through ImageDetailsDto.CREATOR; a count of 0
         // leaves the list empty.
         for(int i = 0; i != imagesSize; ++i) {
            images.add(ImageDetailsDto.CREATOR.createFromParcel(parcel));
         }

         return new ImageContentDetailsDto(id, images);
      }

      @Override
      public ImageContentDetailsDto[] newArray(int size) {
         return new ImageContentDetailsDto[size];
      }
   }
}
