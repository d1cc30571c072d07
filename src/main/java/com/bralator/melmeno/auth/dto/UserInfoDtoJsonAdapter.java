/*
 * Converts user-info JSON objects to and from UserInfoDto instances with Moshi. The constructor
 * builds one JsonReader.Options table of the eighteen property names and asks the Moshi instance
 * for an adapter per property type, and both fromJson and toJson then delegate each value to those
 * adapters. Reading keeps each property in a local, rejects a JSON null for any required property
 * while it reads, and checks for absent required properties only after the whole object has been
 * consumed. Writing emits the eighteen properties in one fixed order.
 */
package com.bralator.melmeno.auth.dto;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.social.dto.LocationDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import app.feed3.FeedTab;

public final class UserInfoDtoJsonAdapter extends JsonAdapter<UserInfoDto> {
   /**
    * Names are matched by their position in this table, so the numbers in the fromJson switch
    * follow the order passed to Options.of.
    */
   private final JsonReader.Options options;
   /**
    * Reads userId and firstName; refusing JSON null for them happens in fromJson, not in this
    * adapter.
    */
   private final JsonAdapter<String> stringAdapter;
   /**
    * Shares its String type with stringAdapter, so telling required and optional strings apart
    * rests entirely on the null checks written in fromJson.
    */
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<ImageDetailsDto> nullableImageDetailsDtoAdapter;
   private final JsonAdapter<LocationDto> nullableLocationDtoAdapter;
   private final JsonAdapter<AuthenticationType> nullableAuthenticationTypeAdapter;
   private final JsonAdapter<FeedTab> nullableFeedTabAdapter;
   private final JsonAdapter<AuthenticationDto> authenticationDtoAdapter;
   private final JsonAdapter<MelmenoAccountType> melmenoAccountTypeAdapter;
   /**
    * Looked up for the primitive boolean type and shared by trialEligible, showPremiumOffer and
    * showRateApp.
    */
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<SubscriptionDto> nullableSubscriptionDtoAdapter;

