/*
 * Converts between PetUpdateSizeDto and a JSON object with one "value" key, handing the field to a
 * Size adapter that Moshi supplies. The constructor builds the name table and the nested adapter
 * once, and fromJson and toJson reuse them on every call. Reading fails on a missing or null
 * "value" and drops any other keys.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PetUpdateSizeDtoJsonAdapter extends JsonAdapter<PetUpdateSizeDto> {

    /**
     * Holds only "value", so selectName yields 0 for that key and -1 for any other.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<Size> sizeAdapter;

    public PetUpdateSizeDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<Size> adapter = moshi.adapter(Size.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.sizeAdapter = adapter;
    }

    @Override
    public PetUpdateSizeDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Size size = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    // A repeated "value" key overwrites the earlier one, so the last one wins,
                    // while a JSON null is rejected at once instead of at the end.
                    if (index == 0 && (size = this.sizeAdapter.fromJson(reader)) == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("value__", "value", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(...)");
                        throw jsonDataExceptionUnexpectedNull;
                    }
                } else {
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue to drop the whole pair, nested objects included.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Size stays null only if the key never appeared, as with an empty object {}, which
            // ends in a missing-property error.
            if (size != null) {
                return new PetUpdateSizeDto(size);
            }
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("value__", "value", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(...)");
            throw jsonDataExceptionMissingProperty;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateSizeDto petUpdateSizeDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused rather than written as JSON null; wrap the adapter with nullSafe()
        // where null must be allowed.
        if (petUpdateSizeDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        this.sizeAdapter.toJson(writer, petUpdateSizeDto.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 38 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 16
        // for "PetUpdateSizeDto" and 1 for ")".
        String str = new StringBuilder(38).append("GeneratedJsonAdapter(").append("PetUpdateSizeDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
