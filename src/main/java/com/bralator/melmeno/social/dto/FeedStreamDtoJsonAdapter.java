/*
 * Serialises FeedStreamDto to and from a JSON object with nextToken and items, each through a
 * nested adapter that Moshi provides once in the constructor. fromJson walks the keys in any
 * order, discarding unknown ones, and passes whatever it found, possibly null, to the constructor.
 * toJson writes nextToken before items. The key order is the reverse of the FeedItems adapter's,
 * so the index checks differ.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `FeedStreamDto` objects and JSON with fields:
 *       - nextToken
 *       - items
 */
public final class FeedStreamDtoJsonAdapter extends JsonAdapter<FeedStreamDto> {
    private final JsonAdapter<List<FeedItemDto>> nullableListOfFeedItemDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public FeedStreamDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Here nextToken is index 0 and items is index 1; the branches in fromJson assume exactly
        // this order.
        this.options = JsonReader.Options.of("nextToken", "items");
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "nextToken");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        JsonAdapter<List<FeedItemDto>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, FeedItemDto.class), SetsKt.emptySet(), "items");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableListOfFeedItemDtoAdapter = adapter2;
    }

    @Override
    public FeedStreamDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        List<FeedItemDto> items = null;
        while (reader.hasNext()) {
            // Unknown keys return -1. A repeated key is decoded again and the later value wins.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        items = this.nullableListOfFeedItemDtoAdapter.fromJson(reader);
                    }
                } else {
                    str = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // Skipping only the name would leave its value as the next token, so both calls
                // are needed.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // No field is validated: {} yields FeedStreamDto(null, null).
        return new FeedStreamDto(str, items);
    }

    @Override
    public void toJson(JsonWriter writer, FeedStreamDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("nextToken");
        this.nullableStringAdapter.toJson(writer, value_.getNextToken());
        writer.name("items");
        this.nullableListOfFeedItemDtoAdapter.toJson(writer, value_.getItems());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 35 equals 21 characters for GeneratedJsonAdapter(, 13 for FeedStreamDto and 1
        // for the closing parenthesis.
        String s = new StringBuilder(35).append("GeneratedJsonAdapter(").append("FeedStreamDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }
}
