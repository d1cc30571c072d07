/*
 * Translates GetPostResponse to and from a JSON object with the required keys feedItemDto and
 * notificationId. The constructor obtains Moshi adapters for FeedItemDto and String. fromJson
 * fails on a present key with a null value while scanning, and on an absent key after the object
 * is closed. toJson writes both fields in a fixed order. Unknown keys are skipped during decoding.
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

public final class GetPostResponseJsonAdapter extends JsonAdapter<GetPostResponse> {
    private final JsonAdapter<FeedItemDto> feedItemDtoAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public GetPostResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // feedItemDto takes index 0 and notificationId index 1, and the branches in fromJson rely
        // on these positions.
        this.options = JsonReader.Options.of("feedItemDto", "notificationId");
        JsonAdapter<FeedItemDto> adapter = moshi.adapter(FeedItemDto.class, SetsKt.emptySet(), "feedItemDto");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.feedItemDtoAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "notificationId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;
    }

    @Override
    public GetPostResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        FeedItemDto feedItemDto = null;
        String notificationId = null;
        while (reader.hasNext()) {
            // selectName returns -1 for unrecognised keys. A duplicated key is decoded again and
            // overwrites the earlier value.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    // The assignment sits inside the condition, so notificationId is read only
                    // when the index is 1. A null result, as from "notificationId": null, fails
                    // immediately as an unexpected null.
                    if (index == 1 && (notificationId = this.stringAdapter.fromJson(reader)) == null) {
                        JsonDataException exception = Util.unexpectedNull("notificationId", "notificationId", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                } else {
                    // The nested adapter consumes the whole item object, leaving the reader at the
                    // next key of this object.
                    feedItemDto = this.feedItemDtoAdapter.fromJson(reader);
                    if (feedItemDto == null) {
                        JsonDataException exception = Util.unexpectedNull("feedItemDto", "feedItemDto", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(...)");
                        throw exception;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // feedItemDto is checked first, so an object lacking both keys reports feedItemDto as
        // missing; {"feedItemDto":{...}} alone fails on notificationId.
        if (feedItemDto == null) {
            JsonDataException exception = Util.missingProperty("feedItemDto", "feedItemDto", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
            throw exception;
        }
        if (notificationId != null) {
            // Both values are non-null here, which also satisfies the non-null checks in
            // GetPostResponse's constructor.
            return new GetPostResponse(feedItemDto, notificationId);
        }
        JsonDataException exception = Util.missingProperty("notificationId", "notificationId", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(...)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter writer, GetPostResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("feedItemDto");
        // The getters cannot return null, because the constructor rejects null arguments, so no
        // further null handling is needed while writing.
        this.feedItemDtoAdapter.toJson(writer, value_.getFeedItemDto());
        writer.name("notificationId");
        this.stringAdapter.toJson(writer, value_.getNotificationId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 37 is 21 characters for GeneratedJsonAdapter(, 15 for GetPostResponse and 1 for
        // the closing parenthesis.
        String s = new StringBuilder(37).append("GeneratedJsonAdapter(").append("GetPostResponse").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }
}
