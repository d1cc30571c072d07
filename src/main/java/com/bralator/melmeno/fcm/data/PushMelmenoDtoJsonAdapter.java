/*
 * Converts a push payload between one flat JSON object and a PushMelmenoDto with eighteen nullable
 * properties. The constructor asks Moshi once for a delegate adapter per property type and stores
 * it alongside a name table. fromJson matches each incoming name to its index in that table and
 * hands the value to the matching delegate. toJson walks the properties in the same fixed order.
 * The table and delegates are set only in the constructor and are read-only afterwards, so one
 * instance can serve any number of reads and writes.
 */
package com.bralator.melmeno.fcm.data;

import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;
import com.bralator.melmeno.notification.dto.GuardianNotificationDto;
import com.bralator.melmeno.notification.dto.InfoNotificationDto;
import com.bralator.melmeno.notification.dto.PetParentNotificationDto;
import com.bralator.melmeno.notification.dto.PremiumBatteryNotificationDto;
import com.bralator.melmeno.notification.dto.PremiumConfigurationNotificationDto;
import com.bralator.melmeno.notification.dto.PremiumTagContactNotificationDto;
import com.bralator.melmeno.notification.dto.ReviewNotificationDto;
import com.bralator.melmeno.pet.dto.UpfReportDto;
import com.bralator.melmeno.shop.model.OfferDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Set;

/**
 * Moshi adapter for PushMelmenoDto that maps all eighteen properties to and from one flat JSON
 * object. Every property is optional and may be null.
 */
