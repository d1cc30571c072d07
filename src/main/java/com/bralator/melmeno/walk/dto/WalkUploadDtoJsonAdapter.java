/*
 * Converts the walk upload payload between JSON and WalkUploadDto using Moshi. The constructor
 * builds one key table and the per-type delegate adapters once. fromJson matches each key against
 * that table and hands the value to a delegate. It then builds the object through the plain
 * constructor, or, when mapImageId was absent, through a reflectively found constructor that also
 * takes a bit mask. toJson writes all nine properties in one fixed order through the same
 * delegates, and the only state kept between calls is the lazily cached reflective constructor.
 */
package com.bralator.melmeno.walk.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class WalkUploadDtoJsonAdapter extends JsonAdapter<WalkUploadDto> {
    /**
     * Filled on the first read that needs the mask-taking constructor; volatile so other threads
     * see the stored reference, and a race between threads only repeats the lookup.
     */
    private volatile Constructor<WalkUploadDto> constructorRef;
    /**
     * The key order here sets the indexes selectName returns and the switch in fromJson matches,
     * from petId at 0 to notes at 8.
     */
    private final JsonReader.Options options;
    /**
     * Shared by petId, deviceId and notes; fromJson rejects a null result from it for all three.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<List<WalkPetActivityDto>> listOfWalkPetActivityDtoAdapter;
    private final JsonAdapter<List<LocationDetailsDto>> listOfLocationDetailsDtoAdapter;
    /**
     * Used only for mapImageId, the one property whose JSON null fromJson accepts and passes
     * through.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public WalkUploadDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("petId", "deviceId", "distance", "startMilliseconds", "endMilliseconds", "actions", "locations", "mapImageId", "notes");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        this.stringAdapter = stringAdapter;
        // Double.TYPE and Long.TYPE request the primitive adapters, matching the double and long
        // constructor parameters.
        JsonAdapter<Double> doubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "distance");
        this.doubleAdapter = doubleAdapter;
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "startMilliseconds");
        this.longAdapter = longAdapter;
        Type[] typeArray = new Type[]{WalkPetActivityDto.class};
        // The List<WalkPetActivityDto> type is built at runtime because a class literal cannot
        // carry the element type; the same steps are repeated for locations below.
        ParameterizedType parameterizedType = Types.newParameterizedType(List.class, typeArray);
        Set<Annotation> actionsAnnotations = SetsKt.emptySet();
        JsonAdapter<List<WalkPetActivityDto>> listOfWalkPetActivityDtoAdapter = moshi.adapter(parameterizedType, actionsAnnotations, "actions");
        this.listOfWalkPetActivityDtoAdapter = listOfWalkPetActivityDtoAdapter;
        typeArray = new Type[]{LocationDetailsDto.class};
        parameterizedType = Types.newParameterizedType(List.class, typeArray);
        Set<Annotation> locationsAnnotations = SetsKt.emptySet();
        JsonAdapter<List<LocationDetailsDto>> listOfLocationDetailsDtoAdapter = moshi.adapter(parameterizedType, locationsAnnotations, "locations");
        this.listOfLocationDetailsDtoAdapter = listOfLocationDetailsDtoAdapter;
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mapImageId");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    /**
     * Reads one JSON object. Unknown keys are skipped and a repeated key keeps its last value. A
     * null for any property except mapImageId fails at once, and a required key left out fails
     * after the object ends.
     */
    @Override
    public WalkUploadDto fromJson(JsonReader reader) {
        // Checked I/O and reflection exceptions are passed on unchanged without being declared
        try {
            JsonDataException jsonDataException;
            reader.beginObject();
            // Bit 7 is cleared once mapImageId has been read, so its default value is not applied
            int mask = -1;
            // Boxed holders stay null until their key is read, which is how a missing key is told
            // apart from one that was read.
            String petId = null;
            String deviceId = null;
            Double distance = null;
            Long startMilliseconds = null;
            Long endMilliseconds = null;
            List<WalkPetActivityDto> actions = null;
            List<LocationDetailsDto> locations = null;
            String mapImageId = null;
            String notes = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // -1 means the name is not in options; the name and its whole value, nested or
                    // not, are both consumed so the next loop pass starts at the following key.
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    }
                    case 0: {
                        // A JSON null for petId fails here with the reader's current path; the
                        // other required cases follow the same pattern.
                        petId = this.stringAdapter.fromJson(reader);
                        if (petId != null) continue;
                        jsonDataException = Util.unexpectedNull("petId", "petId", reader);
                        throw jsonDataException;
                    }
                    case 1: {
                        deviceId = this.stringAdapter.fromJson(reader);
                        if (deviceId != null) continue;
                        jsonDataException = Util.unexpectedNull("deviceId", "deviceId", reader);
                        throw jsonDataException;
                    }
                    case 2: {
                        distance = this.doubleAdapter.fromJson(reader);
                        if (distance != null) continue;
                        jsonDataException = Util.unexpectedNull("distance", "distance", reader);
                        throw jsonDataException;
                    }
                    case 3: {
                        startMilliseconds = this.longAdapter.fromJson(reader);
                        if (startMilliseconds != null) continue;
                        jsonDataException = Util.unexpectedNull("startMilliseconds", "startMilliseconds", reader);
                        throw jsonDataException;
                    }
                    case 4: {
                        endMilliseconds = this.longAdapter.fromJson(reader);
                        if (endMilliseconds != null) continue;
                        jsonDataException = Util.unexpectedNull("endMilliseconds", "endMilliseconds", reader);
                        throw jsonDataException;
                    }
                    case 5: {
                        actions = this.listOfWalkPetActivityDtoAdapter.fromJson(reader);
                        if (actions != null) continue;
                        jsonDataException = Util.unexpectedNull("actions", "actions", reader);
                        throw jsonDataException;
                    }
                    case 6: {
                        locations = this.listOfLocationDetailsDtoAdapter.fromJson(reader);
                        if (locations != null) continue;
                        jsonDataException = Util.unexpectedNull("locations", "locations", reader);
                        throw jsonDataException;
                    }
                    case 7: {
                        mapImageId = this.nullableStringAdapter.fromJson(reader);
                        // With no null check, mapImageId given as JSON null still clears the bit
                        // and leads to the plain constructor with null.
                        mask &= 0xFFFFFF7F;
                        continue;
                    }
                    case 8: {
                        notes = this.stringAdapter.fromJson(reader);
                        if (notes != null) continue;
                        jsonDataException = Util.unexpectedNull("notes", "notes", reader);
                        throw jsonDataException;
                    }
                }
            }
            // Consumes the closing brace, so the missing-key checks below run only after the full
            // object has been read.
            reader.endObject();
            // -129 is -1 with only bit 7 (value 128) cleared, meaning mapImageId was read. For
            // example, an object with mapImageId "x" takes this branch, while one without that key
            // keeps -1 and falls through to the reflective path.
            if (mask == -129) {
                if (petId == null) {
                    jsonDataException = Util.missingProperty("petId", "petId", reader);
                    throw jsonDataException;
                }
                if (deviceId == null) {
                    jsonDataException = Util.missingProperty("deviceId", "deviceId", reader);
                    throw jsonDataException;
                }
                if (distance == null) {
                    jsonDataException = Util.missingProperty("distance", "distance", reader);
                    throw jsonDataException;
                }
                // Each value is unboxed right after its null check to fit the primitive double and
                // long parameters.
                double distanceValue = distance.doubleValue();
                if (startMilliseconds == null) {
                    jsonDataException = Util.missingProperty("startMilliseconds", "startMilliseconds", reader);
                    throw jsonDataException;
                }
                long startValue = startMilliseconds.longValue();
                if (endMilliseconds == null) {
                    jsonDataException = Util.missingProperty("endMilliseconds", "endMilliseconds", reader);
                    throw jsonDataException;
                }
                long endValue = endMilliseconds.longValue();
                if (actions == null) {
                    jsonDataException = Util.missingProperty("actions", "actions", reader);
                    throw jsonDataException;
                }
                if (locations == null) {
                    jsonDataException = Util.missingProperty("locations", "locations", reader);
                    throw jsonDataException;
                }
                if (notes == null) {
                    jsonDataException = Util.missingProperty("notes", "notes", reader);
                    throw jsonDataException;
                }
                return new WalkUploadDto(petId, deviceId, distanceValue, startValue, endValue, actions, locations, mapImageId, notes);
            }
            // Reached only when mapImageId was absent; the lookup runs once per adapter and later
            // reads reuse constructorRef.
            Constructor<WalkUploadDto> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the nine properties followed by an int mask and the marker
                // type; if WalkUploadDto declares no such constructor, NoSuchMethodException
                // leaves through the catch below.
                constructor = WalkUploadDto.class.getDeclaredConstructor(String.class, String.class, Double.TYPE, Long.TYPE, Long.TYPE, List.class, List.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Eleven slots: nine property values, the mask at index 9 and the marker at index 10.
            Object[] args = new Object[11];
            if (petId == null) {
                jsonDataException = Util.missingProperty("petId", "petId", reader);
                throw jsonDataException;
            }
            args[0] = petId;
            if (deviceId == null) {
                jsonDataException = Util.missingProperty("deviceId", "deviceId", reader);
                throw jsonDataException;
            }
            args[1] = deviceId;
            if (distance == null) {
                jsonDataException = Util.missingProperty("distance", "distance", reader);
                throw jsonDataException;
            }
            // Unboxed and then boxed again by the Object array; newInstance unboxes it once more
            // for the double parameter.
            args[2] = distance.doubleValue();
            if (startMilliseconds == null) {
                jsonDataException = Util.missingProperty("startMilliseconds", "startMilliseconds", reader);
                throw jsonDataException;
            }
            args[3] = startMilliseconds;
            if (endMilliseconds == null) {
                jsonDataException = Util.missingProperty("endMilliseconds", "endMilliseconds", reader);
                throw jsonDataException;
            }
            args[4] = endMilliseconds;
            if (actions == null) {
                jsonDataException = Util.missingProperty("actions", "actions", reader);
                throw jsonDataException;
            }
            args[5] = actions;
            if (locations == null) {
                jsonDataException = Util.missingProperty("locations", "locations", reader);
                throw jsonDataException;
            }
            args[6] = locations;
            // On this path mapImageId is always null and bit 7 of the mask is still set, so the
            // constructor is told to use its own default for it instead.
            args[7] = mapImageId;
            if (notes == null) {
                jsonDataException = Util.missingProperty("notes", "notes", reader);
                throw jsonDataException;
            }
            args[8] = notes;
            args[9] = mask;
            // The marker parameter gets null; only its type is needed to pick the constructor.
            args[10] = null;
            // An exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException and is passed on in that form by the catch below.
            Object instance = constructor.newInstance(args);
            return (WalkUploadDto) instance;
        } catch (Throwable throwable) {
            // Catches JsonDataException too and rethrows every throwable as it is; sneakyThrow
            // never returns, so the throw here only marks this path as ending.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Writes every property, mapImageId as JSON null when it is null; a null DTO is refused with
     * NullPointerException, so callers needing null support must use nullSafe().
     */
    @Override
    public void toJson(JsonWriter writer, WalkUploadDto walkUploadDto) throws IOException {
        if (walkUploadDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("petId");
        this.stringAdapter.toJson(writer, walkUploadDto.getPetId());
        writer.name("deviceId");
        this.stringAdapter.toJson(writer, walkUploadDto.getDeviceId());
        writer.name("distance");
        this.doubleAdapter.toJson(writer, walkUploadDto.getDistance());
        writer.name("startMilliseconds");
        this.longAdapter.toJson(writer, walkUploadDto.getStartMilliseconds());
        writer.name("endMilliseconds");
        this.longAdapter.toJson(writer, walkUploadDto.getEndMilliseconds());
        writer.name("actions");
        this.listOfWalkPetActivityDtoAdapter.toJson(writer, walkUploadDto.getActions());
        writer.name("locations");
        this.listOfLocationDetailsDtoAdapter.toJson(writer, walkUploadDto.getLocations());
        writer.name("mapImageId");
        this.nullableStringAdapter.toJson(writer, walkUploadDto.getMapImageId());
        writer.name("notes");
        this.stringAdapter.toJson(writer, walkUploadDto.getNotes());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(WalkUploadDto); 35 is only the builder's starting
        // capacity.
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("WalkUploadDto");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
