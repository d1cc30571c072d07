/*
 * Parses and writes NestedSubscriptionDetailsDto using the keys purchaseToken, subscriptionLength
 * and subscriptionId. purchaseToken and subscriptionId share one String adapter and must be
 * present and non-null; subscriptionLength is an optional BillingPeriod. fromJson records in an
 * int mask whether subscriptionLength appeared. If it did, fromJson calls the three-argument
 * constructor directly; if not, it calls the Kotlin defaults constructor through reflection,
 * passing the mask so the class fills in its own default. That constructor is looked up once and
 * cached in a volatile field shared by all calls. Any throwable from parsing or reflection escapes
 * through rethrow unchanged.
 */
package com.bralator.melmeno.premium;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import app.feed3.BillingPeriod;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public final class NestedSubscriptionDetailsDtoJsonAdapter extends JsonAdapter<NestedSubscriptionDetailsDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<BillingPeriod> nullableSubscriptionLengthNameAdapter;
   /**
    * volatile makes a constructor cached by one thread visible to other threads. Two threads
    * racing here may both do the lookup, which only repeats the same result.
    */
   private volatile Constructor<NestedSubscriptionDetailsDto> constructorRef;

   public NestedSubscriptionDetailsDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("purchaseToken", "subscriptionLength", "subscriptionId");
      JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "purchaseToken");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
      this.stringAdapter = stringAdapter;
      JsonAdapter<BillingPeriod> nullableSubscriptionLengthNameAdapter = moshi.adapter(
            BillingPeriod.class, SetsKt.emptySet(), "subscriptionLength");
      Intrinsics.checkNotNullExpressionValue(nullableSubscriptionLengthNameAdapter, "adapter(...)");
      this.nullableSubscriptionLengthNameAdapter = nullableSubscriptionLengthNameAdapter;
   }

   @Override
   public NestedSubscriptionDetailsDto fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // Bit 1 is cleared once subscriptionLength was read; otherwise its default value is used.
         int mask = -1;
         String purchaseToken = null;
         BillingPeriod subscriptionLength = null;
         String subscriptionId = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  purchaseToken = this.stringAdapter.fromJson(reader);
                  if (purchaseToken == null) {
                     JsonDataException exception = Util.unexpectedNull("purchaseToken", "purchaseToken", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 1:
                  // A JSON null here still clears the bit, so an explicit null is kept as null
                  // instead of being replaced by the default.
                  subscriptionLength = this.nullableSubscriptionLengthNameAdapter.fromJson(reader);
                  // -3 is ~2, so this clears only bit 1: -1 & -3 = -3. Reading the key a second
                  // time leaves the mask at -3.
                  mask = mask & -3;
                  break;
               case 2:
                  subscriptionId = this.stringAdapter.fromJson(reader);
                  if (subscriptionId == null) {
                     JsonDataException exception = Util.unexpectedNull("subscriptionId", "subscriptionId", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
            }
         }

         reader.endObject();
         // -3 means the only optional field was supplied, so no default is needed and the plain
         // constructor can be used.
         if (mask == -3) {
            if (purchaseToken == null) {
               JsonDataException exception = Util.missingProperty("purchaseToken", "purchaseToken", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else if (subscriptionId == null) {
               JsonDataException exception = Util.missingProperty("subscriptionId", "subscriptionId", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else {
               return new NestedSubscriptionDetailsDto(purchaseToken, subscriptionLength, subscriptionId);
            }
         } else {
            // The volatile field is read once into a local, so the rest of the method works with
            // one consistent reference.
            Constructor constructorRef = this.constructorRef;
            if (constructorRef == null) {
               // The parameter list is the three fields, an int mask (Integer.TYPE), and the
               // DEFAULT_CONSTRUCTOR_MARKER type. Together these select Kotlin's synthetic
               // constructor that applies default values.
               constructorRef = NestedSubscriptionDetailsDto.class.getDeclaredConstructor(
                     String.class, BillingPeriod.class, String.class, Integer.TYPE,
                     Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructorRef;
               Intrinsics.checkNotNullExpressionValue(constructorRef, "also(...)");
            }

            JsonDataException exception;
            // The required-field checks also run on this path, in the same order as on the other
            // path.
            if (purchaseToken == null) {
               exception = Util.missingProperty("purchaseToken", "purchaseToken", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else {
               // The argument slots are: token, length, id, mask, marker. For example,
               // {"purchaseToken":"a","subscriptionId":"b"} leaves the mask at -1, giving ["a",
               // null, "b", -1, null]; the set bit 1 tells the constructor to ignore the null
               // length.
               Object[] args = new Object[]{purchaseToken, subscriptionLength, null, mask, null};
               if (subscriptionId == null) {
                  exception = Util.missingProperty("subscriptionId", "subscriptionId", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
                  throw exception;
               } else {
                  args[2] = subscriptionId;
                  // The marker argument is null; only its parameter type matters, because that
                  // type picks the constructor.
                  args[4] = null;
                  // Reflective failures such as InvocationTargetException are caught below and
                  // rethrown as they are, not wrapped.
                  NestedSubscriptionDetailsDto result = (NestedSubscriptionDetailsDto)constructorRef.newInstance(args);
                  Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
                  return result;
               }
            }
         }
      } catch (Throwable undeclared) {
         // The throw keyword shows the compiler that this path never completes normally, even
         // though rethrow itself always throws.
         throw rethrow(undeclared);
      }
   }

   @Override
   public void toJson(JsonWriter writer, NestedSubscriptionDetailsDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("purchaseToken");
         // Fields are written in the same order as the options table.
         this.stringAdapter.toJson(writer, value_.getPurchaseToken());
         writer.name("subscriptionLength");
         this.nullableSubscriptionLengthNameAdapter.toJson(writer, value_.getSubscriptionLength());
         writer.name("subscriptionId");
         this.stringAdapter.toJson(writer, value_.getSubscriptionId());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(NestedSubscriptionDetailsDto)";
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
      // throwable is thrown unchanged.
      throw (T) thrown;
   }
}
