/*
 * Reads and writes ContextualOfferTypeParamDto as a JSON object with two upper-case keys, passing
 * each enum value to an adapter looked up from Moshi. fromJson accepts the keys in any order and
 * skips unknown ones. It builds the DTO even when a key is missing, leaving that field null.
 * toJson always writes both keys in a fixed order.
 */
package com.bralator.melmeno.premium;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import app.pet.enums.PetFeature;
import app.pet.enums.PetScreen;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ContextualOfferTypeParamDtoJsonAdapter extends JsonAdapter<ContextualOfferTypeParamDto> {
   /**
    * Positions 0 and 1 match cases 0 and 1 in fromJson.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<PetFeature> nullableContextOfferTypeAdapter;
   private final JsonAdapter<PetScreen> nullableContextualOfferEntryPointAdapter;

   public ContextualOfferTypeParamDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("CONTEXTUAL_OFFER_TYPE", "CONTEXTUAL_OFFER_ENTRY_POINT");
      // How PetFeature values appear as JSON text is decided by whichever adapter Moshi returns
      // for that enum.
      JsonAdapter<PetFeature> nullableContextOfferTypeAdapter = moshi.adapter(
            PetFeature.class, SetsKt.emptySet(), "CONTEXTUAL_OFFER_TYPE");
      Intrinsics.checkNotNullExpressionValue(nullableContextOfferTypeAdapter, "adapter(...)");
      this.nullableContextOfferTypeAdapter = nullableContextOfferTypeAdapter;
      JsonAdapter<PetScreen> nullableContextualOfferEntryPointAdapter = moshi.adapter(
            PetScreen.class, SetsKt.emptySet(), "CONTEXTUAL_OFFER_ENTRY_POINT");
      Intrinsics.checkNotNullExpressionValue(nullableContextualOfferEntryPointAdapter, "adapter(...)");
      this.nullableContextualOfferEntryPointAdapter = nullableContextualOfferEntryPointAdapter;
   }

   @Override
   public ContextualOfferTypeParamDto fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Neither field is required, so there are no missing-property checks after the loop. For
      // example, an empty object {} yields a DTO holding two nulls.
      PetFeature contextualOfferType = null;
      PetScreen contextualOfferEntryPoint = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // An explicit JSON null is stored as null without error. If the key repeats, the
               // last value wins.
               contextualOfferType = this.nullableContextOfferTypeAdapter.fromJson(reader);
               break;
            case 1:
               contextualOfferEntryPoint = this.nullableContextualOfferEntryPointAdapter.fromJson(reader);
            default:
         }
      }

      reader.endObject();
      // Any absent key simply reaches the constructor as null.
      return new ContextualOfferTypeParamDto(contextualOfferType, contextualOfferEntryPoint);
   }

   @Override
   public void toJson(JsonWriter writer, ContextualOfferTypeParamDto value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null DTO is rejected; writing null needs the nullSafe() wrapper.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("CONTEXTUAL_OFFER_TYPE");
         // A null field is still passed to its delegate. Whether it is written depends on the
         // writer's serializeNulls setting.
         this.nullableContextOfferTypeAdapter.toJson(writer, value_.getCONTEXTUAL_OFFER_TYPE());
         writer.name("CONTEXTUAL_OFFER_ENTRY_POINT");
         this.nullableContextualOfferEntryPointAdapter.toJson(writer, value_.getCONTEXTUAL_OFFER_ENTRY_POINT());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ContextualOfferTypeParamDto)";
   }
}
