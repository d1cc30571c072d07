/*
 * Converts ItemTypeDto to and from a JSON object holding an id string, a numeric order and a type
 * read as FeedItemType. It uses one Moshi adapter per field type, each looked up once in the
 * constructor. toJson writes id, order and type in that order. fromJson reads keys in any order
 * and skips names it does not know. It throws JsonDataException for an explicit null or for a key
 * that never appears, and finally passes order to the constructor as a primitive long.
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

public final class ItemTypeDtoJsonAdapter extends JsonAdapter<ItemTypeDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Long> longAdapter;
   private final JsonAdapter<FeedItemType> feedItemTypeAdapter;

   public ItemTypeDtoJsonAdapter(Moshi moshi) {
      super();
      // Array positions give the indexes that fromJson tests: id 0, order 1, type 2.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"id", "order", "type"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      // Long.TYPE requests Moshi's primitive long adapter, and FeedItemType goes through the
      // adapter Moshi resolves for that class.
      adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "order");
      this.longAdapter = adapter;
      adapter = moshi.adapter(FeedItemType.class, SetsKt.emptySet(), "type");
      this.feedItemTypeAdapter = adapter;
   }

   @Override
   public void toJson(JsonWriter writer, ItemTypeDto value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("order");
         this.longAdapter.toJson(writer, value_.getOrder());
         writer.name("type");
         this.feedItemTypeAdapter.toJson(writer, value_.getType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 33 = 21 prefix characters + 11 for ItemTypeDto + 1 for the parenthesis, so the builder
      // never grows.
      StringBuilder builder = new StringBuilder(33);
      builder.append("GeneratedJsonAdapter(");
      builder.append("ItemTypeDto");
      builder.append(')');
      String text = builder.toString();
      return text;
   }

   @Override
   public ItemTypeDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      Long order = null;
      FeedItemType type = null;

      // Each pass consumes one name and its value. A key that repeats overwrites the value read
      // earlier.
      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     type = this.feedItemTypeAdapter.fromJson(reader);
                     if (type == null) {
                        JsonDataException nullError = Util.unexpectedNull("type", "type", reader);
                        throw nullError;
                     }
                  }
                  continue;
               }

               // The temporary lets the null check run before order is assigned, so an explicit
               // null throws here instead of reaching the missing check.
               Long orderValue = this.longAdapter.fromJson(reader);
               if (orderValue == null) {
                  JsonDataException nullError = Util.unexpectedNull("order", "order", reader);
                  throw nullError;
               }

               order = orderValue;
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
      if (id == null) {
         JsonDataException missingError = Util.missingProperty("id", "id", reader);
         throw missingError;
      }

      if (order == null) {
         JsonDataException missingError = Util.missingProperty("order", "order", reader);
         throw missingError;
      }

      // Unboxing happens after the null check above, so it cannot throw. Missing fields are
      // reported in the order id, order, type.
      long orderValue = order;
      if (type == null) {
         JsonDataException missingError = Util.missingProperty("type", "type", reader);
         throw missingError;
      }

      return new ItemTypeDto(id, orderValue, type);
   }
}
