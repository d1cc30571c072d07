/*
 * Turns {"value": [...]} into PetUpdateColorsDto and back, where each array element is handled by
 * Moshi's adapter for PetColor. The list adapter is obtained once in the constructor and shared by
 * fromJson and toJson. Parsing skips keys other than "value", lets a later duplicate replace an
 * earlier one, and ends with a missing-property error if no value was read.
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

public final class PetUpdateColorsDtoJsonAdapter extends JsonAdapter<PetUpdateColorsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<PetColor>> listOfPetColorAdapter;

    public PetUpdateColorsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        // A List<PetColor> type is built so that Moshi resolves an adapter for the whole list,
        // which in turn uses the PetColor adapter for each element.
        JsonAdapter<List<PetColor>> adapter = moshi.adapter(
                Types.newParameterizedType(List.class, PetColor.class),
                SetsKt.emptySet(),
                "value"
        );
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listOfPetColorAdapter = adapter;
    }

    @Override
    public PetUpdateColorsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<PetColor> value_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // The assignment and the null test are combined, so a JSON null for "value" stops
                // parsing here.
                if (index == 0 && (value_ = this.listOfPetColorAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // Keys that are not in the options are consumed, not rejected.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();

        // The presence check comes after the object has been fully read, so reader.endObject has
        // already succeeded when this error is thrown.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        return new PetUpdateColorsDto(value_);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateColorsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null DTOs cannot be written directly; nullSafe() must wrap this adapter for that.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.listOfPetColorAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 characters: "GeneratedJsonAdapter" (20) + "(" + "PetUpdateColorsDto" (18) + ")".
        StringBuilder builder = new StringBuilder(40);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateColorsDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
