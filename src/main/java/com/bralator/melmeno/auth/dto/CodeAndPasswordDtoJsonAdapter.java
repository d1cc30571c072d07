/*
 * Converts CodeAndPasswordDto to and from a JSON object with the string keys code and newPassword.
 * Reading takes them in any order, skips unknown keys and requires both to be present and
 * non-null, while writing emits code then newPassword. One String adapter serves both fields.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class CodeAndPasswordDtoJsonAdapter extends JsonAdapter<CodeAndPasswordDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    
    public CodeAndPasswordDtoJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is code and 1 is newPassword, and the switch in fromJson relies on this order.
        options = JsonReader.Options.of("code", "newPassword");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
    }
    
    @Override
    public CodeAndPasswordDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // A key given twice keeps its last value.
        String code = null;
        String newPassword = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    code = stringAdapter.fromJson(reader);
                    // An explicit null fails here with unexpectedNull, while a key that never
                    // appears fails after the loop with missingProperty instead.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    break;
                case 1:
                    newPassword = stringAdapter.fromJson(reader);
                    if (newPassword == null) {
                        throw Util.unexpectedNull("newPassword", "newPassword", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Both checks run after endObject, so the whole object is consumed first; for example
        // {"code":"x"} reaches the second check and fails on newPassword.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        if (newPassword == null) {
            throw Util.missingProperty("newPassword", "newPassword", reader);
        }
        return new CodeAndPasswordDto(code, newPassword);
    }
    
    @Override
    public void toJson(JsonWriter writer, CodeAndPasswordDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("code");
        stringAdapter.toJson(writer, value_.getCode());
        writer.name("newPassword");
        stringAdapter.toJson(writer, value_.getNewPassword());
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Capacity 40 is the exact length: 21 for the prefix, 18 for CodeAndPasswordDto and 1 for
        // the parenthesis.
        return new StringBuilder(40).append("GeneratedJsonAdapter(").append("CodeAndPasswordDto").append(')')
                .toString();
    }
}
