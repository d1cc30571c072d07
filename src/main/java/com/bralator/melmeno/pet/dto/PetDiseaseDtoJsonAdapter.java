/*
 * Converts PetDiseaseDto objects to and from JSON objects with two string properties, id and name,
 * both required and non-null. The constructor prepares the name table and one String adapter.
 * fromJson matches each key against that table, keeps the values in local variables, and builds
 * the DTO only after the whole object has been read. toJson writes both properties back in the
 * same fixed order.
 */
package com.bralator.melmeno.pet.dto;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class PetDiseaseDtoJsonAdapter extends com.squareup.moshi.JsonAdapter<com.bralator.melmeno.pet.dto.PetDiseaseDto> {
    /**
     * Index order here sets the switch cases in fromJson: "id" is 0 and "name" is 1. Reordering
     * the names means changing the cases as well.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> stringAdapter;
    
    public PetDiseaseDtoJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        options = com.squareup.moshi.JsonReader.Options.of("id", "name");
        // One String adapter serves both properties; the "id" argument only labels the lookup, and
        // nulls are rejected by fromJson's own checks.
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.bralator.melmeno.pet.dto.PetDiseaseDto fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) throws IOException {
        reader.beginObject();
        String id = null;
        String name = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown property: skip it
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // A repeated key overwrites the earlier value, while an explicit JSON null
                    // fails at once with the key's path instead of waiting for the
                    // missing-property check.
                    id = stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    continue;
                case 1:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // These checks run after endObject, so an absent property is reported only once the object
        // is fully consumed; if both are absent, id is the one reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        return new PetDiseaseDto(id, name);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.NotNull()
    com.bralator.melmeno.pet.dto.PetDiseaseDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value_.getId());
        writer.name("name");
        stringAdapter.toJson(writer, value_.getName());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Capacity 35 is exactly 21 characters of prefix, 13 for the class name and 1 for the
        // closing parenthesis.
        return new StringBuilder(35).append("GeneratedJsonAdapter(").append("PetDiseaseDto").append(')').toString();
    }
}
