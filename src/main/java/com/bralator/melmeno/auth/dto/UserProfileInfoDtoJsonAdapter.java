/*
 * Converts user-profile JSON objects to and from UserProfileInfoDto instances with Moshi. Reading
 * collects ten properties into locals and requires id, name, following, superscout and guardian.
 * blocked is the one property with a default: an int mask records whether it was read. When it
 * was, the public constructor is called directly; when it was not, a reflectively found
 * constructor that also takes the mask and a marker is called, and it is cached in a volatile
 * field once it has been looked up. Writing emits all ten properties in a fixed order.
 */
package com.bralator.melmeno.auth.dto;

import com.bralator.melmeno.social.dto.UserPetDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

public final class UserProfileInfoDtoJsonAdapter extends JsonAdapter<UserProfileInfoDto> {
   /**
    * Filled lazily on the first read that lacks blocked; volatile so that other threads see the
    * stored constructor, and a race only repeats the same lookup.
    */
   private volatile Constructor<UserProfileInfoDto> constructorRef;
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Built from Types.newParameterizedType so that Moshi resolves an adapter for
    * List<UserPetDetailsDto> rather than a raw List.
    */
   private final JsonAdapter<List<UserPetDetailsDto>> nullableListOfUserPetDetailsDtoAdapter;

