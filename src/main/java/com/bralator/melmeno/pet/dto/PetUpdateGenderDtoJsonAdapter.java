/*
 * Reads {"value": ...} into PetUpdateGenderDto and writes it back out, delegating the field to a
 * Gender adapter that is obtained from Moshi in the constructor. fromJson ignores unknown keys,
 * keeps the last "value" and fails on a null or absent value; toJson emits one "value" key.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PetUpdateGenderDtoJsonAdapter extends JsonAdapter<PetUpdateGenderDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Gender> genderAdapter;

    public PetUpdateGenderDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The option list has one name, so selectName gives 0 for "value" and -1 for anything
        // else.
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        JsonAdapter<Gender> adapter = moshi.adapter(Gender.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.genderAdapter = adapter;
    }

    @Override
    public PetUpdateGenderDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        Gender value_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // The Gender adapter decides which JSON values are accepted; only a null result is
                // rejected here.
                if (index == 0 && (value_ = this.genderAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // Skipping both the name and its value keeps the reader at the start of the next key.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();

        // Triggered by an object without "value", for example {}, once the closing brace has been
        // consumed.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        return new PetUpdateGenderDto(value_);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateGenderDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO makes toJson throw; use nullSafe() to write null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.genderAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 = 20 ("GeneratedJsonAdapter") + 2 parentheses + 18 ("PetUpdateGenderDto").
        StringBuilder builder = new StringBuilder(40);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateGenderDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
