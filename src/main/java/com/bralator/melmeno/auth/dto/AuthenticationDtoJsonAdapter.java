/*
 * Converts AuthenticationDto to and from a JSON object holding two booleans, facebookAccess and
 * emailAccess. Reading accepts them in any order, skips other keys and fails unless both are
 * present and non-null, while writing emits both in that order. A single adapter for primitive
 * boolean serves both fields.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class AuthenticationDtoJsonAdapter extends JsonAdapter<AuthenticationDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    
    public AuthenticationDtoJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is facebookAccess and 1 is emailAccess, matching the switch cases below.
        options = JsonReader.Options.of("facebookAccess", "emailAccess");
        booleanAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "facebookAccess");
    }
    
    @Override
    public AuthenticationDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Boxed Booleans let null mean not yet seen, which a primitive boolean could not express;
        // if a key repeats, the last value wins.
        Boolean facebookAccess = null;
        Boolean emailAccess = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    facebookAccess = booleanAdapter.fromJson(reader);
                    if (facebookAccess == null) {
                        throw Util.unexpectedNull("facebookAccess", "facebookAccess", reader);
                    }
                    break;
                case 1:
                    emailAccess = booleanAdapter.fromJson(reader);
                    if (emailAccess == null) {
                        throw Util.unexpectedNull("emailAccess", "emailAccess", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Each field is checked before it is unboxed, since unboxing a null would throw
        // NullPointerException.
        if (facebookAccess == null) {
            throw Util.missingProperty("facebookAccess", "facebookAccess", reader);
        }
        boolean facebookAccessValue = facebookAccess;
        // For example {"facebookAccess":true} passes the first check and fails here, since
        // emailAccess never appeared.
        if (emailAccess == null) {
            throw Util.missingProperty("emailAccess", "emailAccess", reader);
        }
        boolean emailAccessValue = emailAccess;
        return new AuthenticationDto(facebookAccessValue, emailAccessValue);
    }
    
    @Override
    public void toJson(JsonWriter writer, AuthenticationDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("facebookAccess");
        booleanAdapter.toJson(writer, value_.getFacebookAccess());
        writer.name("emailAccess");
        booleanAdapter.toJson(writer, value_.getEmailAccess());
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Capacity 39 is the exact length: 21 for the prefix, 17 for AuthenticationDto and 1 for
        // the parenthesis.
        return new StringBuilder(39).append("GeneratedJsonAdapter(").append("AuthenticationDto").append(')')
                .toString();
    }
}
