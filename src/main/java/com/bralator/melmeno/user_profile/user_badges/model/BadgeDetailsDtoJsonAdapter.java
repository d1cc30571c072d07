/*
 * Maps a seven-key badge JSON object to BadgeDetailsDto and back with Moshi. Keys are read in any
 * order into local nullable variables, and the DTO is built only after the object closes, so
 * absent or JSON-null keys simply become null. One string adapter serves id, description, imageUrl
 * and name, while separate adapters handle the boolean, the nested progress object and the status
 * enum. toJson writes the same seven keys in a fixed order.
 */
package com.bralator.melmeno.user_profile.user_badges.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * ADAPTER used by MOSHI to convert JSON to and from [BadgeDetailsDto] objects
 */
public final class BadgeDetailsDtoJsonAdapter extends JsonAdapter<BadgeDetailsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<BadgeProgressDto> nullableBadgeProgressDtoAdapter;
    private final JsonAdapter<BadgeStatus> nullableBadgeStatusAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public BadgeDetailsDtoJsonAdapter(Moshi moshi) {
        // The switch in fromJson depends on each key's position here, id at 0 through status at 6,
        // so reordering this list without changing the cases would store values in the wrong
        // fields.
        JsonReader.Options of = JsonReader.Options.of("id", "description", "active", "imageUrl", "name", "progress", "status");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.nullableStringAdapter = adapter;
        // A boxed Boolean adapter is used so a JSON null or an absent "active" is kept as null
        // rather than rejected.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "active");
        this.nullableBooleanAdapter = booleanAdapter;
        JsonAdapter<BadgeProgressDto> progressAdapter = moshi.adapter(BadgeProgressDto.class, SetsKt.emptySet(), "progress");
        this.nullableBadgeProgressDtoAdapter = progressAdapter;
        // Which JSON strings map to which BadgeStatus constant is decided by the adapter Moshi
        // resolves for that enum, not by this class.
        JsonAdapter<BadgeStatus> statusAdapter = moshi.adapter(BadgeStatus.class, SetsKt.emptySet(), "status");
        this.nullableBadgeStatusAdapter = statusAdapter;
    }

    @Override
    public BadgeDetailsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String id = null;
        Boolean active = null;
        String description = null;
        String imageUrl = null;
        String name = null;
        BadgeProgressDto badgeProgressDto = null;
        BadgeStatus badgeStatus = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // The unknown key is consumed along with its value, keeping the reader aligned on
                // the next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // If a key appears twice, the last occurrence wins because each case
                    // overwrites its local.
                    id = nullableStringAdapter.fromJson(reader);
                    continue;
                case 1:
                    description = nullableStringAdapter.fromJson(reader);
                    continue;
                case 2:
                    active = nullableBooleanAdapter.fromJson(reader);
                    continue;
                case 3:
                    imageUrl = nullableStringAdapter.fromJson(reader);
                    continue;
                case 4:
                    name = nullableStringAdapter.fromJson(reader);
                    continue;
                case 5:
                    badgeProgressDto = nullableBadgeProgressDtoAdapter.fromJson(reader);
                    continue;
                case 6:
                    badgeStatus = nullableBadgeStatusAdapter.fromJson(reader);
                    continue;
            }
        }
        reader.endObject();
        // Example: {"id":"b1","active":true} yields a DTO with id "b1" and active true, and the
        // other five fields null.
        return new BadgeDetailsDto(id, description, active, imageUrl, name, badgeProgressDto, badgeStatus);
    }

    @Override
    public void toJson(JsonWriter writer, BadgeDetailsDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        nullableStringAdapter.toJson(writer, value_.getId());
        writer.name("description");
        nullableStringAdapter.toJson(writer, value_.getDescription());
        writer.name("active");
        nullableBooleanAdapter.toJson(writer, value_.getActive());
        writer.name("imageUrl");
        nullableStringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("name");
        nullableStringAdapter.toJson(writer, value_.getName());
        writer.name("progress");
        nullableBadgeProgressDtoAdapter.toJson(writer, value_.getProgress());
        writer.name("status");
        nullableBadgeStatusAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BadgeDetailsDto");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
