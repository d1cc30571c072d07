package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `SurveyOptionDetailsDto` objects and JSON with fields:
 *       - key
 *       - value
 * Missing class of the tree (its DTO names no other adapter): written in the style of the generated
 * adapters beside it, for the feed's converter.
 */
public final class SurveyOptionDetailsDtoJsonAdapter extends JsonAdapter<SurveyOptionDetailsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public SurveyOptionDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("key", "value");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "key");
    }

    @Override
    public SurveyOptionDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0:
                    key = this.stringAdapter.fromJson(reader);
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader);
                    }
                    break;
                case 1:
                    value = this.stringAdapter.fromJson(reader);
                    if (value == null) {
                        throw Util.unexpectedNull("value", "value", reader);
                    }
                    break;
                case -1:
                    // Unknown names are skipped with their values
                    reader.skipName();
                    reader.skipValue();
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (key == null) {
            throw Util.missingProperty("key", "key", reader);
        }
        if (value == null) {
            throw Util.missingProperty("value", "value", reader);
        }
        return new SurveyOptionDetailsDto(key, value);
    }

    @Override
    public void toJson(JsonWriter writer, SurveyOptionDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("key");
        this.stringAdapter.toJson(writer, value_.getKey());
        writer.name("value");
        this.stringAdapter.toJson(writer, value_.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SurveyOptionDetailsDto)";
    }
}
