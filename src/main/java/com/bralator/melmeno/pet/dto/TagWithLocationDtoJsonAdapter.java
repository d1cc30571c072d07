/*
 * Converts JSON objects to TagWithLocationDto and back, with three required properties
 * (softwareRevision, hardwareRevision, tagId) and two optional ones (locationDetails, lowBattery).
 * fromJson reads values in any key order into locals. Required ones are rejected on explicit null
 * and checked for presence after the object closes. Optional ones are stored exactly as their
 * adapters return them, so an absent key leaves them null. With no default-value path, fromJson
 * always calls the five-argument constructor directly, without reflection. toJson writes the keys
 * in a fixed order and hands optional values to their adapters even when null.
 */
package com.bralator.melmeno.pet.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class TagWithLocationDtoJsonAdapter extends JsonAdapter<TagWithLocationDto> {
   private final JsonReader.Options options;
   /**
    * Shared by both revision properties, so each string is read and written by the same adapter.
    */
   private final JsonAdapter<String> stringAdapter;
   /**
    * Its results are stored without a null check, unlike the required tagId adapter below.
    */
   private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;
   private final JsonAdapter<TagIdDto> tagIdDtoAdapter;
   /**
    * Boxed Boolean.class rather than primitive Boolean.TYPE, so the parsed value and the
    * constructor argument may be null.
    */
   private final JsonAdapter<Boolean> nullableBooleanAdapter;

   public TagWithLocationDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Name positions 0 to 4 are the case labels in fromJson; changing the order here means
      // renumbering the switch.
      JsonReader.Options options = JsonReader.Options.of("softwareRevision", "hardwareRevision", "locationDetails", "tagId", "lowBattery");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "softwareRevision");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "locationDetails");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableLocationDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(TagIdDto.class, SetsKt.emptySet(), "tagId");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.tagIdDtoAdapter = adapter;
      adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "lowBattery");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.nullableBooleanAdapter = adapter;
   }

   @Override
   public TagWithLocationDto fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         String softwareRevision = null;
         String hardwareRevision = null;
         LocationDetailsDto locationDetails = null;
         TagIdDto tagId = null;
         // The optional locals start null and stay null when their keys never appear.
         Boolean lowBattery = null;

         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               // Unknown key: both name and value are skipped so the reader stays on the next
               // name.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // Required properties fail immediately on an explicit JSON null; a repeated key
                  // overwrites the earlier value.
                  softwareRevision = this.stringAdapter.fromJson(reader);
                  if (softwareRevision == null) {
                     JsonDataException exception = Util.unexpectedNull("softwareRevision", "softwareRevision", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 1:
                  hardwareRevision = this.stringAdapter.fromJson(reader);
                  if (hardwareRevision == null) {
                     JsonDataException exception = Util.unexpectedNull("hardwareRevision", "hardwareRevision", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 2:
                  // No null check: whatever the adapter returns, null included, is kept as
                  // locationDetails.
                  locationDetails = this.nullableLocationDetailsDtoAdapter.fromJson(reader);
                  break;
               case 3:
                  tagId = this.tagIdDtoAdapter.fromJson(reader);
                  if (tagId == null) {
                     JsonDataException exception = Util.unexpectedNull("tagId", "tagId", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 4:
                  // Same as locationDetails: the returned value is stored without any check, so
                  // null is accepted.
                  lowBattery = this.nullableBooleanAdapter.fromJson(reader);
            }
         }

         // The object is closed before presence checks, so missing keys are reported only after
         // all keys were read.
         reader.endObject();
         // Only the three required properties are checked, in the order softwareRevision,
         // hardwareRevision, tagId; the first missing one in that order is reported.
         if (softwareRevision == null) {
            JsonDataException exception = Util.missingProperty("softwareRevision", "softwareRevision", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else if (hardwareRevision == null) {
            JsonDataException exception = Util.missingProperty("hardwareRevision", "hardwareRevision", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else if (tagId == null) {
            JsonDataException exception = Util.missingProperty("tagId", "tagId", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
         } else {
            // Every argument is known here, optional ones possibly null, so the constructor is
            // called directly.
            return new TagWithLocationDto(softwareRevision, hardwareRevision, locationDetails, tagId, lowBattery);
         }
      } catch (Throwable throwable) {
         // Rethrows IOException and JsonDataException unchanged despite the missing throws clause.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TagWithLocationDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused rather than written as JSON null; wrap with nullSafe() to permit
      // it.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("softwareRevision");
         this.stringAdapter.toJson(writer, value.getSoftwareRevision());
         writer.name("hardwareRevision");
         this.stringAdapter.toJson(writer, value.getHardwareRevision());
         writer.name("locationDetails");
         // Optional values are passed on even when null, leaving their output form to the adapter
         // and the writer.
         this.nullableLocationDetailsDtoAdapter.toJson(writer, value.getLocationDetails());
         writer.name("tagId");
         this.tagIdDtoAdapter.toJson(writer, value.getTagId());
         writer.name("lowBattery");
         this.nullableBooleanAdapter.toJson(writer, value.getLowBattery());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 40 is exact: 21 characters of "GeneratedJsonAdapter(", 18 of "TagWithLocationDto"
      // and the closing parenthesis.
      String sb = (new StringBuilder(40)).append("GeneratedJsonAdapter(").append("TagWithLocationDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
      return sb;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast throws the original throwable itself; the RuntimeException return type
      // only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
