/*
 * Converts a RalbeViaFoundSubmitDto to and from a JSON object with the nullable keys location,
 * tagId and qrCode. fromJson records in a bit mask which of tagId and qrCode appeared. When both
 * appeared it calls the three-argument constructor directly. Otherwise it uses reflection to call
 * a constructor that also takes the mask and a marker argument, so the class can fill in defaults
 * for the missing fields. That constructor is looked up on first need and cached in
 * constructorRef.
 */
package com.bralator.melmeno.pet.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * GeneratedJsonAdapter for {@link RalbeViaFoundSubmitDto}.
 * <p>
 * Serializes and deserializes instances of {@link RalbeViaFoundSubmitDto} to/from JSON
 * using Moshi's custom adapter mechanism.
 * </p>
 *
 * @see JsonAdapter
 * @see RalbeViaFoundSubmitDto
 */
public final class RalbeViaFoundSubmitDtoJsonAdapter extends JsonAdapter<RalbeViaFoundSubmitDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * volatile so a constructor found on one thread is visible to others. If two threads race,
     * each looks it up and stores an equal Constructor, which is harmless.
     */
    private volatile Constructor<RalbeViaFoundSubmitDto> constructorRef;

    public RalbeViaFoundSubmitDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options of = JsonReader.Options.of("location", "tagId", "qrCode");
        this.options = of;
        JsonAdapter<LocationDetailsDto> adapter = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "location");
        this.nullableLocationDetailsDtoAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "tagId");
        this.nullableStringAdapter = adapter2;
    }

    /**
     * Deserialize JSON into a {@link RalbeViaFoundSubmitDto}.
     *
     * @param reader The JSON reader.
     * @return A new {@link RalbeViaFoundSubmitDto} instance.
     */
    @Override
    public RalbeViaFoundSubmitDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        LocationDetailsDto location = null;
        String tagId = null;
        String qrCode = null;
        // All bits start set; bit 1 stands for tagId and bit 2 for qrCode. A bit is cleared when
        // its key is read, even if the value is null. location has no bit, so its absence and an
        // explicit null give the same result.
        int mask0 = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    location = this.nullableLocationDetailsDtoAdapter.fromJson(reader);
                    break;
                case 1:
                    tagId = this.nullableStringAdapter.fromJson(reader);
                    // -3 has every bit set except bit 1, so this clears only the tagId bit: -1 &
                    // -3 = -3. The round trip through long gives the same result as a plain int
                    // AND.
                    mask0 = (int) (((long) mask0) & -3);
                    break;
                case 2:
                    qrCode = this.nullableStringAdapter.fromJson(reader);
                    // -5 clears bit 2. If tagId was also read, -3 & -5 = -7.
                    mask0 = (int) (((long) mask0) & -5);
                    break;
                default:
            }
        }
        reader.endObject();
        // All optional fields were present, so no defaults are needed.
        if (mask0 == -7) {
            return (RalbeViaFoundSubmitDto) new RalbeViaFoundSubmitDto(location, tagId, qrCode);
        }

        // Otherwise use the defaults constructor, which takes the mask of absent fields.
        try {
            Constructor<RalbeViaFoundSubmitDto> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types must match the defaults constructor exactly: the three
                // fields, an int mask, and the marker type from Moshi's Util. A mismatch surfaces
                // as NoSuchMethodException.
                Constructor<RalbeViaFoundSubmitDto> constructor2 = RalbeViaFoundSubmitDto.class.getDeclaredConstructor(LocationDetailsDto.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor2;
                constructor = constructor2;
            }
            // Set bits tell the constructor which parameters to replace with defaults. For
            // example, input with only tagId gives mask -3; bit 2 is still set, so qrCode gets its
            // default and the null passed for it is ignored.
            RalbeViaFoundSubmitDto newInstance = constructor.newInstance(location, tagId, qrCode, mask0, null);
            return newInstance;
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers both a failed lookup and the
            // InvocationTargetException thrown when the constructor itself fails; either is
            // rethrown unchanged. The leading throw only satisfies Java's flow rules, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
    }

    /**
     * Serialize a {@link RalbeViaFoundSubmitDto} to JSON.
     *
     * @param writer The JsonWriter.
     * @param value  The RalbeViaFoundSubmitDto to serialize.
     */
    @Override
    public void toJson(JsonWriter writer, RalbeViaFoundSubmitDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("location");
        // All three keys go through their delegates even when null. If the writer keeps those
        // nulls, reading this output back clears the mask bit for tagId or qrCode, and that
        // field's default is not applied.
        this.nullableLocationDetailsDtoAdapter.toJson(writer, value.getLocation());
        writer.name("tagId");
        this.nullableStringAdapter.toJson(writer, value.getTagId());
        writer.name("qrCode");
        this.nullableStringAdapter.toJson(writer, value.getQrCode());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(RalbeViaFoundSubmitDto).
        StringBuilder append = new StringBuilder(43).append("GeneratedJsonAdapter(").append("RalbeViaFoundSubmitDto");
        append.append(')');
        String sb2 = append.toString();
        return sb2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
