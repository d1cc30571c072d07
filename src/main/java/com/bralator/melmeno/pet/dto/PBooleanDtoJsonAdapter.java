/*
 * Converts a PBooleanDto to and from a JSON object with a single required boolean key, response.
 * fromJson reads members until the object ends, keeps the last response value, skips everything
 * else, and fails if response never appeared.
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

/**
 * GeneratedJsonAdapter for {@link PBooleanDto}.
 * <p>
 * Simple wrapper adapter for a boolean value held in a JSON object with a "response" field.
 * </p>
 *
 * @see JsonAdapter
 * @see PBooleanDto
 */
public final class PBooleanDtoJsonAdapter extends JsonAdapter<PBooleanDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;

    public PBooleanDtoJsonAdapter(Moshi moshi) {
        super();
        // With only one name in the table, selectName can return only 0 or -1, so fromJson uses an
        // if instead of a switch.
        JsonReader.Options of = JsonReader.Options.of("response");
        this.options = of;
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "response");
        this.booleanAdapter = adapter;
    }

    @Override
    public PBooleanDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Stays null until response is read, so null after the loop means the key was absent. For
        // example, {"ok":1} skips ok and then throws missingProperty.
        Boolean bool = null;
        while (reader.hasNext()) {
            if (reader.selectName(this.options) == 0) {
                bool = this.booleanAdapter.fromJson(reader);
                if (bool == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("response", "response", reader);
                    throw unexpectedNull;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (bool != null) {
            return new PBooleanDto(bool);
        }
        JsonDataException missingProperty = Util.missingProperty("response", "response", reader);
        throw missingProperty;
    }

    /**
     * Serialize a {@link PBooleanDto} to JSON.
     *
     * @param writer The JsonWriter.
     * @param value  The PBooleanDto to serialize.
     */
    @Override
    public void toJson(JsonWriter writer, PBooleanDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("response");
        // The value from getResponse goes through the Boolean delegate, and the output is always
        // an object with exactly one key.
        this.booleanAdapter.toJson(writer, value.getResponse());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(PBooleanDto).
        StringBuilder append = new StringBuilder(33).append("GeneratedJsonAdapter(").append("PBooleanDto");
        append.append(')');
        String sb2 = append.toString();
        return sb2;
    }
}
