/*
 * Maps PetFoundSubmitDto to and from a JSON object whose six properties are all optional except
 * countryCode. fromJson walks the keys once and routes each one through the adapter for its type.
 * It builds the DTO only after endObject and after checking that countryCode was seen. toJson
 * writes all six properties in a fixed order, and both directions share the three adapters
 * obtained from Moshi in the constructor.
 */
package com.bralator.melmeno.pet.dto;

import com.bralator.melmeno.social.dto.LocationDto;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class PetFoundSubmitDtoJsonAdapter extends com.squareup.moshi.JsonAdapter<com.bralator.melmeno.pet.dto.PetFoundSubmitDto> {
    /**
     * Indices 0 to 5 follow this name order and are what the switch in fromJson relies on; for
     * example, "tagId" is 3 and "countryCode" is 5.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<com.bralator.melmeno.social.dto.LocationDto> nullableLocationDtoAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> stringAdapter;
    
    public PetFoundSubmitDtoJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        options = com.squareup.moshi.JsonReader.Options.of("email", "location", "phone", "tagId", "qrCode", "countryCode");
        // nullableStringAdapter and stringAdapter come from identical lookups; which one counts as
        // required is decided only by the null checks in fromJson, and those apply to countryCode
        // alone.
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        // Nested location objects are handed to whatever adapter Moshi supplies for LocationDto.
        nullableLocationDtoAdapter = moshi.adapter(LocationDto.class, SetsKt.emptySet(), "location");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "countryCode");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.bralator.melmeno.pet.dto.PetFoundSubmitDto fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) throws IOException {
        reader.beginObject();
        String email = null;
        LocationDto location = null;
        String phone = null;
        String tagId = null;
        String qrCode = null;
        String countryCode = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown property: skip it
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // Optional fields accept an explicit JSON null and simply stay null; a
                    // repeated key replaces the earlier value.
                    email = nullableStringAdapter.fromJson(reader);
                    continue;
                case 1:
                    location = nullableLocationDtoAdapter.fromJson(reader);
                    continue;
                case 2:
                    phone = nullableStringAdapter.fromJson(reader);
                    continue;
                case 3:
                    tagId = nullableStringAdapter.fromJson(reader);
                    continue;
                case 4:
                    qrCode = nullableStringAdapter.fromJson(reader);
                    continue;
                case 5:
                    // countryCode is the only required field, so a JSON null here throws
                    // immediately, naming the key and the reader path.
                    countryCode = stringAdapter.fromJson(reader);
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "countryCode", reader);
                    }
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Reached when no countryCode key appeared at all; for example, {"phone":null} gets
        // through the loop and fails here.
        if (countryCode == null) {
            throw Util.missingProperty("countryCode", "countryCode", reader);
        }
        return new PetFoundSubmitDto(email, location, phone, tagId, qrCode, countryCode);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.NotNull()
    com.bralator.melmeno.pet.dto.PetFoundSubmitDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every key is written, optional ones included, in the same order as the options table,
        // with no skipping in this method.
        writer.beginObject();
        writer.name("email");
        nullableStringAdapter.toJson(writer, value_.getEmail());
        writer.name("location");
        nullableLocationDtoAdapter.toJson(writer, value_.getLocation());
        writer.name("phone");
        nullableStringAdapter.toJson(writer, value_.getPhone());
        writer.name("tagId");
        nullableStringAdapter.toJson(writer, value_.getTagId());
        writer.name("qrCode");
        nullableStringAdapter.toJson(writer, value_.getQrCode());
        writer.name("countryCode");
        stringAdapter.toJson(writer, value_.getCountryCode());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Capacity 39 is exactly 21 characters of prefix, 17 for the class name and 1 for the
        // closing parenthesis.
        return new StringBuilder(39).append("GeneratedJsonAdapter(").append("PetFoundSubmitDto").append(')')
                .toString();
    }
}
