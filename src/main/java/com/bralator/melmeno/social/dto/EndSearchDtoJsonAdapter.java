/*
 * Converts EndSearchDto to and from JSON with Moshi. successfullyFound is the one required
 * property, while surveyResponse and userDescription may be null or absent. fromJson reads names
 * through a three-entry options table, skips unknown ones and builds the DTO once the object
 * closes; toJson writes the three properties in the same order.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class EndSearchDtoJsonAdapter extends JsonAdapter<EndSearchDto> {
   private final JsonReader.Options options;
   /**
    * Requested for the primitive boolean type; a null read for successfullyFound is still caught
    * by the explicit check in fromJson.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Which JSON strings map to which EndSearchSurveyResponse constants is decided by the adapter
    * Moshi supplies here, not in this class.
    */
   private final JsonAdapter<EndSearchSurveyResponse> nullableEndSearchSurveyResponseAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public EndSearchDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("successfullyFound", "surveyResponse", "userDescription");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "successfullyFound");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(EndSearchSurveyResponse.class, SetsKt.emptySet(), "surveyResponse");
      this.nullableEndSearchSurveyResponseAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "userDescription");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public EndSearchDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Boolean successfullyFound = null;
      EndSearchSurveyResponse surveyResponse = null;
      String userDescription = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               successfullyFound = this.booleanAdapter.fromJson(reader);
               // An explicit null fails here with unexpectedNull, and an absent property fails
               // after the loop with missingProperty, so the two cases give different errors.
               if (successfullyFound == null) {
                  JsonDataException error = Util.unexpectedNull("successfullyFound", "successfullyFound", reader);
                  throw error;
               }
               break;
            case 1:
               surveyResponse = this.nullableEndSearchSurveyResponseAdapter.fromJson(reader);
               break;
            case 2:
               userDescription = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // For example, {"successfullyFound":true} returns EndSearchDto(true, null, null), while
      // {"userDescription":"x"} reaches this check and throws.
      if (successfullyFound == null) {
         JsonDataException error = Util.missingProperty("successfullyFound", "successfullyFound", reader);
         throw error;
      } else {
         return new EndSearchDto(successfullyFound, surveyResponse, userDescription);
      }
   }

   @Override
   public void toJson(JsonWriter writer, EndSearchDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("successfullyFound");
         this.booleanAdapter.toJson(writer, value_.getSuccessfullyFound());
         writer.name("surveyResponse");
         this.nullableEndSearchSurveyResponseAdapter.toJson(writer, value_.getSurveyResponse());
         writer.name("userDescription");
         this.nullableStringAdapter.toJson(writer, value_.getUserDescription());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 34 is the exact result length: the 21-character prefix, the 12-character type name and the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(34);
      builder.append("GeneratedJsonAdapter(").append("EndSearchDto").append(')');
      String result = builder.toString();
      return result;
   }
}
