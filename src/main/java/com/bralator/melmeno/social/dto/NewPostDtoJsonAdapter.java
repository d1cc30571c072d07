/*
 * Converts NewPostDto to and from a JSON object with ten keys, using Moshi. Nine of the keys are
 * optional; forceSubmit is the only required one. The constructor fetches one delegate per
 * distinct property type, and a single string delegate is shared by message, petId, lppId and
 * videoId. fromJson fills ten locals by key index and builds the DTO after the object closes.
 * toJson writes every key in the same order as the options table, using the same delegates in both
 * directions.
 */
package com.bralator.melmeno.social.dto;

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

import kotlin.jvm.internal.Intrinsics;

public final class NewPostDtoJsonAdapter extends JsonAdapter<NewPostDto> {
   /**
    * Array order sets the selectName indices, from 0 for _metadata through 9 for urlPreview. Cases
    * 4, 5, 7 and 8 all read through nullableStringAdapter, so the index order matters more than
    * the delegate choice.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<PostCreateMetadataDto> nullablePostCreateMetadataDtoAdapter;
   /**
    * Boolean.TYPE requests Moshi's primitive boolean adapter. The rule that forceSubmit may not be
    * null is enforced by the explicit checks in fromJson.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Built from a parameterized List of String, so each element of the images array is read as a
    * string.
    */
   private final JsonAdapter<List<String>> nullableMutableListOfStringAdapter;
   private final JsonAdapter<LocationDto> nullableLocationDtoAdapter;
   /**
    * Shared by the four text keys message, petId, lppId and videoId.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<RalbeViaDetailsDto> nullableRalbeViaDetailsDtoAdapter;
   private final JsonAdapter<UrlPreviewDto> nullableUrlPreviewDtoAdapter;

   public NewPostDtoJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"_metadata", "forceSubmit", "images", "location", "message", "petId", "ralbeVia", "lppId", "videoId", "urlPreview"});
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(PostCreateMetadataDto.class, SetsKt.emptySet(), "_metadata");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullablePostCreateMetadataDtoAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "forceSubmit");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "images");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableMutableListOfStringAdapter = adapter;
      adapter = moshi.adapter(LocationDto.class, SetsKt.emptySet(), "location");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableLocationDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "message");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(RalbeViaDetailsDto.class, SetsKt.emptySet(), "ralbeVia");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableRalbeViaDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(UrlPreviewDto.class, SetsKt.emptySet(), "urlPreview");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableUrlPreviewDtoAdapter = adapter;
   }

   /**
    * Every field except forceSubmit stays null when its key is absent or explicitly null. For
    * example, {"forceSubmit":true,"message":"hi","extra":1} skips extra and yields forceSubmit
    * true, message "hi", and the other eight fields null. By contrast, {"message":"hi"} fails
    * after the loop with missingProperty for forceSubmit. A repeated key keeps the last value
    * read.
    */
   @Override
   public NewPostDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      PostCreateMetadataDto _metadata = null;
      Boolean forceSubmit = null;
      List<String> images = null;
      LocationDto location = null;
      String message = null;
      String petId = null;
      RalbeViaDetailsDto ralbeVia = null;
      String lppId = null;
      String videoId = null;
      UrlPreviewDto urlPreview = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               _metadata = (PostCreateMetadataDto)this.nullablePostCreateMetadataDtoAdapter.fromJson(reader);
               break;
            case 1:
               // An explicit JSON null for forceSubmit fails here, at its key, instead of being
               // reported as missing later.
               forceSubmit = (Boolean)this.booleanAdapter.fromJson(reader);
               if (forceSubmit == null) {
                  JsonDataException error = Util.unexpectedNull("forceSubmit", "forceSubmit", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
               break;
            case 2:
               // A null array is accepted and leaves images null. An empty array yields an empty
               // list.
               images = (List)this.nullableMutableListOfStringAdapter.fromJson(reader);
               break;
            case 3:
               location = (LocationDto)this.nullableLocationDtoAdapter.fromJson(reader);
               break;
            case 4:
               message = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 5:
               petId = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 6:
               ralbeVia = (RalbeViaDetailsDto)this.nullableRalbeViaDetailsDtoAdapter.fromJson(reader);
               break;
            case 7:
               lppId = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 8:
               videoId = (String)this.nullableStringAdapter.fromJson(reader);
               break;
            case 9:
               urlPreview = (UrlPreviewDto)this.nullableUrlPreviewDtoAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // The absence of forceSubmit can only be known once every key has been seen, so this check
      // follows endObject.
      if (forceSubmit == null) {
         JsonDataException error = Util.missingProperty("forceSubmit", "forceSubmit", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else {
         return new NewPostDto(_metadata, forceSubmit, images, location, message, petId, ralbeVia, lppId, videoId, urlPreview);
      }
   }

   /**
    * Writes all ten keys in table order. forceSubmit goes through the primitive boolean delegate
    * and every other key through its nullable delegate, and a null DTO is rejected.
    */
   @Override
   public void toJson(JsonWriter writer, NewPostDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("_metadata");
         this.nullablePostCreateMetadataDtoAdapter.toJson(writer, value_.get_metadata());
         writer.name("forceSubmit");
         this.booleanAdapter.toJson(writer, value_.getForceSubmit());
         writer.name("images");
         this.nullableMutableListOfStringAdapter.toJson(writer, value_.getImages());
         writer.name("location");
         this.nullableLocationDtoAdapter.toJson(writer, value_.getLocation());
         writer.name("message");
         this.nullableStringAdapter.toJson(writer, value_.getMessage());
         writer.name("petId");
         this.nullableStringAdapter.toJson(writer, value_.getPetId());
         writer.name("ralbeVia");
         this.nullableRalbeViaDetailsDtoAdapter.toJson(writer, value_.getRalbeVia());
         writer.name("lppId");
         this.nullableStringAdapter.toJson(writer, value_.getLppId());
         writer.name("videoId");
         this.nullableStringAdapter.toJson(writer, value_.getVideoId());
         writer.name("urlPreview");
         this.nullableUrlPreviewDtoAdapter.toJson(writer, value_.getUrlPreview());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity of 32 is 21 for "GeneratedJsonAdapter(", plus 10 for "NewPostDto", plus 1 for
      // ")".
      String result = (new StringBuilder(32)).append("GeneratedJsonAdapter(").append("NewPostDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
