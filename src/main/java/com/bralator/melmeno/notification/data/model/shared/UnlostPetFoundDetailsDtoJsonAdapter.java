/*
 * Maps UnlostPetFoundDetailsDto to and from a JSON object with the keys email, foundLocation,
 * petId and phone using Moshi. The constructor fixes the key table and fetches one String adapter
 * for each string role and one LocationDetailsDto adapter from Moshi. fromJson fills four locals
 * by key index and then builds the DTO, while toJson writes all four keys in table order. petId is
 * the only value checked: reading throws JsonDataException if it is null or absent, while the
 * other three may be null or omitted.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UnlostPetFoundDetailsDtoJsonAdapter extends JsonAdapter<UnlostPetFoundDetailsDto> {
    /**
     * Used for the optional foundLocation; when the key is missing the value stays null.
     */
    private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;
    /**
     * Shared by email and phone, both of which may be null.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Key positions 0 to 3 are the selectName results tested in fromJson, so reordering the table
     * requires reordering those branches.
     */
    private final JsonReader.Options options;
    /**
     * Obtained the same way as nullableStringAdapter; petId's non-null rule comes from the
     * explicit checks in fromJson, not from this adapter.
     */
    private final JsonAdapter<String> stringAdapter;

    public UnlostPetFoundDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options$ = JsonReader.Options.of("email", "foundLocation", "petId", "phone");
        Intrinsics.checkNotNullExpressionValue(options$, "of(...)");
        this.options = options$;
        JsonAdapter jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "adapter(...)");
        this.nullableStringAdapter = jsonAdapter;
        JsonAdapter jsonAdapter2 = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "foundLocation");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "adapter(...)");
        this.nullableLocationDetailsDtoAdapter = jsonAdapter2;
        JsonAdapter jsonAdapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter3, "adapter(...)");
        this.stringAdapter = jsonAdapter3;
    }

    @Override
    public UnlostPetFoundDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String email = null;

        LocationDetailsDto foundLocation = null;

        String petId = null;
        String phone = null;
        // Each matched key overwrites its local, so with duplicate keys the last occurrence wins;
        // keys absent from the object leave their local at null.
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                // Unknown property: skip both its name and its value
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                email = this.nullableStringAdapter.fromJson(reader);
            } else if (selectName == 1) {
                foundLocation = this.nullableLocationDetailsDtoAdapter.fromJson(reader);
            } else if (selectName == 2) {
                petId = this.stringAdapter.fromJson(reader);
                // Rejects {"petId": null} as soon as the value is read, before the rest of the
                // object is read.
                if (petId == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("petId", "petId", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                    throw unexpectedNull;
                }
            } else if (selectName == 3) {
                phone = this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();

        // Covers an object with no petId key at all; for example, {"email":"a"} reaches here with
        // petId still null.
        if (petId == null) {
            JsonDataException missingProperty = Util.missingProperty("petId", "petId", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        // Only reached with a non-null petId, so the constructor's null check cannot fail here.
        return new UnlostPetFoundDetailsDto(email, foundLocation, petId, phone);
    }

    @Override
    public void toJson(JsonWriter writer, UnlostPetFoundDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            // A null DTO is refused rather than written as JSON null; callers that need null
            // output must use the nullSafe wrapper.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("email");
        this.nullableStringAdapter.toJson(writer, value_.getEmail());
        writer.name("foundLocation");
        this.nullableLocationDetailsDtoAdapter.toJson(writer, value_.getFoundLocation());
        writer.name("petId");
        this.stringAdapter.toJson(writer, value_.getPetId());
        writer.name("phone");
        this.nullableStringAdapter.toJson(writer, value_.getPhone());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns GeneratedJsonAdapter(UnlostPetFoundDetailsDto); 46 is its exact length (21 + 24
        // + 1 characters).
        String tmp = new StringBuilder(46).append("GeneratedJsonAdapter(").append("UnlostPetFoundDetailsDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(tmp, "toString(...)");
        return tmp;
    }
}
