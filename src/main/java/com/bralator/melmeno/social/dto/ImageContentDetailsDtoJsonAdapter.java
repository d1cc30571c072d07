/*
 * Converts ImageContentDetailsDto to and from a JSON object with an id string and an images array.
 * Each field goes to a Moshi adapter that the constructor looks up once. toJson writes id and then
 * images. fromJson accepts the keys in any order and skips unknown keys. It throws
 * JsonDataException when either field is explicitly null or absent from the object.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

public final class ImageContentDetailsDtoJsonAdapter extends JsonAdapter<ImageContentDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<List<ImageDetailsDto>> listOfImageDetailsDtoAdapter;

   public ImageContentDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      // Index 0 is id and index 1 is images; fromJson branches on these positions.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"id", "images"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      // Types.newParameterizedType builds the List<ImageDetailsDto> type, so Moshi returns a list
      // adapter that reads each element with the ImageDetailsDto adapter it resolves.
      adapter = moshi.adapter(Types.newParameterizedType(List.class, ImageDetailsDto.class), SetsKt.emptySet(), "images");
      this.listOfImageDetailsDtoAdapter = adapter;
   }

   @Override
   public void toJson(JsonWriter writer, ImageContentDetailsDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("images");
         this.listOfImageDetailsDtoAdapter.toJson(writer, value_.getImages());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 44 matches the result length: 21 prefix characters, 22 for the type name and 1
      // for the parenthesis.
      StringBuilder builder = new StringBuilder(44);
      builder.append("GeneratedJsonAdapter(");
      builder.append("ImageContentDetailsDto");
      builder.append(')');
      String text = builder.toString();
      return text;
   }

   @Override
   public ImageContentDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      List<ImageDetailsDto> images = null;

      while(reader.hasNext()) {
         // For example {"id":"a","extra":1,"images":[]} yields 0, then -1 (extra is skipped), then
         // 1, which leaves both locals set.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  continue;
               }

               List<ImageDetailsDto> imagesValue = this.listOfImageDetailsDtoAdapter.fromJson(reader);
               // The list is read in full before the null check, so an explicit JSON null fails
               // here rather than at the missing-property check below.
               if (imagesValue == null) {
                  JsonDataException nullError = Util.unexpectedNull("images", "images", reader);
                  throw nullError;
               }

               images = imagesValue;
            } else {
               id = this.stringAdapter.fromJson(reader);
               if (id == null) {
                  JsonDataException nullError = Util.unexpectedNull("id", "id", reader);
                  throw nullError;
               }
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Missing-property checks run after endObject in declaration order, so when both keys are
      // absent the error names id.
      if (id == null) {
         JsonDataException missingError = Util.missingProperty("id", "id", reader);
         throw missingError;
      }

      if (images == null) {
         JsonDataException missingError = Util.missingProperty("images", "images", reader);
         throw missingError;
      }

      return new ImageContentDetailsDto(id, images);
   }
}
