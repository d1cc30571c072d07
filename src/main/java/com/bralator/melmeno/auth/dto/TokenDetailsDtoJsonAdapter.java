/*
 * Converts a TokenDetailsDto to and from a JSON object holding two required strings, accessToken
 * and refreshToken. A single String adapter from Moshi serves both keys in both directions.
 * fromJson reads keys in any order, skips unknown ones and builds the DTO only once both values
 * are present and non-null, while toJson writes both names in a fixed order.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class TokenDetailsDtoJsonAdapter extends JsonAdapter<TokenDetailsDto> {

   private final JsonReader.Options options;

   /**
    * Reused for refreshToken as well as accessToken, since both are non-null strings.
    */
   private final JsonAdapter<String> stringAdapter;

   public TokenDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("accessToken", "refreshToken");
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "accessToken");
   }

   @Override
   public TokenDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String accessToken = null;
      String refreshToken = null;

      while(reader.hasNext()) {
         // Index 0 is accessToken and 1 is refreshToken, following the Options order; -1 means a
         // key not in the table.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  // A repeated key overwrites the earlier value, and an explicit JSON null fails
                  // immediately, naming the key.
                  refreshToken = this.stringAdapter.fromJson(reader);
                  if (refreshToken == null) {
                     throw Util.unexpectedNull("refreshToken", "refreshToken", reader);
                  }
               }
            } else {
               accessToken = this.stringAdapter.fromJson(reader);
               if (accessToken == null) {
                  throw Util.unexpectedNull("accessToken", "accessToken", reader);
               }
            }
         } else {
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // accessToken is checked first, so an empty object {} fails naming accessToken rather than
      // refreshToken.
      if (accessToken == null) {
         throw Util.missingProperty("accessToken", "accessToken", reader);
      } else if (refreshToken == null) {
         throw Util.missingProperty("refreshToken", "refreshToken", reader);
      } else {
         return new TokenDetailsDto(accessToken, refreshToken);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TokenDetailsDto value) throws IOException {
      // A null DTO throws instead of writing JSON null; wrap this adapter with nullSafe() to allow
      // null.
      if (value != null) {
         writer.beginObject();
         writer.name("accessToken");
         this.stringAdapter.toJson(writer, value.getAccessToken());
         writer.name("refreshToken");
         this.stringAdapter.toJson(writer, value.getRefreshToken());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Capacity 37 equals the label length: 21 prefix characters, 15 for TokenDetailsDto and 1
      // for the parenthesis.
      StringBuilder builder = (new StringBuilder(37)).append("GeneratedJsonAdapter(").append("TokenDetailsDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
