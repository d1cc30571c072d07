/*
 * Converts a user notification object to and from JSON with Moshi; the object holds an id, a type,
 * seven optional nested detail objects, a dismissed flag and a timestamp. The constructor resolves
 * one adapter per property type. fromJson reads properties by index and records in a bitmask which
 * of the two defaulted properties appeared. It then builds the result either through the normal
 * constructor or, by reflection, through a constructor that fills in defaults for the missing
 * ones. That reflected constructor is cached in a field and reused by later calls, and toJson
 * writes all eleven properties in a fixed order.
 */
package com.bralator.melmeno.notification.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

public final class UserNotificationDtoJsonAdapter extends JsonAdapter<UserNotificationDto> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<UserNotificationType> userNotificationTypeAdapter;
   private final JsonAdapter<GuardianNotificationDto> nullableGuardianNotificationDtoAdapter;
   private final JsonAdapter<InfoNotificationDto> nullableInfoNotificationDtoAdapter;
   private final JsonAdapter<SocialPushContentDto> nullableSocialPushContentDtoAdapter;
   private final JsonAdapter<PetParentNotificationDto> nullablePetParentNotificationDtoAdapter;
   private final JsonAdapter<PremiumBatteryNotificationDto> nullablePremiumBatteryNotificationDtoAdapter;
   private final JsonAdapter<PremiumTagContactNotificationDto> nullablePremiumTagContactNotificationDtoAdapter;
   private final JsonAdapter<PremiumConfigurationNotificationDto> nullablePremiumConfigurationNotificationDtoAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<Long> longAdapter;
   /**
    * Cached handle to the defaults constructor, null until the first object that lacks dismissed
    * or ts is read; volatile, so a handle stored by one thread is visible to others.
    */
   private volatile Constructor<UserNotificationDto> constructorRef;

   public UserNotificationDtoJsonAdapter(Moshi moshi) {
      super();
      // This order fixes the selectName indexes, so index 9 is dismissed and index 10 is ts; those
      // indexes also name the mask bits cleared in fromJson, so reordering breaks both the switch
      // and the mask.
      JsonReader.Options names = JsonReader.Options.of(new String[]{"id", "type", "guardian", "info", "social", "petParent", "premiumBattery", "premiumTagContact", "premiumConfiguration", "dismissed", "ts"});
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(UserNotificationType.class, SetsKt.emptySet(), "type");
      this.userNotificationTypeAdapter = adapter;
      adapter = moshi.adapter(GuardianNotificationDto.class, SetsKt.emptySet(), "guardian");
      this.nullableGuardianNotificationDtoAdapter = adapter;
      adapter = moshi.adapter(InfoNotificationDto.class, SetsKt.emptySet(), "info");
      this.nullableInfoNotificationDtoAdapter = adapter;
      adapter = moshi.adapter(SocialPushContentDto.class, SetsKt.emptySet(), "social");
      this.nullableSocialPushContentDtoAdapter = adapter;
      adapter = moshi.adapter(PetParentNotificationDto.class, SetsKt.emptySet(), "petParent");
      this.nullablePetParentNotificationDtoAdapter = adapter;
      adapter = moshi.adapter(PremiumBatteryNotificationDto.class, SetsKt.emptySet(), "premiumBattery");
      this.nullablePremiumBatteryNotificationDtoAdapter = adapter;
      adapter = moshi.adapter(PremiumTagContactNotificationDto.class, SetsKt.emptySet(), "premiumTagContact");
      this.nullablePremiumTagContactNotificationDtoAdapter = adapter;
      adapter = moshi.adapter(PremiumConfigurationNotificationDto.class, SetsKt.emptySet(), "premiumConfiguration");
      this.nullablePremiumConfigurationNotificationDtoAdapter = adapter;
      // Primitive types are requested here to match the boolean and long parameters that both
      // constructors take.
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dismissed");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "ts");
      this.longAdapter = adapter;
   }

   @Override
   public String toString() {
      String description = "GeneratedJsonAdapter(" + "UserNotificationDto" + ')';
      return description;
   }

   @Override
   public UserNotificationDto fromJson(JsonReader reader) {
      try {
         // These are placeholders for the two defaulted properties; if one stays absent its bit in
         // the mask stays set, and the defaults constructor uses its own default instead of this
         // value.
         Boolean dismissed = Boolean.valueOf(false);
         Long ts = 0L;
         reader.beginObject();
         // A cleared bit marks a defaulted property that was present in the JSON.
         int mask = -1;
         String id = null;
         UserNotificationType type = null;
         GuardianNotificationDto guardian = null;
         InfoNotificationDto info = null;
         SocialPushContentDto social = null;
         PetParentNotificationDto petParent = null;
         PremiumBatteryNotificationDto premiumBattery = null;
         PremiumTagContactNotificationDto premiumTagContact = null;
         PremiumConfigurationNotificationDto premiumConfiguration = null;

         // A duplicated name is read again and the later value wins; for dismissed and ts the mask
         // bit is simply cleared a second time, which changes nothing.
         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            case -1:
               // Unknown property: skip its name and value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = this.stringAdapter.fromJson(reader);
               if (id == null) {
                  JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                  throw exception;
               }
               break;
            case 1:
               // The type is decoded by whatever enum adapter the Moshi instance supplies, and a
               // JSON null fails at once rather than after the loop.
               type = this.userNotificationTypeAdapter.fromJson(reader);
               if (type == null) {
                  JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                  throw exception;
               }
               break;
            case 2:
               // The seven nested details accept both null and absence, so no checks follow them
               // and a null simply stays null.
               guardian = this.nullableGuardianNotificationDtoAdapter.fromJson(reader);
               break;
            case 3:
               info = this.nullableInfoNotificationDtoAdapter.fromJson(reader);
               break;
            case 4:
               social = this.nullableSocialPushContentDtoAdapter.fromJson(reader);
               break;
            case 5:
               petParent = this.nullablePetParentNotificationDtoAdapter.fromJson(reader);
               break;
            case 6:
               premiumBattery = this.nullablePremiumBatteryNotificationDtoAdapter.fromJson(reader);
               break;
            case 7:
               premiumTagContact = this.nullablePremiumTagContactNotificationDtoAdapter.fromJson(reader);
               break;
            case 8:
               premiumConfiguration = this.nullablePremiumConfigurationNotificationDtoAdapter.fromJson(reader);
               break;
            case 9:
               dismissed = this.booleanAdapter.fromJson(reader);
               if (dismissed == null) {
                  JsonDataException exception = Util.unexpectedNull("dismissed", "dismissed", reader);
                  throw exception;
               }

               // Clears bit 9 (value 512), recording that dismissed was present: -1 & -513 gives
               // -513.
               mask &= -513;
               break;
            case 10:
               ts = this.longAdapter.fromJson(reader);
               if (ts == null) {
                  JsonDataException exception = Util.unexpectedNull("ts", "ts", reader);
                  throw exception;
               }

               // Clears bit 10 (value 1024): with both present, -1 & ~512 & ~1024 equals -1537,
               // the value tested after the loop.
               mask &= -1025;
            }
         }

         reader.endObject();
         // Both defaulted properties were present: the primary constructor can be used directly.
         if (mask == -1537) {
            // Required properties are checked only after the whole object is read, so an absent id
            // or type fails here with a missing-property error, and id is checked first.
            if (id == null) {
               JsonDataException exception = Util.missingProperty("id", "id", reader);
               throw exception;
            } else if (type == null) {
               JsonDataException exception = Util.missingProperty("type", "type", reader);
               throw exception;
            } else {
               return new UserNotificationDto(id, type, guardian, info, social, petParent, premiumBattery, premiumTagContact, premiumConfiguration, dismissed.booleanValue(), ts.longValue());
            }
         } else {
            // Otherwise use the synthetic defaults constructor, which takes the mask and a marker.
            Constructor<UserNotificationDto> constructor = this.constructorRef;
            // On first use this resolves the synthetic constructor, whose parameters are the
            // eleven properties, an int mask and the marker type. Two threads may both resolve it,
            // and each stores an equivalent handle.
            if (constructor == null) {
               constructor = UserNotificationDto.class
                  .getDeclaredConstructor(
                     String.class,
                     UserNotificationType.class,
                     GuardianNotificationDto.class,
                     InfoNotificationDto.class,
                     SocialPushContentDto.class,
                     PetParentNotificationDto.class,
                     PremiumBatteryNotificationDto.class,
                     PremiumTagContactNotificationDto.class,
                     PremiumConfigurationNotificationDto.class,
                     Boolean.TYPE,
                     Long.TYPE,
                     Integer.TYPE,
                     Util.DEFAULT_CONSTRUCTOR_MARKER
                  );
               this.constructorRef = constructor;
            }

            // There are thirteen slots: eleven properties, the mask at index 11 and a null marker
            // at index 12, matching the parameter list above. For example, JSON with dismissed but
            // no ts leaves the mask at -513, so bit 10 makes the constructor use its own default
            // for ts and ignore the 0 in slot 10.
            Object[] args = new Object[13];
            if (id == null) {
               JsonDataException exception = Util.missingProperty("id", "id", reader);
               throw exception;
            } else {
               args[0] = id;
               if (type == null) {
                  JsonDataException exception = Util.missingProperty("type", "type", reader);
                  throw exception;
               } else {
                  args[1] = type;
                  args[2] = guardian;
                  args[3] = info;
                  args[4] = social;
                  args[5] = petParent;
                  args[6] = premiumBattery;
                  args[7] = premiumTagContact;
                  args[8] = premiumConfiguration;
                  args[9] = dismissed;
                  args[10] = ts;
                  args[11] = mask;
                  args[12] = null;
                  // Reflection wraps anything the constructor throws in InvocationTargetException,
                  // and the catch below passes that wrapper on unchanged.
                  Object object = constructor.newInstance(args);
                  return (UserNotificationDto)object;
               }
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, including IOException from the reader, JsonDataException and
         // reflection failures, leaves this method unchanged. This works even though fromJson
         // declares no checked exceptions.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, UserNotificationDto value) throws IOException {
      // A null object throws here instead of being written as a JSON null.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // Every property is written, including null nested details; readers match by name, so
         // this order matters only for the layout of the output.
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value.getId());
         writer.name("type");
         this.userNotificationTypeAdapter.toJson(writer, value.getType());
         writer.name("guardian");
         this.nullableGuardianNotificationDtoAdapter.toJson(writer, value.getGuardian());
         writer.name("info");
         this.nullableInfoNotificationDtoAdapter.toJson(writer, value.getInfo());
         writer.name("social");
         this.nullableSocialPushContentDtoAdapter.toJson(writer, value.getSocial());
         writer.name("petParent");
         this.nullablePetParentNotificationDtoAdapter.toJson(writer, value.getPetParent());
         writer.name("premiumBattery");
         this.nullablePremiumBatteryNotificationDtoAdapter.toJson(writer, value.getPremiumBattery());
         writer.name("premiumTagContact");
         this.nullablePremiumTagContactNotificationDtoAdapter.toJson(writer, value.getPremiumTagContact());
         writer.name("premiumConfiguration");
         this.nullablePremiumConfigurationNotificationDtoAdapter.toJson(writer, value.getPremiumConfiguration());
         writer.name("dismissed");
         this.booleanAdapter.toJson(writer, value.getDismissed());
         writer.name("ts");
         this.longAdapter.toJson(writer, value.getTs());
         writer.endObject();
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to a type variable is erased and performs no check, so the original throwable is
      // thrown unchanged. The RuntimeException return type lets callers write throw
      // rethrowUnchecked(...) so the compiler sees the branch end.
      throw (T) thrown;
   }
}
