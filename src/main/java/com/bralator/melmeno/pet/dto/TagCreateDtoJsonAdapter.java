/*
 * Converts JSON objects to TagCreateDto and back with Moshi. The constructor looks up three
 * adapters once: one for the nested tagId, one String adapter shared by both revision strings, and
 * one for force. fromJson reads keys in any order and rejects explicit nulls and missing required
 * keys. It then uses either the plain four-argument constructor or a reflective defaults
 * constructor, depending on whether force was seen. toJson writes all four keys in a fixed order,
 * and the only mutable state is the lazily cached reflective constructor.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public final class TagCreateDtoJsonAdapter extends JsonAdapter<TagCreateDto> {
   /**
    * Key table matched by selectName; the position of each name (0 to 3) is the case label in
    * fromJson, so reordering these names means renumbering the switch.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<TagIdDto> tagIdDtoAdapter;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;
   /**
    * Filled on first use by the defaults path and reused afterwards; volatile so a constructor
    * stored by one thread is visible to others, and concurrent first calls may each perform the
    * lookup before one value wins.
    */
   private volatile Constructor<TagCreateDto> constructorRef;

   public TagCreateDtoJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("tagId", "hardwareRevision", "softwareRevision", "force");
      Intrinsics.checkNotNullExpressionValue(options, "of(...)");
      this.options = options;
      // Both revision properties below reuse the single String adapter, so only three lookups
      // happen per adapter instance.
      JsonAdapter adapter = moshi.adapter(TagIdDto.class, SetsKt.emptySet(), "tagId");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.tagIdDtoAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "hardwareRevision");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.stringAdapter = adapter;
      // Boolean.TYPE asks for the primitive boolean adapter, matching the primitive boolean slot
      // in the reflective constructor signature below.
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "force");
      Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
      this.booleanAdapter = adapter;
   }

   @Override
   public TagCreateDto fromJson(JsonReader reader) {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         // Starts as FALSE so some value can be passed to the defaults constructor when force is
         // absent; in that case the mask bit for force stays set and the class's own default
         // replaces it.
         Boolean _force = Boolean.FALSE;
         reader.beginObject();
         // Bit mask of parameters that still need their defaults: -1 has every bit set, and the
         // only bit ever cleared is bit 3 (value 8), the fourth parameter, force.
         int mask0 = -1;
         TagIdDto tagId = null;
         String hardwareRevision = null;
         String softwareRevision = null;

         // Keys may arrive in any order; a repeated key overwrites the value read earlier.
         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
               // Unknown key: both the name and its whole value are skipped so the reader stays
               // positioned on the next name.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  tagId = this.tagIdDtoAdapter.fromJson(reader);
                  // An explicit JSON null for a required property fails at once, without reading
                  // the rest of the object.
                  if (tagId == null) {
                     JsonDataException exception = Util.unexpectedNull("tagId", "tagId", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 1:
                  hardwareRevision = this.stringAdapter.fromJson(reader);
                  if (hardwareRevision == null) {
                     JsonDataException exception = Util.unexpectedNull("hardwareRevision", "hardwareRevision", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 2:
                  softwareRevision = this.stringAdapter.fromJson(reader);
                  if (softwareRevision == null) {
                     JsonDataException exception = Util.unexpectedNull("softwareRevision", "softwareRevision", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }
                  break;
               case 3:
                  _force = this.booleanAdapter.fromJson(reader);
                  if (_force == null) {
                     JsonDataException exception = Util.unexpectedNull("force", "force", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                     throw exception;
                  }

                  // "force" was present, so its default value is not needed
                  mask0 &= -9;
            }
         }

         // The closing brace is consumed before any required-property check, so missing keys are
         // reported only after the whole object was read.
         reader.endObject();
         // -9 equals -1 & -9, i.e. -1 with bit 3 cleared, so this branch runs exactly when force
         // was present; every argument is then known and the plain constructor is called without
         // reflection.
         if (mask0 == -9) {
            // Required properties are checked in declaration order, so if tagId and
            // softwareRevision are both missing, only tagId is reported.
            if (tagId == null) {
               JsonDataException exception = Util.missingProperty("tagId", "tagId", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else if (hardwareRevision == null) {
               JsonDataException exception = Util.missingProperty("hardwareRevision", "hardwareRevision", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else if (softwareRevision == null) {
               JsonDataException exception = Util.missingProperty("softwareRevision", "softwareRevision", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else {
               return new TagCreateDto(tagId, hardwareRevision, softwareRevision, _force);
            }
         } else {
            // A property with a default value was missing: use the synthetic defaults constructor
            Constructor<TagCreateDto> constructor = this.constructorRef;
            if (constructor == null) {
               // Signature of the synthetic Kotlin defaults constructor: the four property types,
               // then the int mask, then the DefaultConstructorMarker class; a
               // NoSuchMethodException from the lookup escapes through sneakyThrow.
               Class[] parameterTypes = new Class[]{TagIdDto.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               constructor = TagCreateDto.class.getDeclaredConstructor(parameterTypes);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }

            // Same required checks as the other branch; the constructor lookup above has already
            // been cached even if this input then fails.
            if (tagId == null) {
               JsonDataException exception = Util.missingProperty("tagId", "tagId", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else if (hardwareRevision == null) {
               JsonDataException exception = Util.missingProperty("hardwareRevision", "hardwareRevision", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else if (softwareRevision == null) {
               JsonDataException exception = Util.missingProperty("softwareRevision", "softwareRevision", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
               throw exception;
            } else {
               // Worked case: JSON without force leaves mask0 at -1, so bit 3 is set and the
               // constructor substitutes the default for force instead of the FALSE passed here;
               // the trailing null fills the marker slot.
               Object[] arguments = new Object[]{tagId, hardwareRevision, softwareRevision, _force, mask0, null};
               // An exception thrown inside the TagCreateDto constructor arrives wrapped in
               // InvocationTargetException, not as itself.
               Object instance = constructor.newInstance(arguments);
               Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
               return (TagCreateDto)instance;
            }
         }
      } catch (Throwable throwable) {
         // Rethrows IOException, JsonDataException and reflection exceptions unchanged although
         // fromJson declares no checked exceptions.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, TagCreateDto value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is rejected rather than written as JSON null; callers that need null output must wrap
      // this adapter with nullSafe().
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // All four keys are always written, force included even when it holds its default, in the
         // same order as the options table.
         writer.beginObject();
         writer.name("tagId");
         this.tagIdDtoAdapter.toJson(writer, value.getTagId());
         writer.name("hardwareRevision");
         this.stringAdapter.toJson(writer, value.getHardwareRevision());
         writer.name("softwareRevision");
         this.stringAdapter.toJson(writer, value.getSoftwareRevision());
         writer.name("force");
         this.booleanAdapter.toJson(writer, value.getForce());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 34 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 12 of
      // "TagCreateDto" and 1 for the closing parenthesis.
      String sb = (new StringBuilder(34)).append("GeneratedJsonAdapter(").append("TagCreateDto").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
      return sb;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
      // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
