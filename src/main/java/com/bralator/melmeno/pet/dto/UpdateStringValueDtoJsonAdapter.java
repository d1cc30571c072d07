/*
 * Maps UpdateStringValueDto to and from a JSON object whose single key, value, holds a required
 * non-null string. fromJson skips any other key and rejects an explicit null at once. It throws a
 * missing-property error if value never appears. toJson always writes exactly that one key.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStringValueDtoJsonAdapter extends JsonAdapter<UpdateStringValueDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public UpdateStringValueDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options selectOptions = JsonReader.Options.of("value");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        this.options = selectOptions;
        JsonAdapter valueAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(valueAdapter, "adapter(...)");
        this.stringAdapter = valueAdapter;
    }

    @Override
    public UpdateStringValueDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null unless the value key is read, which is how absence is detected after the
        // loop; a repeated value key replaces the earlier string.
        String str = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        // The error names the property as value__ and the JSON key as value, along
                        // with the reader's current path.
                        JsonDataException error = Util.unexpectedNull("value__", "value", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                }
            } else {
                // An unknown key is consumed as its name and its value together, so the reader is
                // left at the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (str != null) {
            return new UpdateStringValueDto(str);
        }
        JsonDataException error = Util.missingProperty("value__", "value", reader);
        Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, UpdateStringValueDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null DTOs are refused; as the message says, wrapping in nullSafe() is needed to allow
        // them.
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
        // Capacity 42 is the exact length: 21 characters of prefix, 20 of type name, and 1 for the
        // closing parenthesis.
        String text = new StringBuilder(42).append("GeneratedJsonAdapter(").append("UpdateStringValueDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