   public UserProfileInfoDtoJsonAdapter(Moshi moshi) {
      super();
      // The switch cases in fromJson are the positions of these names, from 0 for id to 9 for
      // blocked.
      JsonReader.Options options = JsonReader.Options.of("id", "name", "imageUrl", "badgeUrl", "following", "superscout", "guardian", "phone", "pets", "blocked");
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
      this.nullableStringAdapter = adapter;
      // Shared by following, superscout, guardian and blocked, all primitive booleans in the
      // constructor.
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "following");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(
         Types.newParameterizedType(List.class, UserPetDetailsDto.class),
         SetsKt.emptySet(),
         "pets"
      );
      this.nullableListOfUserPetDetailsDtoAdapter = adapter;
   }

   /**
    * Reads one JSON object into a UserProfileInfoDto, failing with JsonDataException when a
    * required property is absent or explicitly null.
    */
   @Override
   public UserProfileInfoDto fromJson(JsonReader reader) {
      try {
         // Starts as a non-null false so the reflective path can still place a Boolean in the
         // primitive slot when the key is absent; the mask then makes the constructor ignore that
         // value.
         Boolean blocked = false;
         reader.beginObject();
         // Each cleared bit marks a defaulted parameter that was read from the JSON.
         int mask = -1;
         Boolean following = null;
         String id = null;
         String name = null;
         String imageUrl = null;
         String badgeUrl = null;
         Boolean superscout = null;
         Boolean guardian = null;
         String phone = null;
         List<UserPetDetailsDto> pets = null;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  // A repeated key overwrites the earlier value; an explicit JSON null for a
                  // required key fails here instead of at the missing-property checks.
                  id = this.stringAdapter.fromJson(reader);
                  if (id == null) {
                     JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                     throw exception;
                  }
                  break;
               case 1:
                  name = this.stringAdapter.fromJson(reader);
                  if (name == null) {
                     JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                     throw exception;
                  }
                  break;
               case 2:
                  // imageUrl, badgeUrl, phone and pets accept JSON null, which gives the same
                  // result as an absent key.
                  imageUrl = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 3:
                  badgeUrl = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 4:
                  following = this.booleanAdapter.fromJson(reader);
                  if (following == null) {
                     JsonDataException exception = Util.unexpectedNull("following", "following", reader);
                     throw exception;
                  }
                  break;
               case 5:
                  superscout = this.booleanAdapter.fromJson(reader);
                  if (superscout == null) {
                     JsonDataException exception = Util.unexpectedNull("superscout", "superscout", reader);
                     throw exception;
                  }
                  break;
               case 6:
                  guardian = this.booleanAdapter.fromJson(reader);
                  if (guardian == null) {
                     JsonDataException exception = Util.unexpectedNull("guardian", "guardian", reader);
                     throw exception;
                  }
                  break;
               case 7:
                  phone = this.nullableStringAdapter.fromJson(reader);
                  break;
               case 8:
                  pets = this.nullableListOfUserPetDetailsDtoAdapter.fromJson(reader);
                  break;
               case 9:
                  blocked = this.booleanAdapter.fromJson(reader);
                  if (blocked == null) {
                     JsonDataException exception = Util.unexpectedNull("blocked", "blocked", reader);
                     throw exception;
                  }

                  // -513 is the bitwise complement of 512, so this clears bit 9, the bit for the
                  // tenth parameter, blocked; after a read the mask goes from -1 (all bits set) to
                  // -513.
                  mask &= -513;
            }
         }

         reader.endObject();
         // Only blocked has a default, so -513 means every defaulted property was supplied and the
         // ordinary constructor can take all ten values directly.
         if (mask == -513) {
            if (id == null) {
               JsonDataException exception = Util.missingProperty("id", "id", reader);
               throw exception;
            } else if (name == null) {
               JsonDataException exception = Util.missingProperty("name", "name", reader);
               throw exception;
            } else if (following == null) {
               JsonDataException exception = Util.missingProperty("following", "following", reader);
               throw exception;
            } else {
               boolean followingValue = following;
               if (superscout == null) {
                  JsonDataException exception = Util.missingProperty("superscout", "superscout", reader);
                  throw exception;
               } else {
                  boolean superscoutValue = superscout;
                  if (guardian == null) {
                     JsonDataException exception = Util.missingProperty("guardian", "guardian", reader);
                     throw exception;
                  } else {
                     return new UserProfileInfoDto(id, name, imageUrl, badgeUrl, followingValue, superscoutValue, guardian, phone, pets, blocked);
                  }
               }
            }
         } else {
            // A default was not overridden: use the synthetic constructor that fills in defaults by mask.
            Constructor<UserProfileInfoDto> constructor = this.constructorRef;
            // The parameter types must match the target constructor's declared signature exactly:
            // ten property types, then the int mask, then the marker class; otherwise
            // getDeclaredConstructor throws NoSuchMethodException, which leaves through rethrow.
            if (constructor == null) {
               Class<UserProfileInfoDto> constructorClass = UserProfileInfoDto.class;
               Class[] parameterTypes = new Class[]{
                  String.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, List.class, Boolean.TYPE, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER
               };
               constructor = constructorClass.getDeclaredConstructor(parameterTypes);
               this.constructorRef = constructor;
            }

            // Twelve slots: one per property in options order, then the mask at index 10 and the
            // marker at index 11.
            Object[] arguments = new Object[12];
            // Required properties are checked in the same order as on the direct path, so the
            // first absent one in that order is the one reported.
            if (id == null) {
               JsonDataException exception = Util.missingProperty("id", "id", reader);
               throw exception;
            } else {
               arguments[0] = id;
               if (name == null) {
                  JsonDataException exception = Util.missingProperty("name", "name", reader);
                  throw exception;
               } else {
                  arguments[1] = name;
                  arguments[2] = imageUrl;
                  arguments[3] = badgeUrl;
                  if (following == null) {
                     JsonDataException exception = Util.missingProperty("following", "following", reader);
                     throw exception;
                  } else {
                     arguments[4] = following;
                     if (superscout == null) {
                        JsonDataException exception = Util.missingProperty("superscout", "superscout", reader);
                        throw exception;
                     } else {
                        arguments[5] = superscout;
                        if (guardian == null) {
                           JsonDataException exception = Util.missingProperty("guardian", "guardian", reader);
                           throw exception;
                        } else {
                           arguments[6] = guardian;
                           arguments[7] = phone;
                           arguments[8] = pets;
                           arguments[9] = blocked;
                           // Here the mask is still -1, so bit 9 is set and the constructor uses
                           // its own default for blocked instead of the false in arguments[9].
                           arguments[10] = mask;
                           // The marker slot is only there to fill out the constructor's parameter
                           // list and is passed as null.
                           arguments[11] = null;
                           // Exceptions thrown by the constructor itself arrive wrapped in
                           // InvocationTargetException and leave through rethrow without being
                           // unwrapped.
                           UserProfileInfoDto instance = constructor.newInstance(arguments);
                           return instance;
                        }
                     }
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes all ten properties of a non-null UserProfileInfoDto, in options order; blocked is
    * always written, whatever its value.
    */
   @Override
   public void toJson(JsonWriter writer, UserProfileInfoDto value_) throws IOException {
      if (value_ != null) {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.name("imageUrl");
         this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
         writer.name("badgeUrl");
         this.nullableStringAdapter.toJson(writer, value_.getBadgeUrl());
         writer.name("following");
         this.booleanAdapter.toJson(writer, value_.getFollowing());
         writer.name("superscout");
         this.booleanAdapter.toJson(writer, value_.getSuperscout());
         writer.name("guardian");
         this.booleanAdapter.toJson(writer, value_.getGuardian());
         writer.name("phone");
         this.nullableStringAdapter.toJson(writer, value_.getPhone());
         writer.name("pets");
         this.nullableListOfUserPetDetailsDtoAdapter.toJson(writer, value_.getPets());
         writer.name("blocked");
         this.booleanAdapter.toJson(writer, value_.getBlocked());
         writer.endObject();
      } else {
         // A null value is refused here rather than written as JSON null.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // The capacity 40 is the exact result length: 21 for the prefix, 18 for the class name and 1
      // for the parenthesis.
      String description = new StringBuilder(40).append("GeneratedJsonAdapter(").append("UserProfileInfoDto").append(')').toString();
      return description;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
