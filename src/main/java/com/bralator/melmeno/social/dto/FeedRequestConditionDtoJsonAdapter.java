/*
 * Maps FeedRequestConditionDto to and from a JSON object holding a type and a value. The
 * constructor asks Moshi once for an adapter for the FeedRequestConditionType enum and one for
 * strings, and both methods reuse them. fromJson accepts the keys in any order, ignores unknown
 * ones and leaves absent ones null, so no field is required. toJson always emits type before
 * value.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `FeedRequestConditionDto` objects and JSON with fields:
 *       - type
 *       - value
 */
public final class FeedRequestConditionDtoJsonAdapter extends JsonAdapter<FeedRequestConditionDto> {
    private final JsonAdapter<FeedRequestConditionType> nullableFeedRequestConditionTypeAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public FeedRequestConditionDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Option index 0 is type and 1 is value; fromJson branches on these positions, so the two
        // must stay in step.
        this.options = JsonReader.Options.of("type", "value");
        // Decoding the type field is left to whatever adapter Moshi supplies for the enum, so how
        // an unrecognised constant name is treated is decided there rather than in this class.
        JsonAdapter<FeedRequestConditionType> adapter = moshi.adapter(FeedRequestConditionType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableFeedRequestConditionTypeAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "value");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public FeedRequestConditionDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        FeedRequestConditionType feedRequestConditionType = null;
        String str = null;
        while (reader.hasNext()) {
            // A duplicated key is read again and replaces the earlier result. A key outside the
            // options gives -1 and falls to the skip branch.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        str = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    feedRequestConditionType = this.nullableFeedRequestConditionTypeAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absent keys reach the constructor as null; for example {"value":"x"} produces a DTO with
        // a null type and value x.
        return new FeedRequestConditionDto(feedRequestConditionType, str);
    }

    @Override
    public void toJson(JsonWriter writer, FeedRequestConditionDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.nullableFeedRequestConditionTypeAdapter.toJson(writer, value_.getType());
        writer.name("value");
        this.nullableStringAdapter.toJson(writer, value_.getValue());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 45 equals 21 characters for GeneratedJsonAdapter(, 23 for
        // FeedRequestConditionDto and 1 for the closing parenthesis.
        String s = new StringBuilder(45).append("GeneratedJsonAdapter(").append("FeedRequestConditionDto").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }
}
