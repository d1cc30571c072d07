/*
 * Converts between a JSON object with a type and an optional location and a WalkPetActivityDto.
 * Reading dispatches on the selectName index, skips names it does not know, and requires type
 * while letting location be absent or null. Writing emits type then location through the same two
 * adapters.
 */
package com.bralator.melmeno.walk.dto;

import app.walk.data.ActivityType;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class WalkPetActivityDtoJsonAdapter extends JsonAdapter<WalkPetActivityDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<ActivityType> petWalkActivityTypeAdapter;
    private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;

    public WalkPetActivityDtoJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is type and index 1 is location; fromJson branches on these numbers.
        final JsonReader.Options options = JsonReader.Options.of("type", "location");
        this.options = options;

        // The last argument names the property in Moshi's error messages; no qualifier annotations
        // are used.
        JsonAdapter<ActivityType> petWalkActivityTypeAdapter =
                moshi.adapter(ActivityType.class, SetsKt.emptySet(), "type");
        this.petWalkActivityTypeAdapter = petWalkActivityTypeAdapter;

        JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter =
                moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "location");
        this.nullableLocationDetailsDtoAdapter = nullableLocationDetailsDtoAdapter;
    }

    @Override
    public WalkPetActivityDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        ActivityType type = null;
        LocationDetailsDto location = null;
        while (reader.hasNext()) {
            int selected = reader.selectName(this.options);
            if (selected == -1) {
                // Unknown name: skip it together with its value
                reader.skipName();
                // The unmatched name is consumed by skipName before its value is skipped, keeping
                // the reader aligned.
                reader.skipValue();
                continue;
            }
            if (selected != 0) {
                if (selected == 1) {
                    // No null check, so a JSON null location is kept as null and passed to the
                    // constructor.
                    location = this.nullableLocationDetailsDtoAdapter.fromJson(reader);
                }
            } else {
                type = this.petWalkActivityTypeAdapter.fromJson(reader);
                // Present-but-null type fails here; a type that never appears fails after the
                // object closes.
                if (type == null) {
                    JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                    throw exception;
                }
            }
        }
        reader.endObject();
        // Only type is required; for example an object holding just a location value fails here
        // with a missing-property error.
        if (type == null) {
            JsonDataException exception = Util.missingProperty("type", "type", reader);
            throw exception;
        }
        return new WalkPetActivityDto(type, location);
    }

    @Override
    public void toJson(JsonWriter writer, WalkPetActivityDto value_) throws IOException {
        if (value_ == null) {
            // A null object is not written as JSON null; wrap the adapter with nullSafe() for
            // that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.petWalkActivityTypeAdapter.toJson(writer, value_.getType());
        writer.name("location");
        // A null location is written as JSON null or left out, depending on the writer's
        // serializeNulls setting.
        this.nullableLocationDetailsDtoAdapter.toJson(writer, value_.getLocation());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "WalkPetActivityDto" and
        // 1 for ')'.
        String s = new StringBuilder(40)
                .append("GeneratedJsonAdapter(")
                .append("WalkPetActivityDto")
                .append(')')
                .toString();
        return s;
    }
}
