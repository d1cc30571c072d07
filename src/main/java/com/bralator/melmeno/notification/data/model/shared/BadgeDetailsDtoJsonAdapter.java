/*
 * Converts BadgeDetailsDto to and from a JSON object with the keys badgeName, badgeUrl and
 * nextBadgeName. Reading matches each key to an index through the precomputed options and stores
 * values in locals. It builds the DTO only after the object closes. badgeName must be present and
 * non-null, the other two may be absent or null, and unknown keys are skipped. Writing a non-null
 * DTO emits all three keys in a fixed order.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class BadgeDetailsDtoJsonAdapter extends JsonAdapter<BadgeDetailsDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    public BadgeDetailsDtoJsonAdapter(Moshi moshi) {
        super();
        // Each name's position here is the index that selectName returns, and the branches in
        // fromJson depend on it; reordering this list would send values to the wrong fields.
        JsonReader.Options of = JsonReader.Options.of("badgeName", "badgeUrl", "nextBadgeName");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "badgeName");
        this.stringAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "badgeUrl");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public BadgeDetailsDto fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String badgeName = null;
            String badgeUrl = null;
            String nextBadgeName = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // -1 marks a key that is not in options; skipping both its name and its value lets
                // extra fields in the input be ignored instead of failing the parse.
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    badgeName = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for badgeName fails at once, while a key that is
                    // missing altogether is caught after the loop.
                    if (badgeName == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("badgeName", "badgeName", reader);
                        throw unexpectedNull;
                    }
                } else if (selectName != 1) {
                    if (selectName == 2) {
                        nextBadgeName = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    badgeUrl = this.nullableStringAdapter.fromJson(reader);
                }
            }
            reader.endObject();
            // For example, {"badgeName":"Gold","x":5} yields BadgeDetailsDto("Gold", null, null),
            // while an object without badgeName throws missingProperty.
            if (badgeName != null) {
                return new BadgeDetailsDto(badgeName, badgeUrl, nextBadgeName);
            }
            JsonDataException missingProperty = Util.missingProperty("badgeName", "badgeName", reader);
            throw missingProperty;
        } catch (Throwable ex) {
            // Passes any exception, IOException included, out unchanged even though fromJson
            // declares no checked exceptions.
            throw rethrow(ex);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BadgeDetailsDto dto) throws IOException {
        if (dto != null) {
            writer.beginObject();
            writer.name("badgeName");
            this.stringAdapter.toJson(writer, dto.getBadgeName());
            writer.name("badgeUrl");
            this.nullableStringAdapter.toJson(writer, dto.getBadgeUrl());
            writer.name("nextBadgeName");
            this.nullableStringAdapter.toJson(writer, dto.getNextBadgeName());
            writer.endObject();
            return;
        }
        // A null DTO is rejected rather than written as JSON null; callers that need JSON null go
        // through nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 37 is the exact final length: 21 characters for the prefix, 15 for the class name and 1
        // for the parenthesis, so the builder never has to grow.
        StringBuilder append = new StringBuilder(37).append("GeneratedJsonAdapter(");
        StringBuilder append2 = append.append("BadgeDetailsDto");
        StringBuilder append3 = append2.append(')');
        String sb = append3.toString();
        return sb;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
