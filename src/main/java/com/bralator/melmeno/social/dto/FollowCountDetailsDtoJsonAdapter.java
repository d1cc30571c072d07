/*
 * Converts FollowCountDetailsDto to and from a JSON object whose followers and following counts
 * are both required ints. A single int adapter from Moshi decodes and encodes both fields.
 * fromJson rejects a present key whose value decodes to null right away. After the object closes,
 * it rejects any key that never appeared, then builds the DTO from the two unboxed counts. toJson
 * writes followers then following.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `FollowCountDetailsDto` objects and JSON with fields:
 *       - followers
 *       - following
 */
public final class FollowCountDetailsDtoJsonAdapter extends JsonAdapter<FollowCountDetailsDto> {
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;

    public FollowCountDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("followers", "following");
        // Only one adapter is fetched, under the followers name, and it is reused for following
        // because both fields are the same primitive int type.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "followers");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
    }

    @Override
    public FollowCountDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed locals let null stand for "not yet read", which is how absent keys are detected
        // after the loop.
        Integer followers = null;
        Integer following = null;
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. If a key repeats, the later count replaces the
            // earlier one.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    following = this.intAdapter.fromJson(reader);
                    // A null here means the key was present with a null value, reported as
                    // unexpected null rather than as missing.
                    if (following == null) {
                        JsonDataException exception = Util.unexpectedNull("following", "following", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                }
            } else {
                followers = this.intAdapter.fromJson(reader);
                if (followers == null) {
                    JsonDataException exception = Util.unexpectedNull("followers", "followers", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                    throw exception;
                }
            }
        }
        reader.endObject();
        // followers is checked before following, so an object missing both reports followers; for
        // example {} fails on followers, and {"followers":3} fails on following.
        if (followers == null) {
            JsonDataException exception = Util.missingProperty("followers", "followers", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        int followersCount = followers.intValue();
        if (following == null) {
            JsonDataException exception = Util.missingProperty("following", "following", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        // Both values are known non-null at this point, so unboxing cannot throw.
        return new FollowCountDetailsDto(followersCount, following.intValue());
    }

    @Override
    public void toJson(JsonWriter writer, FollowCountDetailsDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("followers");
        // Counts are boxed to fit the adapter's Integer type; the getters return primitives, so
        // there is no null to guard against.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getFollowers()));
        writer.name("following");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getFollowing()));
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 43 is 21 characters for GeneratedJsonAdapter(, 21 for FollowCountDetailsDto and
        // 1 for the closing parenthesis.
        String s = new StringBuilder(43).append("GeneratedJsonAdapter(").append("FollowCountDetailsDto").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }
}
