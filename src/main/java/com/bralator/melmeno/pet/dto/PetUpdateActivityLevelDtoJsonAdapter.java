/*
 * Converts between PetUpdateActivityLevelDto and a JSON object of the form {"value": ...}, handing
 * the inner value to an ActivityLevel adapter that is fetched from the Moshi instance once, at
 * construction. fromJson keeps the last "value" it reads, skips every other key, and fails if
 * "value" is absent or null; toJson writes the same one-key shape back.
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

public final class PetUpdateActivityLevelDtoJsonAdapter extends JsonAdapter<PetUpdateActivityLevelDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<ActivityLevel> activityLevelAdapter;

    public PetUpdateActivityLevelDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Built once so that selectName can match keys against it; "value" is the only entry, so a
        // match always yields index 0.
        JsonReader.Options names = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;

        JsonAdapter<ActivityLevel> adapter = moshi.adapter(ActivityLevel.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.activityLevelAdapter = adapter;
    }

    @Override
    public PetUpdateActivityLevelDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        ActivityLevel activityLevel = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // A repeated "value" key overwrites the earlier result, and a JSON null fails here
                // instead of being treated as missing.
                if (index == 0 && (activityLevel = this.activityLevelAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
                continue;
            }
            // Any other key, for example "extra", is consumed together with its value, which keeps
            // the reader positioned on the next key.
            reader.skipName();
            reader.skipValue();
        }

        reader.endObject();

        // This check runs after endObject, so the whole object is consumed first; an empty {}
        // reaches this point and throws.
        if (activityLevel == null) {
            throw Util.missingProperty("value__", "value", reader);
        }

        return new PetUpdateActivityLevelDto(activityLevel);
    }

    @Override
    public void toJson(JsonWriter writer, PetUpdateActivityLevelDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();

        writer.name("value");
        this.activityLevelAdapter.toJson(writer, value_.getValue());

        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity of 47 is the exact result length: 20 for "GeneratedJsonAdapter", 2 for the
        // parentheses and 25 for the DTO name.
        StringBuilder builder = new StringBuilder(47);
        builder.append("GeneratedJsonAdapter").append('(').append("PetUpdateActivityLevelDto").append(')');
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
