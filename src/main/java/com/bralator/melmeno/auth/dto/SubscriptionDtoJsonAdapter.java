/*
 * Converts a SubscriptionDto to and from a JSON object with Moshi. The constructor gets one
 * delegate adapter per value type from the supplied Moshi instance. fromJson and toJson share
 * those delegates and the Options table, whose name order fixes the index each key maps to.
 * Reading collects the six properties into nullable locals in any order and skips unknown keys. It
 * then checks that every property except promoCode was present before building the DTO, while
 * writing emits all six names in a fixed order and rejects a null DTO.
 */
package com.bralator.melmeno.auth.dto;

import com.bralator.melmeno.mobile.dto.PlatformType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class SubscriptionDtoJsonAdapter extends JsonAdapter<SubscriptionDto> {

   /**
    * Key names in the order that selectName reports as indexes 0 to 5; the switch in fromJson
    * depends on this order, so adding or reordering a key means renumbering its cases.
    */
   private final JsonReader.Options options;

   private final JsonAdapter<PlatformType> platformTypeAdapter;

   private final JsonAdapter<Long> longAdapter;

   private final JsonAdapter<Boolean> booleanAdapter;

   /**
    * Used only for promoCode, the one property fromJson does not null-check, so that value may
    * stay null in the DTO.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   /**
    * Shared by subscriptionType and subscriptionLength, and both are checked for null after each
    * read.
    */
   private final JsonAdapter<String> stringAdapter;

   public SubscriptionDtoJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("type", "expireDate", "freeBatteriesAvailable", "promoCode", "subscriptionType", "subscriptionLength");
      this.platformTypeAdapter = moshi.adapter(PlatformType.class, SetsKt.emptySet(), "type");
      // Long.TYPE and Boolean.TYPE request the primitive long and boolean adapters, and the empty
      // set means no qualifier annotations.
      this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "expireDate");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "freeBatteriesAvailable");
      this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "promoCode");
      this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "subscriptionType");
   }

   @Override
   public SubscriptionDto fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String subscriptionLength = null;
      PlatformType type = null;
      String subscriptionType = null;
      // Boxed locals start as null to mean not yet seen, which lets the checks after the loop tell
      // a missing key from a present one.
      Long expireDate = null;
      String promoCode = null;
      Boolean freeBatteriesAvailable = null;

      while(reader.hasNext()) {
         // A repeated key is read again and overwrites the earlier value, so the last occurrence
         // wins.
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // An explicit JSON null for a required property fails at once through
               // unexpectedNull, naming the key, instead of waiting for the missing-property
               // checks.
               type = this.platformTypeAdapter.fromJson(reader);
               if (type == null) {
                  throw Util.unexpectedNull("type", "type", reader);
               }
               break;
            case 1:
               expireDate = this.longAdapter.fromJson(reader);
               if (expireDate == null) {
                  throw Util.unexpectedNull("expireDate", "expireDate", reader);
               }
               break;
            case 2:
               freeBatteriesAvailable = this.booleanAdapter.fromJson(reader);
               if (freeBatteriesAvailable == null) {
                  throw Util.unexpectedNull("freeBatteriesAvailable", "freeBatteriesAvailable", reader);
               }
               break;
            case 3:
               // promoCode may be null or absent, and either way it reaches the constructor as
               // null.
               promoCode = this.nullableStringAdapter.fromJson(reader);
               break;
            case 4:
               subscriptionType = this.stringAdapter.fromJson(reader);
               if (subscriptionType == null) {
                  throw Util.unexpectedNull("subscriptionType", "subscriptionType", reader);
               }
               break;
            case 5:
               subscriptionLength = this.stringAdapter.fromJson(reader);
               if (subscriptionLength == null) {
                  throw Util.unexpectedNull("subscriptionLength", "subscriptionLength", reader);
               }
         }
      }

      reader.endObject();
      // Required keys are checked in a fixed order and only the first missing one is reported; for
      // example, an object lacking both expireDate and subscriptionType fails naming expireDate.
      if (type == null) {
         throw Util.missingProperty("type", "type", reader);
      } else if (expireDate == null) {
         throw Util.missingProperty("expireDate", "expireDate", reader);
      } else {
         // Unboxing happens only after the null check, so it cannot throw NullPointerException
         // here.
         long expireDateValue = expireDate;
         if (freeBatteriesAvailable == null) {
            throw Util.missingProperty("freeBatteriesAvailable", "freeBatteriesAvailable", reader);
         } else {
            boolean freeBatteriesValue = freeBatteriesAvailable;
            if (subscriptionType == null) {
               throw Util.missingProperty("subscriptionType", "subscriptionType", reader);
            } else if (subscriptionLength == null) {
               throw Util.missingProperty("subscriptionLength", "subscriptionLength", reader);
            } else {
               return new SubscriptionDto(type, expireDateValue, freeBatteriesValue, promoCode, subscriptionType, subscriptionLength);
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, SubscriptionDto value) throws IOException {
      // A null DTO is rejected rather than written as JSON null; callers who want null output must
      // wrap this adapter with nullSafe().
      if (value != null) {
         writer.beginObject();
         // Names are written in the same order as the Options table, each followed by its value
         // through the matching delegate.
         writer.name("type");
         this.platformTypeAdapter.toJson(writer, value.getType());
         writer.name("expireDate");
         this.longAdapter.toJson(writer, value.getExpireDate());
         writer.name("freeBatteriesAvailable");
         this.booleanAdapter.toJson(writer, value.getFreeBatteriesAvailable());
         writer.name("promoCode");
         this.nullableStringAdapter.toJson(writer, value.getPromoCode());
         writer.name("subscriptionType");
         this.stringAdapter.toJson(writer, value.getSubscriptionType());
         writer.name("subscriptionLength");
         this.stringAdapter.toJson(writer, value.getSubscriptionLength());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Produces a 37-character label (21 for the prefix, 15 for SubscriptionDto, 1 for the
      // closing parenthesis), which matches the builder's initial capacity.
      StringBuilder builder = (new StringBuilder(37)).append("GeneratedJsonAdapter(").append("SubscriptionDto");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
