/*
 * Reads and writes FeedItems as a JSON object with the keys items and nextToken, each handled by a
 * nested Moshi adapter obtained once in the constructor. fromJson matches keys by their position
 * in the options table and skips unknown keys. It then builds FeedItems from whatever was found,
 * so both fields are optional and an empty object yields FeedItems(null, null). toJson writes both
 * keys, in the order items then nextToken.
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
 * Converts between `FeedItems` objects and JSON with fields:
 *       - items
 *       - nextToken
 */
public final class FeedItemsJsonAdapter extends JsonAdapter<FeedItems> {
    private final JsonAdapter<List<FeedItemDto>> nullableMutableListOfFeedItemDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;

    public FeedItemsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The positions set here (items is 0, nextToken is 1) are what the index checks in
        // fromJson rely on; reordering the names without changing those checks swaps the fields.
        this.options = JsonReader.Options.of("items", "nextToken");
        JsonAdapter<List<FeedItemDto>> adapter = moshi.adapter(Types.newParameterizedType(List.class, FeedItemDto.class), SetsKt.emptySet(), "items");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableMutableListOfFeedItemDtoAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "nextToken");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public FeedItems fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<FeedItemDto> list = null;
        String str = null;
        while (reader.hasNext()) {
            // selectName gives the option index of the current key or -1. If a key appears twice,
            // the later value overwrites the earlier one.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        str = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    list = this.nullableMutableListOfFeedItemDtoAdapter.fromJson(reader);
                }
            } else {
                // An unmatched entry needs both its name and its value skipped so that the next
                // hasNext call starts at the following key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new FeedItems(list, str);
    }

    @Override
    public void toJson(JsonWriter writer, FeedItems value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("items");
        this.nullableMutableListOfFeedItemDtoAdapter.toJson(writer, value_.getItems());
        writer.name("nextToken");
        this.nullableStringAdapter.toJson(writer, value_.getNextToken());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity 31 is the exact length: 21 characters for GeneratedJsonAdapter(, 9 for
        // FeedItems and 1 for the closing parenthesis.
        String s = new StringBuilder(31).append("GeneratedJsonAdapter(").append("FeedItems").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }
}
