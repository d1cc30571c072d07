/*
 * Converts EmailDto to and from a JSON object whose only key is email. Reading skips other keys
 * and requires email to be present and non-null, while writing emits just that key.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class EmailDtoJsonAdapter extends JsonAdapter<EmailDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    
    public EmailDtoJsonAdapter(Moshi moshi) {
        super();
        // selectName yields 0 for email and -1 for any other name.
        options = JsonReader.Options.of("email");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
    }
    
    @Override
    public EmailDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String email = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    email = stringAdapter.fromJson(reader);
                    // A JSON null fails here with unexpectedNull, while an object with no email
                    // key, such as {}, fails after the loop with missingProperty.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (email == null) {
            throw Util.missingProperty("email", "email", reader);
        }
        return new EmailDto(email);
    }
    
    @Override
    public void toJson(JsonWriter writer, EmailDto value_) throws IOException {
        // A null EmailDto is refused; the message points to nullSafe(), whose wrapper writes JSON
        // null instead.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("email");
        stringAdapter.toJson(writer, value_.getEmail());
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Capacity 30 is the exact length: 21 for the prefix, 8 for EmailDto and 1 for the
        // parenthesis.
        return new StringBuilder(30).append("GeneratedJsonAdapter(").append("EmailDto").append(')').toString();
    }
}
