/*
 * Converts NewFeatureDto to and from a JSON object with the keys "header", "description" and
 * "imageUrl", each read as a string through adapters from the given Moshi. Header and description
 * must be present and non-null. ImageUrl may be null or absent, and either way it reaches the
 * constructor as null, since there is no default-constructor path. Reading skips unknown keys and
 * accepts any key order; writing emits the keys in a fixed order.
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

public final class NewFeatureDtoJsonAdapter extends JsonAdapter<NewFeatureDto> {
    private final JsonAdapter<String> stringAdapter;
    /**
     * Requested the same way as stringAdapter; the difference is that fromJson accepts a null
     * result from this one, for imageUrl.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public NewFeatureDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options from = JsonReader.Options.of("header", "description", "imageUrl");
        this.options = from;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "header");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public NewFeatureDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        while (reader.hasNext()) {
            // 0 is "header", 1 is "description" and 2 is "imageUrl", matching the order given to
            // Options.of.
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            continue;
                        }
                        // No null check here: a JSON null and a missing key both leave imageUrl
                        // null.
                        str3 = this.nullableStringAdapter.fromJson(reader);
                    }
                    else {
                        str2 = (String)this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            final JsonDataException unexpectedNull = Util.unexpectedNull("description", "description", reader);
                            throw unexpectedNull;
                        }
                    }
                }
                else {
                    str = (String)this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        // The error names the property "header_" and the JSON key "header", so the
                        // property name in messages differs from the key in the payload.
                        final JsonDataException unexpectedNull2 = Util.unexpectedNull("header_", "header", reader);
                        throw unexpectedNull2;
                    }
                }
            }
            else {
                // An unlisted key is consumed together with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Header is checked before description, so an object missing both reports header.
        if (str == null) {
            final JsonDataException missingProperty = Util.missingProperty("header_", "header", reader);
            throw missingProperty;
        }
        if (str2 != null) {
            return new NewFeatureDto(str, str2, str3);
        }
        final JsonDataException missingProperty2 = Util.missingProperty("description", "description", reader);
        throw missingProperty2;
    }

    @Override
    public void toJson(JsonWriter writer, NewFeatureDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("header");
        this.stringAdapter.toJson(writer, value_.getHeader());
        writer.name("description");
        this.stringAdapter.toJson(writer, value_.getDescription());
        writer.name("imageUrl");
        // ImageUrl may be null here and is passed through to the delegate as it is.
        this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 35 is 21 for the prefix, 13 for "NewFeatureDto" and 1 for the parenthesis.
        final StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(").append("NewFeatureDto").append(')');
        final String string = sb.toString();
        return string;
    }
}