public final class PushMelmenoDtoJsonAdapter extends JsonAdapter<PushMelmenoDto> {
   /**
    * Name table whose positions are the contract with the switch in fromJson: "id" is 0 and
    * "offerDetails" is 17. Inserting or reordering a name here without renumbering the cases would
    * route values into the wrong property.
    */
   private final JsonReader.Options options;
   /**
    * Serves only the "id" property; the other seventeen properties each have their own delegate
    * below.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<PushPetInfoDto> nullablePushPetInfoDtoAdapter;
   private final JsonAdapter<PushOwnerInfoDto> nullablePushOwnerInfoDtoAdapter;
   private final JsonAdapter<PushUnlostPetDto> nullablePushUnlostPetDtoAdapter;
   private final JsonAdapter<PushRalbeViaInRangeDto> nullablePushRalbeViaInRangeDtoAdapter;
   private final JsonAdapter<PushSocialDto> nullablePushSocialDtoAdapter;
   private final JsonAdapter<AmberAlertPushData> nullableAmberAlertPushDataAdapter;
   private final JsonAdapter<PushRalbeViaFlowDto> nullablePushRalbeViaFlowDtoAdapter;
   private final JsonAdapter<GuardianNotificationDto> nullableGuardianNotificationDtoAdapter;
   private final JsonAdapter<InfoNotificationDto> nullableInfoNotificationDtoAdapter;
   private final JsonAdapter<PetParentNotificationDto> nullablePetParentNotificationDtoAdapter;
   private final JsonAdapter<ReviewNotificationDto> nullableReviewNotificationDtoAdapter;
   private final JsonAdapter<PremiumBatteryNotificationDto> nullablePremiumBatteryNotificationDtoAdapter;
   private final JsonAdapter<PremiumTagContactNotificationDto> nullablePremiumTagContactNotificationDtoAdapter;
   private final JsonAdapter<PremiumConfigurationNotificationDto> nullablePremiumConfigurationNotificationDtoAdapter;
   private final JsonAdapter<ConversationDto> nullableConversationDtoAdapter;
   private final JsonAdapter<UpfReportDto> nullableUpfReportDtoAdapter;
   private final JsonAdapter<OfferDetailsDto> nullableOfferDetailsDtoAdapter;

   /**
    * Moshi must be able to supply an adapter for every property type, or construction fails here
    * rather than at the first read or write.
    */
   public PushMelmenoDtoJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "petInfo", "ownerInfo", "ralbeViaFound", "ralbeViaInRange", "social", "amber", "thankYou", "guardian", "info", "petParent", "review", "premiumBattery", "premiumTagContact", "premiumConfiguration", "conversation", "upfDetails", "offerDetails"});
      this.options = options;
      Set annotations = SetsKt.emptySet();
      // The empty set means no qualifier annotations are requested. The third argument names the
      // property, which Moshi uses when reporting a lookup failure. The raw-typed locals are
      // reused for every property and only carry each result into its field.
      JsonAdapter adapter = moshi.adapter(String.class, annotations, "id");
      this.nullableStringAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PushPetInfoDto.class, annotations, "petInfo");
      this.nullablePushPetInfoDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PushOwnerInfoDto.class, annotations, "ownerInfo");
      this.nullablePushOwnerInfoDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PushUnlostPetDto.class, annotations, "ralbeViaFound");
      this.nullablePushUnlostPetDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PushRalbeViaInRangeDto.class, annotations, "ralbeViaInRange");
      this.nullablePushRalbeViaInRangeDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PushSocialDto.class, annotations, "social");
      this.nullablePushSocialDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(AmberAlertPushData.class, annotations, "amber");
      this.nullableAmberAlertPushDataAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PushRalbeViaFlowDto.class, annotations, "thankYou");
      this.nullablePushRalbeViaFlowDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(GuardianNotificationDto.class, annotations, "guardian");
      this.nullableGuardianNotificationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(InfoNotificationDto.class, annotations, "info");
      this.nullableInfoNotificationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PetParentNotificationDto.class, annotations, "petParent");
      this.nullablePetParentNotificationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(ReviewNotificationDto.class, annotations, "review");
      this.nullableReviewNotificationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PremiumBatteryNotificationDto.class, annotations, "premiumBattery");
      this.nullablePremiumBatteryNotificationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PremiumTagContactNotificationDto.class, annotations, "premiumTagContact");
      this.nullablePremiumTagContactNotificationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(PremiumConfigurationNotificationDto.class, annotations, "premiumConfiguration");
      this.nullablePremiumConfigurationNotificationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(ConversationDto.class, annotations, "conversation");
      this.nullableConversationDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(UpfReportDto.class, annotations, "upfDetails");
      this.nullableUpfReportDtoAdapter = adapter;
      annotations = SetsKt.emptySet();
      adapter = moshi.adapter(OfferDetailsDto.class, annotations, "offerDetails");
      this.nullableOfferDetailsDtoAdapter = adapter;
   }

   /**
    * Absent names leave their local at null. A name that repeats overwrites the earlier value, so
    * {"id":"a","id":"b"} yields id "b".
    */
   @Override
   public PushMelmenoDto fromJson(JsonReader reader) throws IOException {
      // Requires the next token to open an object; any other token makes Moshi throw before any
      // property is read.
      reader.beginObject();
      String id = null;
      PushPetInfoDto petInfo = null;
      PushOwnerInfoDto ownerInfo = null;
      PushUnlostPetDto ralbeViaFound = null;
      PushRalbeViaInRangeDto ralbeViaInRange = null;
      PushSocialDto social = null;
      AmberAlertPushData amber = null;
      PushRalbeViaFlowDto thankYou = null;
      GuardianNotificationDto guardian = null;
      InfoNotificationDto info = null;
      PetParentNotificationDto petParent = null;
      ReviewNotificationDto review = null;
      PremiumBatteryNotificationDto premiumBattery = null;
      PremiumTagContactNotificationDto premiumTagContact = null;
      PremiumConfigurationNotificationDto premiumConfiguration = null;
      ConversationDto conversation = null;
      UpfReportDto upfDetails = null;
      OfferDetailsDto offerDetails = null;

      // Each pass consumes exactly one name and its value, so the loop stops at the object's
      // closing brace.
      while(reader.hasNext()) {
         // selectName consumes the name only when it is in the table and returns its index;
         // otherwise it returns -1 and leaves the name unread.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown name: skip it together with its value.
            reader.skipName();
            // Skips the whole value, including any nested object or array, so an unknown property
            // of any shape is dropped without disturbing the properties after it.
            reader.skipValue();
            break;
         case 0:
            // A JSON null for a name is passed to the delegate as well, so the property ends up
            // null just as if the name were absent, provided the delegate accepts null.
            id = this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            petInfo = this.nullablePushPetInfoDtoAdapter.fromJson(reader);
            break;
         case 2:
            ownerInfo = this.nullablePushOwnerInfoDtoAdapter.fromJson(reader);
            break;
         case 3:
            ralbeViaFound = this.nullablePushUnlostPetDtoAdapter.fromJson(reader);
            break;
         case 4:
            ralbeViaInRange = this.nullablePushRalbeViaInRangeDtoAdapter.fromJson(reader);
            break;
         case 5:
            social = this.nullablePushSocialDtoAdapter.fromJson(reader);
            break;
         case 6:
            amber = this.nullableAmberAlertPushDataAdapter.fromJson(reader);
            break;
         case 7:
            thankYou = this.nullablePushRalbeViaFlowDtoAdapter.fromJson(reader);
            break;
         case 8:
            guardian = this.nullableGuardianNotificationDtoAdapter.fromJson(reader);
            break;
         case 9:
            info = this.nullableInfoNotificationDtoAdapter.fromJson(reader);
            break;
         case 10:
            petParent = this.nullablePetParentNotificationDtoAdapter.fromJson(reader);
            break;
         case 11:
            review = this.nullableReviewNotificationDtoAdapter.fromJson(reader);
            break;
         case 12:
            premiumBattery = this.nullablePremiumBatteryNotificationDtoAdapter.fromJson(reader);
            break;
         case 13:
            premiumTagContact = this.nullablePremiumTagContactNotificationDtoAdapter.fromJson(reader);
            break;
         case 14:
            premiumConfiguration = this.nullablePremiumConfigurationNotificationDtoAdapter.fromJson(reader);
            break;
         case 15:
            conversation = this.nullableConversationDtoAdapter.fromJson(reader);
            break;
         case 16:
            upfDetails = this.nullableUpfReportDtoAdapter.fromJson(reader);
            break;
         case 17:
            offerDetails = this.nullableOfferDetailsDtoAdapter.fromJson(reader);
            break;
         // selectName yields only -1 or an index of the eighteen-entry table, and every such value
         // has its own case above.
         default:
            break;
         }
      }
      // Consumes the closing brace so the reader is left just past this object for whatever the
      // caller reads next.
      reader.endObject();
      // Nothing is validated before construction. An empty object yields a PushMelmenoDto whose
      // eighteen properties are all null.
      return new PushMelmenoDto(id, petInfo, ownerInfo, ralbeViaFound, ralbeViaInRange, social, amber, thankYou, guardian, info, petParent, review, premiumBattery, premiumTagContact, premiumConfiguration, conversation, upfDetails, offerDetails);
   }

   /**
    * Writes every one of the eighteen names, even when the property is null. A null property is
    * handed to its delegate, and whether the name then appears with a null value depends on the
    * writer's serializeNulls setting.
    */
   @Override
   public void toJson(JsonWriter writer, PushMelmenoDto value_) throws IOException {
      // The adapter itself rejects a null top-level value. Callers that need null must wrap it
      // with nullSafe(), which deals with null before this method is reached.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // Each name must be written before its value. The write order matches the name table, so
         // output read back through fromJson fills the same properties it came from.
         writer.name("id");
         this.nullableStringAdapter.toJson(writer, value_.getId());
         writer.name("petInfo");
         this.nullablePushPetInfoDtoAdapter.toJson(writer, value_.getPetInfo());
         writer.name("ownerInfo");
         this.nullablePushOwnerInfoDtoAdapter.toJson(writer, value_.getOwnerInfo());
         writer.name("ralbeViaFound");
         this.nullablePushUnlostPetDtoAdapter.toJson(writer, value_.getRalbeViaFound());
         writer.name("ralbeViaInRange");
         this.nullablePushRalbeViaInRangeDtoAdapter.toJson(writer, value_.getRalbeViaInRange());
         writer.name("social");
         this.nullablePushSocialDtoAdapter.toJson(writer, value_.getSocial());
         writer.name("amber");
         this.nullableAmberAlertPushDataAdapter.toJson(writer, value_.getAmber());
         writer.name("thankYou");
         this.nullablePushRalbeViaFlowDtoAdapter.toJson(writer, value_.getThankYou());
         writer.name("guardian");
         this.nullableGuardianNotificationDtoAdapter.toJson(writer, value_.getGuardian());
         writer.name("info");
         this.nullableInfoNotificationDtoAdapter.toJson(writer, value_.getInfo());
         writer.name("petParent");
         this.nullablePetParentNotificationDtoAdapter.toJson(writer, value_.getPetParent());
         writer.name("review");
         this.nullableReviewNotificationDtoAdapter.toJson(writer, value_.getReview());
         writer.name("premiumBattery");
         this.nullablePremiumBatteryNotificationDtoAdapter.toJson(writer, value_.getPremiumBattery());
         writer.name("premiumTagContact");
         this.nullablePremiumTagContactNotificationDtoAdapter.toJson(writer, value_.getPremiumTagContact());
         writer.name("premiumConfiguration");
         this.nullablePremiumConfigurationNotificationDtoAdapter.toJson(writer, value_.getPremiumConfiguration());
         writer.name("conversation");
         this.nullableConversationDtoAdapter.toJson(writer, value_.getConversation());
         writer.name("upfDetails");
         this.nullableUpfReportDtoAdapter.toJson(writer, value_.getUpfDetails());
         writer.name("offerDetails");
         this.nullableOfferDetailsDtoAdapter.toJson(writer, value_.getOfferDetails());
         writer.endObject();
      }
   }

   /**
    * Gives the text GeneratedJsonAdapter(PushMelmenoDto), which identifies this adapter in logs
    * and error messages.
    */
   @Override
   public String toString() {
      // Capacity 37 is the exact length of the result: "GeneratedJsonAdapter(" (21) plus
      // "PushMelmenoDto" (15) plus ")" (1).
      StringBuilder builder = (new StringBuilder(37)).append("GeneratedJsonAdapter(").append("PushMelmenoDto").append(')');
      String result = builder.toString();
      return result;
   }
}
