package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts between `AppReviewActionDto` objects and JSON with the one required field "action".
 */
public final class AppReviewActionDtoJsonAdapter extends JsonAdapter<AppReviewActionDto> {
    private final JsonAdapter<AppReviewAction> appReviewActionAdapter;
    private final JsonReader.Options options;

    public AppReviewActionDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("action");
        JsonAdapter<AppReviewAction> adapter = moshi.adapter(AppReviewAction.class, SetsKt.emptySet(), "action");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.appReviewActionAdapter = adapter;
    }

    @Override
    public AppReviewActionDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        AppReviewAction action = null;
        // Unknown names are skipped with their values, and a repeated name keeps its last value.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == 0) {
                action = this.appReviewActionAdapter.fromJson(reader);
                if (action == null) {
                    throw Util.unexpectedNull("action", "action", reader);
                }
            } else if (index == -1) {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (action == null) {
            throw Util.missingProperty("action", "action", reader);
        }
        return new AppReviewActionDto(action);
    }

    @Override
    public void toJson(JsonWriter writer, AppReviewActionDto value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("action");
        this.appReviewActionAdapter.toJson(writer, value_.getAction());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for
        // "AppReviewActionDto" and 1 for ")".
        String s = new StringBuilder(40).append("GeneratedJsonAdapter(").append("AppReviewActionDto").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }
}
