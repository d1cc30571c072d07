/*
 * Maps PetUpdateBirthdayDto to and from {"value": <number>}, using Moshi's adapter for the
 * primitive long type. fromJson consumes the whole object, keeps the last "value", skips other
 * keys, and requires the value before it builds the DTO; toJson writes the single key back through
 * the same adapter.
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

public final class PetUpdateBirthdayDtoJsonAdapter extends JsonAdapter<PetUpdateBirthdayDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;

    public PetUpdateBirthdayDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        // Long.TYPE is the primitive long class, so the adapter is the one Moshi provides for
        // primitive longs rather than for the boxed Long.
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.longAdapter = adapter;
    }

    @Override
    public PetUpdateBirthdayDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        Long value_ = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Only index 0 is possible for a matched name, since the options hold just
                // "value".
                if (index == 0 && (value_ = this.longAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // Unknown keys are dropped: skipName discards the name and skipValue discards its
            // value.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();

        // A missing "value" raises an error that names both "value__" and the JSON key "value",
        // together with the reader's path.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader);
        }
        return new PetUpdateBirthdayDto(value_);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateBirthdayDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null DTO throws; wrapping the adapter with nullSafe() is required for that
        // case.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.longAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // 42 = 20 ("GeneratedJsonAdapter") + 2 parentheses + 20 ("PetUpdateBirthdayDto"), exactly
        // the returned length.
        StringBuilder builder = new StringBuilder(42);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateBirthdayDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
