/*
 * Converts a UserDto to and from a JSON object with two nested objects, token and user. Each
 * nested value goes to a delegate adapter that Moshi resolves once for TokenDetailsDto or
 * UserInfoDto. Any rules for the inner fields therefore come from those delegates, not from this
 * class. fromJson accepts keys in any order, skips unknown ones and requires both keys to be
 * present and non-null. toJson writes token, then user.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class UserDtoJsonAdapter extends JsonAdapter<UserDto> {

   private final JsonReader.Options options;

   private final JsonAdapter<TokenDetailsDto> tokenDetailsDtoAdapter;

   private final JsonAdapter<UserInfoDto> userInfoDtoAdapter;

   public UserDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("token", "user");
      // Delegates are resolved once here and reused by every fromJson and toJson call.
      this.tokenDetailsDtoAdapter = moshi.adapter(TokenDetailsDto.class, SetsKt.emptySet(), "token");
      this.userInfoDtoAdapter = moshi.adapter(UserInfoDto.class, SetsKt.emptySet(), "user");
   }

   @Override
   public UserDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      UserInfoDto user = null;
      TokenDetailsDto token = null;

      while(reader.hasNext()) {
         // Index 0 is token and 1 is user, per the Options order; -1 marks a key outside the
         // table, whose name and value are skipped.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  user = this.userInfoDtoAdapter.fromJson(reader);
                  if (user == null) {
                     throw Util.unexpectedNull("user", "user", reader);
                  }
               }
            } else {
               // The delegate consumes the whole nested object; a JSON null here fails immediately
               // rather than at the missing-property check.
               token = this.tokenDetailsDtoAdapter.fromJson(reader);
               if (token == null) {
                  throw Util.unexpectedNull("token", "token", reader);
               }
            }
         } else {
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // token is checked before user, so an object with neither key fails naming token.
      if (token == null) {
         throw Util.missingProperty("token", "token", reader);
      } else if (user == null) {
         throw Util.missingProperty("user", "user", reader);
      } else {
         return new UserDto(token, user);
      }
   }

   @Override
   public void toJson(JsonWriter writer, UserDto value) throws IOException {
      // A null DTO throws; callers needing JSON null output must wrap this adapter with
      // nullSafe().
      if (value != null) {
         writer.beginObject();
         writer.name("token");
         // Nested values are written through the same delegates used for reading, so both
         // directions agree on the inner format.
         this.tokenDetailsDtoAdapter.toJson(writer, value.getToken());
         writer.name("user");
         this.userInfoDtoAdapter.toJson(writer, value.getUser());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Capacity 29 equals the label length: 21 for the prefix, 7 for UserDto and 1 for the
      // parenthesis.
      StringBuilder builder = (new StringBuilder(29)).append("GeneratedJsonAdapter(").append("UserDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
