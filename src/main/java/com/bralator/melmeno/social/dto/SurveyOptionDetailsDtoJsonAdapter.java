package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of SurveyOptionDetailsDto (its @JsonClass names this class). */
public final class SurveyOptionDetailsDtoJsonAdapter extends JsonAdapter<SurveyOptionDetailsDto> {
    private final JsonReader.Options names = JsonReader.Options.of("key", "value");
    private final JsonAdapter<String> stringAdapter;

    public SurveyOptionDetailsDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "key");
    }

    @Override
    public SurveyOptionDetailsDto fromJson(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0: key = stringAdapter.fromJson(reader); break;
                case 1: value = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (key == null) throw Util.missingProperty("key", "key", reader);
        if (value == null) throw Util.missingProperty("value", "value", reader);
        return new SurveyOptionDetailsDto(key, value);
    }

    @Override
    public void toJson(JsonWriter writer, SurveyOptionDetailsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("key");
        stringAdapter.toJson(writer, value.getKey());
        writer.name("value");
        stringAdapter.toJson(writer, value.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SurveyOptionDetailsDto)";
    }
}