   public UserInfoDtoJsonAdapter(Moshi moshi) {
      super();
      // Reordering, adding or removing a name shifts the indices that selectName returns, and the
      // case numbers in fromJson must be changed to match.
      JsonReader.Options options = JsonReader.Options.of(
         "userId",
         "firstName",
         "middleName",
         "lastName",
         "email",
         "phoneNumber",
         "countryCode",
         "image",
         "badgeUrl",
         "location",
         "authenticationType",
         "entryScreen",
         "authentication",
         "accountType",
         "trialEligible",
         "showPremiumOffer",
         "subscription",
         "showRateApp"
      );
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
      this.stringAdapter = adapter;
      // The String type is requested a second time only to keep a separate field for optional
      // strings.
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "middleName");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "image");
      this.nullableImageDetailsDtoAdapter = adapter;
      adapter = moshi.adapter(LocationDto.class, SetsKt.emptySet(), "location");
      this.nullableLocationDtoAdapter = adapter;
      adapter = moshi.adapter(AuthenticationType.class, SetsKt.emptySet(), "authenticationType");
      this.nullableAuthenticationTypeAdapter = adapter;
      adapter = moshi.adapter(FeedTab.class, SetsKt.emptySet(), "entryScreen");
      this.nullableFeedTabAdapter = adapter;
      adapter = moshi.adapter(AuthenticationDto.class, SetsKt.emptySet(), "authentication");
      this.authenticationDtoAdapter = adapter;
      adapter = moshi.adapter(MelmenoAccountType.class, SetsKt.emptySet(), "accountType");
      this.melmenoAccountTypeAdapter = adapter;
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "trialEligible");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(SubscriptionDto.class, SetsKt.emptySet(), "subscription");
      this.nullableSubscriptionDtoAdapter = adapter;
   }

   /**
    * Reads one JSON object and returns a UserInfoDto, or fails with JsonDataException when a
    * required property is absent or explicitly null.
    */
   @Override
   public UserInfoDto fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Every local starts null, so after the loop null means the key never appeared or, for
         // optional properties, was JSON null; the booleans are boxed so that an absent key can be
         // told apart from false.
         Boolean trialEligible = null;
         Boolean showPremiumOffer = null;
         String userId = null;
         Boolean showRateApp = null;
         String firstName = null;
         String middleName = null;
         String lastName = null;
         String email = null;
         String phoneNumber = null;
         String countryCode = null;
         ImageDetailsDto image = null;
         String badgeUrl = null;
         LocationDto location = null;
         AuthenticationType authenticationType = null;
         FeedTab entryScreen = null;
         AuthenticationDto authentication = null;
         MelmenoAccountType accountType = null;
         SubscriptionDto subscription = null;

         // A key that appears twice is read twice, and the later value replaces the earlier one.
         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // selectName returns -1 for a name not in options; the name and its whole value,
               // nested objects included, are skipped so the reader stays aligned on the next key.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  userId = this.stringAdapter.fromJson(reader);
                  // A key that is present with a JSON null value fails here with unexpectedNull,
                  // while a key that never appears is reported later with missingProperty.
                  if (userId == null) {
                     JsonDataException exception = Util.unexpectedNull("userId", "userId", reader);
                     throw exception;
                  }
                  break;
               case 1:
                  firstName = this.stringAdapter.fromJson(reader);
                  if (firstName == null) {
                     JsonDataException exception = Util.unexpectedNull("firstName", "firstName", reader);
                     throw exception;
                  }
                  break;
               case 2:
                  // Optional properties accept JSON null and keep it as null, the same result as
                  // an absent key.
                  middleName = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 3:
                  lastName = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 4:
                  email = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 5:
                  phoneNumber = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 6:
                  countryCode = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 7:
                  image = this.nullableImageDetailsDtoAdapter.fromJson(reader);
                  break;
               case 8:
                  badgeUrl = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 9:
                  location = this.nullableLocationDtoAdapter.fromJson(reader);
                  break;
               case 10:
                  authenticationType = this.nullableAuthenticationTypeAdapter.fromJson(reader);
                  break;
               case 11:
                  entryScreen = this.nullableFeedTabAdapter.fromJson(reader);
                  break;
               case 12:
                  authentication = this.authenticationDtoAdapter.fromJson(reader);
                  if (authentication == null) {
                     JsonDataException exception = Util.unexpectedNull("authentication", "authentication", reader);
                     throw exception;
                  }
                  break;
               case 13:
                  accountType = this.melmenoAccountTypeAdapter.fromJson(reader);
                  if (accountType == null) {
                     JsonDataException exception = Util.unexpectedNull("accountType", "accountType", reader);
                     throw exception;
                  }
                  break;
               case 14:
                  // trialEligible, showPremiumOffer and showRateApp are required booleans; JSON
                  // null is refused just as for the required strings.
                  trialEligible = this.booleanAdapter.fromJson(reader);
                  if (trialEligible == null) {
                     JsonDataException exception = Util.unexpectedNull("trialEligible", "trialEligible", reader);
                     throw exception;
                  }
                  break;
               case 15:
                  showPremiumOffer = this.booleanAdapter.fromJson(reader);
                  if (showPremiumOffer == null) {
                     JsonDataException exception = Util.unexpectedNull("showPremiumOffer", "showPremiumOffer", reader);
                     throw exception;
                  }
                  break;
               case 16:
                  subscription = this.nullableSubscriptionDtoAdapter.fromJson(reader);
                  break;
               case 17:
                  showRateApp = this.booleanAdapter.fromJson(reader);
                  if (showRateApp == null) {
                     JsonDataException exception = Util.unexpectedNull("showRateApp", "showRateApp", reader);
                     throw exception;
                  }
            }
         }

         reader.endObject();
         // Required properties are checked in a fixed order and only the first absent one is
         // reported; for {"firstName":"A"} the error names userId, even though authentication and
         // others are also missing.
         if (userId == null) {
            JsonDataException exception = Util.missingProperty("userId", "userId", reader);
            throw exception;
         } else if (firstName == null) {
            JsonDataException exception = Util.missingProperty("firstName", "firstName", reader);
            throw exception;
         } else if (authentication == null) {
            JsonDataException exception = Util.missingProperty("authentication", "authentication", reader);
            throw exception;
         } else if (accountType == null) {
            JsonDataException exception = Util.missingProperty("accountType", "accountType", reader);
            throw exception;
         } else if (trialEligible == null) {
            JsonDataException exception = Util.missingProperty("trialEligible", "trialEligible", reader);
            throw exception;
         } else {
            // Unboxing is safe here because the branch above has already ruled out null.
            boolean trialEligibleValue = trialEligible;
            if (showPremiumOffer == null) {
               JsonDataException exception = Util.missingProperty("showPremiumOffer", "showPremiumOffer", reader);
               throw exception;
            } else {
               boolean showPremiumOfferValue = showPremiumOffer;
               if (showRateApp == null) {
                  JsonDataException exception = Util.missingProperty("showRateApp", "showRateApp", reader);
                  throw exception;
               } else {
                  // Arguments follow the constructor's parameter order, which matches the order of
                  // the options table.
                  return new UserInfoDto(
                     userId,
                     firstName,
                     middleName,
                     lastName,
                     email,
                     phoneNumber,
                     countryCode,
                     image,
                     badgeUrl,
                     location,
                     authenticationType,
                     entryScreen,
                     authentication,
                     accountType,
                     trialEligibleValue,
                     showPremiumOfferValue,
                     subscription,
                     showRateApp
                  );
               }
            }
         }
      } catch (Throwable thrown) {
         // Any failure, including a checked IOException from the reader, leaves unchanged and
         // unwrapped even though fromJson declares no checked exceptions.
         throw rethrow(thrown);
      }
   }

   /**
    * Writes every property of a non-null UserInfoDto as one JSON object, in the same order as the
    * options table.
    */
   @Override
   public void toJson(JsonWriter writer, UserInfoDto value_) throws IOException {
      if (value_ != null) {
         writer.beginObject();
         writer.name("userId");
         // Each name is written before its value; for the nullable adapters, whether a null value
         // and its name show up in the output depends on the writer's serializeNulls setting.
         this.stringAdapter.toJson(writer, value_.getUserId());
         writer.name("firstName");
         this.stringAdapter.toJson(writer, value_.getFirstName());
         writer.name("middleName");
         this.nullableStringAdapter.toJson(writer, value_.getMiddleName());
         writer.name("lastName");
         this.nullableStringAdapter.toJson(writer, value_.getLastName());
         writer.name("email");
         this.nullableStringAdapter.toJson(writer, value_.getEmail());
         writer.name("phoneNumber");
         this.nullableStringAdapter.toJson(writer, value_.getPhoneNumber());
         writer.name("countryCode");
         this.nullableStringAdapter.toJson(writer, value_.getCountryCode());
         writer.name("image");
         this.nullableImageDetailsDtoAdapter.toJson(writer, value_.getImage());
         writer.name("badgeUrl");
         this.nullableStringAdapter.toJson(writer, value_.getBadgeUrl());
         writer.name("location");
         this.nullableLocationDtoAdapter.toJson(writer, value_.getLocation());
         writer.name("authenticationType");
         this.nullableAuthenticationTypeAdapter.toJson(writer, value_.getAuthenticationType());
         writer.name("entryScreen");
         this.nullableFeedTabAdapter.toJson(writer, value_.getEntryScreen());
         writer.name("authentication");
         this.authenticationDtoAdapter.toJson(writer, value_.getAuthentication());
         writer.name("accountType");
         this.melmenoAccountTypeAdapter.toJson(writer, value_.getAccountType());
         writer.name("trialEligible");
         this.booleanAdapter.toJson(writer, value_.getTrialEligible());
         writer.name("showPremiumOffer");
         this.booleanAdapter.toJson(writer, value_.getShowPremiumOffer());
         writer.name("subscription");
         this.nullableSubscriptionDtoAdapter.toJson(writer, value_.getSubscription());
         writer.name("showRateApp");
         this.booleanAdapter.toJson(writer, value_.getShowRateApp());
         writer.endObject();
      } else {
         // A null value is refused here instead of being written as JSON null; nullSafe wrapping
         // is the way to let null through.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // The capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for
      // the class name and 1 for the closing parenthesis.
      String description = new StringBuilder(33).append("GeneratedJsonAdapter(").append("UserInfoDto").append(')').toString();
      return description;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
