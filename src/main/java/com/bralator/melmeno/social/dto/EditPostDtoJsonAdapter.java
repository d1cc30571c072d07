/*
 * Converts EditPostDto to and from JSON with Moshi, and every one of its eight properties is
 * optional, so fromJson never fails on a missing or null field. The constructor builds five
 * delegate adapters, and properties of the same type share one: images and petIds use the list
 * adapter, while message, petId and videoId use the string adapter. fromJson gathers values by
 * name index and builds the DTO after the object closes; toJson writes all eight names in table
 * order.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class EditPostDtoJsonAdapter extends JsonAdapter<EditPostDto> {
   /**
    * The index in this table is the case label in fromJson, from 0 for images through 7 for
    * videoId; petId, petIds and videoId have no adapter field of their own.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<List<String>> nullableListOfStringAdapter;
   private final JsonAdapter<LocationDto> nullableLocationDtoAdapter;
   private final JsonAdapter<RalbeViaDetailsDto> nullableRalbeViaDetailsDtoAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<UrlPreviewDto> nullableUrlPreviewDtoAdapter;

   public EditPostDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("images", "location", "ralbeVia", "message", "petId", "petIds", "urlPreview", "videoId");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "images");
      this.nullableListOfStringAdapter = adapter;
      adapter = moshi.adapter(LocationDto.class, SetsKt.emptySet(), "location");
      this.nullableLocationDtoAdapter = adapter;
      adapter = moshi.adapter(RalbeViaDetailsDto.class, SetsKt.emptySet(), "ralbeVia");
      this.nullableRalbeViaDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "message");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(UrlPreviewDto.class, SetsKt.emptySet(), "urlPreview");
      this.nullableUrlPreviewDtoAdapter = adapter;
   }

   /**
    * An empty object {} yields an EditPostDto whose eight fields are all null, and a repeated name
    * keeps its last value.
    */
   @Override
   public EditPostDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List<String> images = null;
      LocationDto location = null;
      RalbeViaDetailsDto ralbeVia = null;
      String message = null;
      String petId = null;
      List<String> petIds = null;
      UrlPreviewDto urlPreview = null;
      String videoId = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // A name outside the table is skipped together with its whole value, nested objects
            // and arrays included, so extra properties do not stop parsing.
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               images = this.nullableListOfStringAdapter.fromJson(reader);
               break;
            case 1:
               location = this.nullableLocationDtoAdapter.fromJson(reader);
               break;
            case 2:
               ralbeVia = this.nullableRalbeViaDetailsDtoAdapter.fromJson(reader);
               break;
            case 3:
               message = this.nullableStringAdapter.fromJson(reader);
               break;
            case 4:
               petId = this.nullableStringAdapter.fromJson(reader);
               break;
            case 5:
               petIds = this.nullableListOfStringAdapter.fromJson(reader);
               break;
            case 6:
               urlPreview = this.nullableUrlPreviewDtoAdapter.fromJson(reader);
               break;
            case 7:
               videoId = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new EditPostDto(images, location, ralbeVia, message, petId, petIds, urlPreview, videoId);
   }

   /**
    * Emits every name, even for null values; whether a null appears in the output depends on the
    * writer's serializeNulls setting. A null DTO throws NullPointerException unless the adapter is
    * wrapped with nullSafe().
    */
   @Override
   public void toJson(JsonWriter writer, EditPostDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("images");
         this.nullableListOfStringAdapter.toJson(writer, value_.getImages());
         writer.name("location");
         this.nullableLocationDtoAdapter.toJson(writer, value_.getLocation());
         writer.name("ralbeVia");
         this.nullableRalbeViaDetailsDtoAdapter.toJson(writer, value_.getRalbeVia());
         writer.name("message");
         this.nullableStringAdapter.toJson(writer, value_.getMessage());
         writer.name("petId");
         this.nullableStringAdapter.toJson(writer, value_.getPetId());
         writer.name("petIds");
         this.nullableListOfStringAdapter.toJson(writer, value_.getPetIds());
         writer.name("urlPreview");
         this.nullableUrlPreviewDtoAdapter.toJson(writer, value_.getUrlPreview());
         writer.name("videoId");
         this.nullableStringAdapter.toJson(writer, value_.getVideoId());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 33 is the exact result length: the 21-character prefix, the 11-character type name and the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(33);
      builder.append("GeneratedJsonAdapter(").append("EditPostDto").append(')');
      String result = builder.toString();
      return result;
   }
}
