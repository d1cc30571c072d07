/*
 * Reads and writes PetInfoCreateDto as a JSON object with seven properties. imageId, name and type
 * are required and non-null, while microchip, license, qrUrl and force may be left out. fromJson
 * records in a bit mask which of the optional four were seen. If all four were present it calls
 * the ordinary constructor; otherwise it calls the Kotlin defaults constructor through reflection,
 * passing the mask so the absent ones take their declared defaults. That reflective constructor is
 * looked up once and cached in a volatile field shared across calls, and toJson writes all seven
 * properties.
 */
package com.bralator.melmeno.pet.dto;

import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class PetInfoCreateDtoJsonAdapter extends com.squareup.moshi.JsonAdapter<com.bralator.melmeno.pet.dto.PetInfoCreateDto> {
    /**
     * Position in this list is the selectName index: 0 imageId, 1 name, 2 type, 3 microchip, 4
     * license, 5 qrUrl, 6 force. The optional ones at 3 to 6 line up with the mask bits 8, 0x10,
     * 0x20 and 0x40.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> stringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<com.bralator.melmeno.pet.dto.PetType> petTypeAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto> nullableSafetyNumberDtoAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Boolean> booleanAdapter;
    /**
     * Filled lazily by the first call that needs defaults; if two threads race, both may look it
     * up and one write wins, which only repeats the same lookup.
     */
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<com.bralator.melmeno.pet.dto.PetInfoCreateDto> constructorRef;
    
    public PetInfoCreateDtoJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        options = com.squareup.moshi.JsonReader.Options.of("imageId", "name", "type", "microchip", "license", "qrUrl", "force");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "imageId");
        petTypeAdapter = moshi.adapter(PetType.class, SetsKt.emptySet(), "type");
        nullableSafetyNumberDtoAdapter = moshi.adapter(SafetyNumberDto.class, SetsKt.emptySet(), "microchip");
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "qrUrl");
        // Requested as primitive boolean, yet fromJson still rejects a JSON null for force
        // explicitly.
        booleanAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "force");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.bralator.melmeno.pet.dto.PetInfoCreateDto fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) throws IOException {
        try {
            // FALSE only fills the slot; when force is absent, bit 6 of the mask stays set and the
            // defaults constructor supplies the class's own default instead.
            Boolean force = Boolean.FALSE;
            reader.beginObject();
            // Bits 3..6 stay set for each defaulted parameter that was absent from the JSON
            int mask = -1;
            String imageId = null;
            String name = null;
            PetType type = null;
            SafetyNumberDto microchip = null;
            SafetyNumberDto license = null;
            String qrUrl = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        // Unknown property: skip it
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        imageId = stringAdapter.fromJson(reader);
                        if (imageId == null) {
                            throw Util.unexpectedNull("imageId", "imageId", reader);
                        }
                        continue;
                    case 1:
                        name = stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        continue;
                    case 2:
                        type = petTypeAdapter.fromJson(reader);
                        if (type == null) {
                            throw Util.unexpectedNull("type", "type", reader);
                        }
                        continue;
                    case 3:
                        microchip = nullableSafetyNumberDtoAdapter.fromJson(reader);
                        // Clearing a bit marks that parameter as supplied even when its JSON value
                        // was null, so an explicit null takes the place of the default.
                        mask &= ~8;
                        continue;
                    case 4:
                        license = nullableSafetyNumberDtoAdapter.fromJson(reader);
                        mask &= ~0x10;
                        continue;
                    case 5:
                        qrUrl = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x20;
                        continue;
                    case 6:
                        force = booleanAdapter.fromJson(reader);
                        if (force == null) {
                            throw Util.unexpectedNull("force", "force", reader);
                        }
                        mask &= ~0x40;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // Every defaulted parameter was present: call the primary constructor directly
            if (mask == -121) {
                if (imageId == null) {
                    throw Util.missingProperty("imageId", "imageId", reader);
                }
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (type == null) {
                    throw Util.missingProperty("type", "type", reader);
                }
                return new PetInfoCreateDto(imageId, name, type, microchip, license, qrUrl, force.booleanValue());
            }
            // Otherwise use the synthetic defaults constructor so the missing values get their defaults
            Constructor<PetInfoCreateDto> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // The parameter list mirrors the seven properties, then adds the int mask and the
                // marker type that set this constructor apart from the primary one.
                constructorRef = PetInfoCreateDto.class
                        .getDeclaredConstructor(String.class, String.class, PetType.class, SafetyNumberDto.class,
                        SafetyNumberDto.class, String.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
            }
            // Nine slots hold seven values, the mask at index 7 and a null marker at index 8. For
            // example, a payload without qrUrl and force clears only bits 8 and 16 from -1,
            // leaving mask at -25.
            Object[] args = new Object[9];
            // Required properties are checked again on this path because a missing imageId, name
            // or type must still fail before any constructor runs.
            if (imageId == null) {
                throw Util.missingProperty("imageId", "imageId", reader);
            }
            args[0] = imageId;
            if (name == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            args[1] = name;
            if (type == null) {
                throw Util.missingProperty("type", "type", reader);
            }
            args[2] = type;
            args[3] = microchip;
            args[4] = license;
            args[5] = qrUrl;
            args[6] = force;
            args[7] = mask;
            args[8] = null;
            // Failures from getDeclaredConstructor or newInstance arrive as
            // ReflectiveOperationException and reach the catch below.
            return constructorRef.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // rethrowUnchecked never returns, so the outer throw only lets Java treat this path as
            // ending; the original exception, not a wrapper, reaches the caller.
            throw rethrowUnchecked(e);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.NotNull()
    com.bralator.melmeno.pet.dto.PetInfoCreateDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All seven keys are written in the same order as the options table, optional ones
        // included.
        writer.beginObject();
        writer.name("imageId");
        stringAdapter.toJson(writer, value_.getImageId());
        writer.name("name");
        stringAdapter.toJson(writer, value_.getName());
        writer.name("type");
        petTypeAdapter.toJson(writer, value_.getType());
        writer.name("microchip");
        nullableSafetyNumberDtoAdapter.toJson(writer, value_.getMicrochip());
        writer.name("license");
        nullableSafetyNumberDtoAdapter.toJson(writer, value_.getLicense());
        writer.name("qrUrl");
        nullableStringAdapter.toJson(writer, value_.getQrUrl());
        writer.name("force");
        booleanAdapter.toJson(writer, value_.getForce());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Capacity 38 is exactly 21 characters of prefix, 16 for the class name and 1 for the
        // closing parenthesis.
        return new StringBuilder(38).append("GeneratedJsonAdapter(").append("PetInfoCreateDto").append(')')
                .toString();
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the given Throwable as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
