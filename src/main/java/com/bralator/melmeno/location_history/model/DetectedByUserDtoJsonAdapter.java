/*
 * Converts DetectedByUserDto to and from a JSON object with the keys id, name, imageUrl and type.
 * The constructor looks up the Moshi adapters once, and both directions share them. id, name and
 * imageUrl go through one String adapter, and each may be null or absent. type goes through a
 * Relationship adapter and must be present and non-null; otherwise reading throws a
 * JsonDataException. Keys outside the option list are skipped.
 */
package com.bralator.melmeno.location_history.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.navigation.Relationship;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class DetectedByUserDtoJsonAdapter extends JsonAdapter<DetectedByUserDto> {

   /**
    * The key order here fixes the indexes selectName returns: 0 id, 1 name, 2 imageUrl, 3 type.
    * Reordering it means renumbering the switch in fromJson.
    */
   private final Options options;

   /**
    * One adapter serves all three string fields. Its results go into the DTO with no null check,
    * so a JSON null and a missing key both yield null.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   private final JsonAdapter<Relationship> detectedByUserTypeAdapter;

   public DetectedByUserDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");

      Options selectOptions = Options.of("id", "name", "imageUrl", "type");
      Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
      this.options = selectOptions;

      JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "adapter(...)");
      this.nullableStringAdapter = stringJsonAdapter;

      JsonAdapter typeJsonAdapter = moshi.adapter(Relationship.class, SetsKt.emptySet(), "type");
      Intrinsics.checkNotNullExpressionValue(typeJsonAdapter, "adapter(...)");
      this.detectedByUserTypeAdapter = typeJsonAdapter;
   }

   @Override
   public DetectedByUserDto fromJson(JsonReader jsonReader) throws IOException {
      Intrinsics.checkNotNullParameter(jsonReader, "reader");
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String imageUrl = null;
      Relationship type = null;
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      while (jsonReader.hasNext()) {
         switch (jsonReader.selectName(this.options)) {
            case 0: {
               id = this.nullableStringAdapter.fromJson(jsonReader);
            }
            break;
            case 1: {
               name = this.nullableStringAdapter.fromJson(jsonReader);
            }
            break;
            case 2: {
               imageUrl = this.nullableStringAdapter.fromJson(jsonReader);
            }
            break;
            case 3:
               type = this.detectedByUserTypeAdapter.fromJson(jsonReader);
               // An explicit "type": null is reported as an unexpected null, which is a different
               // error from the missing-key error thrown after the loop.
               if (type == null) {
                  JsonDataException error = Util.unexpectedNull("type", "type", jsonReader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
               break;
            case -1:
               // Index -1 means the name matched no option. Both the name and its value must be
               // skipped so the reader lands on the next key.
               jsonReader.skipName();
               jsonReader.skipValue();
               break;
            default:
               break;
         }
      }
      jsonReader.endObject();
      // type is still null here only when the key never appeared, because a null value already
      // threw inside the loop. For example, {"id":"a"} ends in missingProperty for type.
      if (type != null) {
         return new DetectedByUserDto(id, name, imageUrl, type);
      }
      JsonDataException error = Util.missingProperty("type", "type", jsonReader);
      Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
      throw error;
   }

   @Override
   public void toJson(JsonWriter jsonWriter, DetectedByUserDto detectedByUserDto) throws IOException {
      Intrinsics.checkNotNullParameter(jsonWriter, "writer");
      // A null DTO is rejected; callers that want JSON null written must wrap this adapter with
      // nullSafe().
      if (detectedByUserDto == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      // Keys are written in a fixed order, and null strings are passed to the string adapter as
      // they are rather than omitted.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.nullableStringAdapter.toJson(jsonWriter, detectedByUserDto.getId());
      jsonWriter.name("name");
      this.nullableStringAdapter.toJson(jsonWriter, detectedByUserDto.getName());
      jsonWriter.name("imageUrl");
      this.nullableStringAdapter.toJson(jsonWriter, detectedByUserDto.getImageUrl());
      jsonWriter.name("type");
      this.detectedByUserTypeAdapter.toJson(jsonWriter, detectedByUserDto.getType());
      jsonWriter.endObject();
   }

   @Override
   public String toString() {
      // Capacity 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17 for
      // the class name and 1 for ")".
      StringBuilder sb = new StringBuilder(39);
      sb.append("GeneratedJsonAdapter(");
      sb.append("DetectedByUserDto");
      sb.append(')');
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
