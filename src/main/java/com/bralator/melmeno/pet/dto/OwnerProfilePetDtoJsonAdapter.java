/*
 * Converts an OwnerProfilePetDto to and from a JSON object whose three keys, id, imageUrl and
 * name, are all required non-null strings. A single String delegate from Moshi serves all three
 * fields, so every requirement comes from the explicit checks in fromJson. On reading, an explicit
 * null is rejected at once and a missing key is rejected after the object ends. On writing, the
 * three keys are emitted in a fixed order.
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
 * GeneratedJsonAdapter for {@link OwnerProfilePetDto}.
 * <p>
 * Serializes and deserializes instances of {@link OwnerProfilePetDto} to/from JSON
 * using Moshi's custom adapter mechanism. Handles pet details on owner profiles.
 * </p>
 *
 * @see JsonAdapter
 * @see OwnerProfilePetDto
 */
public final class OwnerProfilePetDtoJsonAdapter extends JsonAdapter<OwnerProfilePetDto> {
    private final JsonReader.Options options;
    /**
     * One delegate serves all three fields. There is no nullable variant because no field here may
     * be null.
     */
    private final JsonAdapter<String> stringAdapter;

    public OwnerProfilePetDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options of = JsonReader.Options.of("id", "imageUrl", "name");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;
    }

    @Override
    public OwnerProfilePetDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String id = null;
        String imageUrl = null;
        String name = null;
        while (reader.hasNext()) {
            // Cases 0, 1 and 2 follow the options order. Any other key is skipped along with its
            // value, and a repeated key keeps its last value.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    imageUrl = this.stringAdapter.fromJson(reader);
                    // imageUrl is required here, so "imageUrl": null fails even though
                    // OwnerProfileDtoJsonAdapter treats its own imageUrl as optional.
                    if (imageUrl == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("imageUrl", "imageUrl", reader);
                        throw unexpectedNull2;
                    }
                    break;
                case 2:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("name", "name", reader);
                        throw unexpectedNull3;
                    }
                    break;
                default:
            }
        }
        reader.endObject();
        // Checks run in the order id, imageUrl, name, so an empty object {} reports only id as
        // missing.
        if (id == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            throw missingProperty;
        }
        if (imageUrl == null) {
            JsonDataException missingProperty2 = Util.missingProperty("imageUrl", "imageUrl", reader);
            throw missingProperty2;
        }
        if (name == null) {
            JsonDataException missingProperty3 = Util.missingProperty("name", "name", reader);
            throw missingProperty3;
        }
        return new OwnerProfilePetDto(id, imageUrl, name);
    }

    /**
     * Serialize an {@link OwnerProfilePetDto} to JSON.
     *
     * @param writer The JsonWriter.
     * @param value  The OwnerProfilePetDto to serialize.
     */
    @Override
    public void toJson(JsonWriter writer, OwnerProfilePetDto value) throws IOException {
        // A null value is refused; positions that may hold null need the nullSafe() wrapper.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("imageUrl");
        this.stringAdapter.toJson(writer, value.getImageUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, value.getName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(OwnerProfilePetDto).
        StringBuilder append = new StringBuilder(40).append("GeneratedJsonAdapter(").append("OwnerProfilePetDto");
        append.append(')');
        String sb2 = append.toString();
        return sb2;
    }
}
