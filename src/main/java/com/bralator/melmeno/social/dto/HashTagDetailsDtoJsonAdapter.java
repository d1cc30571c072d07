/*
 * Converts HashTagDetailsDto to and from a JSON object with the keys count, hashtag and following.
 * It uses one Moshi adapter per field type, and the constructor looks each one up once so every
 * call reuses them. toJson writes the three keys in a fixed order and hands each getter value to
 * its adapter. fromJson reads the keys in any order and skips unknown ones. It rejects an explicit
 * null for any field, and once the object closes it rejects any of the three that never appeared.
 * It then builds the result through the three-argument constructor.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class HashTagDetailsDtoJsonAdapter extends JsonAdapter<HashTagDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;

   public HashTagDetailsDtoJsonAdapter(Moshi moshi) {
      super();
      // Option indexes follow array order: count is 0, hashtag 1, following 2. The branches in
      // fromJson depend on this order, so reordering the array means changing them too.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"count", "hashtag", "following"});
      this.options = names;
      // Integer.TYPE asks Moshi for its primitive int adapter, and the empty set means no
      // qualifier annotations are applied. The same raw local holds all three lookups before each
      // is stored in its typed field.
      JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "count");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "hashtag");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "following");
      this.booleanAdapter = adapter;
   }

   @Override
   public void toJson(JsonWriter writer, HashTagDetailsDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("count");
         this.intAdapter.toJson(writer, value_.getCount());
         writer.name("hashtag");
         this.stringAdapter.toJson(writer, value_.getHashtag());
         writer.name("following");
         this.booleanAdapter.toJson(writer, value_.getFollowing());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 39 is exactly the result length: 21 characters for the prefix, 17 for the type
      // name and 1 for the closing parenthesis.
      StringBuilder builder = new StringBuilder(39);
      builder.append("GeneratedJsonAdapter(");
      builder.append("HashTagDetailsDto");
      builder.append(')');
      String text = builder.toString();
      return text;
   }

   @Override
   public HashTagDetailsDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Each boxed local stays null until its key is read, which is how the checks after the loop
      // tell an absent key from a present one. A repeated key overwrites the earlier value.
      Integer count = null;
      String hashtag = null;
      Boolean following = null;

      while(reader.hasNext()) {
         // selectName returns the matching option index, or -1 for any name not in options. For
         // example "tags" gives -1 and lands in the skip branch.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     following = this.booleanAdapter.fromJson(reader);
                     if (following == null) {
                        JsonDataException nullError = Util.unexpectedNull("following", "following", reader);
                        throw nullError;
                     }
                  }
                  continue;
               }

               String hashtagValue = this.stringAdapter.fromJson(reader);
               if (hashtagValue == null) {
                  JsonDataException nullError = Util.unexpectedNull("hashtag", "hashtag", reader);
                  throw nullError;
               }

               hashtag = hashtagValue;
               continue;
            }

            count = this.intAdapter.fromJson(reader);
            if (count == null) {
               JsonDataException nullError = Util.unexpectedNull("count", "count", reader);
               throw nullError;
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // These checks run only after endObject, so a missing field is reported once the whole
      // object has been consumed. count is unboxed to int only after its null check.
      if (count == null) {
         JsonDataException missingError = Util.missingProperty("count", "count", reader);
         throw missingError;
      }

      int countValue = count;
      if (hashtag == null) {
         JsonDataException missingError = Util.missingProperty("hashtag", "hashtag", reader);
         throw missingError;
      }

      if (following == null) {
         JsonDataException missingError = Util.missingProperty("following", "following", reader);
         throw missingError;
      }

      boolean followingValue = following;
      return new HashTagDetailsDto(countValue, hashtag, followingValue);
   }
}
