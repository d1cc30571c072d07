/*
 * Reads and writes BadgeProgressDto as a JSON object with two required integers, current and goal.
 * Both share one primitive int adapter. fromJson collects them as boxed values so it can tell an
 * absent key from one that was read, and fails with a JsonDataException when either is null or
 * missing. toJson always writes both keys.
 */
package com.bralator.melmeno.user_profile.user_badges.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * ADAPTER used by MOSHI to convert JSON to and from [BadgeProgressDto] objects
 */
public final class BadgeProgressDtoJsonAdapter extends JsonAdapter<BadgeProgressDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;

    public BadgeProgressDtoJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("current", "goal");
        this.options = of;
        // Integer.TYPE is the primitive int class, so this adapter targets non-null integers; it
        // is reused for goal even though it was created with the "current" field name.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "current");
        this.intAdapter = adapter;
    }

    @Override
    public BadgeProgressDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer current = null;
        Integer goal = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName != 0) {
                if (selectName == 1) {
                    goal = this.intAdapter.fromJson(reader);
                    // An explicit JSON null for goal is rejected at once as an unexpected null,
                    // not treated as missing.
                    if (goal == null) {
                        JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("goal", "goal", reader);
                        throw jsonDataExceptionUnexpectedNull;
                    }
                }
            } else {
                current = this.intAdapter.fromJson(reader);
                if (current == null) {
                    JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("current", "current", reader);
                    throw jsonDataExceptionUnexpectedNull;
                }
            }
        }
        reader.endObject();
        // The missing-key checks run only after endObject, and current is checked first, so when
        // both keys are absent the error names current. Example: {"current":3,"goal":10} gives
        // BadgeProgressDto(3, 10), while {"current":3} throws for goal.
        if (current == null) {
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("current", "current", reader);
            throw jsonDataExceptionMissingProperty;
        }
        int currentValue = current.intValue();
        if (goal == null) {
            JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("goal", "goal", reader);
            throw jsonDataExceptionMissingProperty;
        }
        return new BadgeProgressDto(currentValue, goal.intValue());
    }

    @Override
    public void toJson(JsonWriter writer, BadgeProgressDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("current");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getCurrent()));
        writer.name("goal");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getGoal()));
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BadgeProgressDto");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
