/*
 * Serialises PetUpdateBreedsDto as {"value": [string, ...]} and parses it back. The constructor
 * resolves a List<String> adapter once from Moshi, and both directions use it. fromJson loops over
 * the object's keys, ignores everything except "value", and throws if that key is missing or null,
 * so a DTO is built only with a non-null list. toJson writes the object with its single key.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetUpdateBreedsDtoJsonAdapter extends JsonAdapter<PetUpdateBreedsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public PetUpdateBreedsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        // The parameterised type lets Moshi build a list adapter whose elements are read and
        // written as strings.
        JsonAdapter<List<String>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, String.class),
                SetsKt.emptySet(),
                "value"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listOfStringAdapter = adapter;
    }

    @Override
    public PetUpdateBreedsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<String> value_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // An empty array still yields a non-null list and passes; null throws with the
                // current JSON path.
                if (index == 0 && (value_ = this.listOfStringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // For a body like {"value": ["a"], "note": 3}, "note" and 3 are skipped here and the
            // loop continues.
            reader.skipName();
            reader.skipValue();
        }
        // endObject must come after hasNext reports no more keys; it consumes the closing brace.
        reader.endObject();

        // Reached when no "value" key appeared, for example with {}.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        return new PetUpdateBreedsDto(value_);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateBreedsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null argument is refused with a NullPointerException; nullSafe() handles null values.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.listOfStringAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // The buffer size of 40 fits "GeneratedJsonAdapter" (20), two parentheses and
        // "PetUpdateBreedsDto" (18) without growing.
        StringBuilder builder = new StringBuilder(40);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateBreedsDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
