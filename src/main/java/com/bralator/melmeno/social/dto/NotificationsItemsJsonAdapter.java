/*
 * Converts NotificationsItems, a JSON object holding an items array of UserNotificationDto and a
 * refresh flag, to and from JSON using Moshi. The constructor builds a list delegate whose
 * elements go through Moshi's UserNotificationDto adapter, and a primitive boolean delegate.
 * fromJson requires both keys to be present and non-null before it builds the DTO. toJson writes
 * items first and refresh second.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.notification.dto.UserNotificationDto;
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

public final class NotificationsItemsJsonAdapter extends JsonAdapter<NotificationsItems> {
   /**
    * Array order sets the selectName indices: 0 items, 1 refresh.
    */
   private final JsonReader.Options options;
   /**
    * A parameterized List type is used so that each array element is decoded as a
    * UserNotificationDto rather than as untyped JSON.
    */
   private final JsonAdapter<List<UserNotificationDto>> listOfUserNotificationDtoAdapter;
   /**
    * The primitive boolean delegate is used; a null refresh is rejected by the checks in fromJson.
    */
   private final JsonAdapter<Boolean> booleanAdapter;

   public NotificationsItemsJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"items", "refresh"});
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, UserNotificationDto.class), SetsKt.emptySet(), "items");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.listOfUserNotificationDtoAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "refresh");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.booleanAdapter = adapter;
   }

   /**
    * Both keys are required. {"items":[],"refresh":false} is valid and gives an empty list with
    * false, because an empty list is not null. {"items":null,"refresh":true} throws unexpectedNull
    * at items. {"refresh":true} reaches the end of the object and throws missingProperty for
    * items.
    */
   @Override
   public NotificationsItems fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      List<UserNotificationDto> items = null;
      Boolean refresh = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               items = (List)this.listOfUserNotificationDtoAdapter.fromJson(reader);
               if (items == null) {
                  JsonDataException error = Util.unexpectedNull("items", "items", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
               break;
            case 1:
               refresh = (Boolean)this.booleanAdapter.fromJson(reader);
               if (refresh == null) {
                  JsonDataException error = Util.unexpectedNull("refresh", "refresh", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                  throw error;
               }
         }
      }

      reader.endObject();
      // items is checked before refresh, so when both keys are absent only items is reported.
      if (items == null) {
         JsonDataException error = Util.missingProperty("items", "items", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else if (refresh == null) {
         JsonDataException error = Util.missingProperty("refresh", "refresh", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
         throw error;
      } else {
         return new NotificationsItems(items, refresh);
      }
   }

   /**
    * Writes items through the list delegate and then refresh through the boolean delegate. A null
    * DTO throws instead of being written as JSON null.
    */
   @Override
   public void toJson(JsonWriter writer, NotificationsItems value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("items");
         this.listOfUserNotificationDtoAdapter.toJson(writer, value_.getItems());
         writer.name("refresh");
         this.booleanAdapter.toJson(writer, value_.getRefresh());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity of 40 is 21 for "GeneratedJsonAdapter(", plus 18 for "NotificationsItems",
      // plus 1 for ")".
      String result = (new StringBuilder(40)).append("GeneratedJsonAdapter(").append("NotificationsItems").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
