/*
 * Converts RegisterableDetailDto to and from a JSON object with two required string keys,
 * "initial" and "primary", both handled by one String adapter from the given Moshi. Reading takes
 * the keys in any order and skips unknown ones. It rejects a JSON null at once and an absent key
 * after the object closes. Writing emits "initial" then "primary".
 */
package com.bralator.melmeno.config.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class RegisterableDetailDtoJsonAdapter extends JsonAdapter<RegisterableDetailDto> {
    private final JsonAdapter<String> stringAdapter;
    private final JsonReader.Options options;

    public RegisterableDetailDtoJsonAdapter(Moshi moshi) {
        // Index 0 is "initial" and 1 is "primary"; the branches in fromJson rely on this order.
        JsonReader.Options from = JsonReader.Options.of("initial", "primary");
        this.options = from;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "initial");
        // Serves both keys; only the names passed to the error helpers tell them apart.
        this.stringAdapter = adapter;
    }

    @Override
    public RegisterableDetailDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String str = null;
        String str2 = null;
        while (reader.hasNext()) {
            // -1 means the key is not listed in options.
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        continue;
                    }
                    // A repeated key overwrites the value read earlier.
                    str2 = (String)this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull("primary", "primary", reader);
                        throw unexpectedNull;
                    }
                }
                else {
                    str = (String)this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        final JsonDataException unexpectedNull2 = Util.unexpectedNull("initial", "initial", reader);
                        throw unexpectedNull2;
                    }
                }
            }
            else {
                // The unknown name and its value are both consumed before the next iteration.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Initial is checked first, so an empty object {} reports initial as missing.
        if (str == null) {
            final JsonDataException missingProperty = Util.missingProperty("initial", "initial", reader);
            throw missingProperty;
        }
        if (str2 != null) {
            return new RegisterableDetailDto(str, str2);
        }
        final JsonDataException missingProperty2 = Util.missingProperty("primary", "primary", reader);
        throw missingProperty2;
    }

    @Override
    public void toJson(JsonWriter writer, RegisterableDetailDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("initial");
        this.stringAdapter.toJson(writer, value_.getInitial());
        writer.name("primary");
        this.stringAdapter.toJson(writer, value_.getPrimary());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 43 is 21 for the prefix, 21 for "RegisterableDetailDto" and 1 for the parenthesis.
        final StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(").append("RegisterableDetailDto").append(')');
        final String string = sb.toString();
        return string;
    }
}
