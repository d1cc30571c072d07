package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import dw.a_2;

import ey.m0_2;

import java.io.IOException;

import sy.l_2;

/**
 * Maps UpdateStringValueDto to an object with a single required, non-null string key "value". Any
 * other keys are skipped.
 */
public final class UpdateStringValueDtoJsonAdapter extends JsonAdapter<UpdateStringValueDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public UpdateStringValueDtoJsonAdapter(Moshi moshi) {
        l_2.g(moshi, "moshi");
        super();
        JsonReader.Options selectOptions = JsonReader.Options.of("value");
        l_2.f(selectOptions, "of(...)");
        this.options = selectOptions;
        JsonAdapter valueAdapter = moshi.adapter(String.class, m0_2.e(), "value");
        l_2.f(valueAdapter, "adapter(...)");
        this.stringAdapter = valueAdapter;
    }

    @Override
    public UpdateStringValueDto fromJson(JsonReader reader) throws IOException {
        l_2.g(reader, "reader");
        reader.beginObject();
        String str = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An index of -1 means an unrecognised key, and both its name and value are skipped.
            if (index != -1) {
                if (index == 0) {
                    // If "value" appears more than once, the last one read is kept. An explicit
                    // null fails at once.
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        JsonDataException error = a_2.v("value__", "value", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object with no "value" key, such as {}, fails here with a JsonDataException.
        if (str != null) {
            return new UpdateStringValueDto(str);
        }
        JsonDataException error = a_2.n("value__", "value", reader);
        l_2.f(error, "missingProperty(...)");
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, UpdateStringValueDto value) throws IOException {
        l_2.g(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("value");
        this.stringAdapter.toJson(writer, value.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        // This is 42 characters: 21 for "GeneratedJsonAdapter(", 20 for the class name and 1 for
        // ")".
        String text = new StringBuilder(42).append("GeneratedJsonAdapter(").append("UpdateStringValueDto").append(')').toString();
        l_2.f(text, "toString(...)");
        return text;
    }
}
