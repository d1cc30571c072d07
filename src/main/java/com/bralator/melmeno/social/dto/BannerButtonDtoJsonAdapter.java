/*
 * Converts BannerButtonDto objects to and from JSON objects with two required string properties,
 * action and title, both handled by one String adapter from Moshi. fromJson reads the properties
 * in any order, skips unknown names, and throws JsonDataException when either value is null or
 * absent. No defaults are tracked, so it always uses the plain two-argument constructor.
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

public final class BannerButtonDtoJsonAdapter extends JsonAdapter<BannerButtonDto> {
    private final JsonReader.Options options;

    /**
     * Shared by both properties. The adapter itself may produce null, so fromJson enforces
     * non-null values.
     */
    private final JsonAdapter<String> stringAdapter;

    public BannerButtonDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The index order fixes selectName results: 0 is action and 1 is title.
        JsonReader.Options of2 = JsonReader.Options.of("action", "title");
        Intrinsics.checkNotNullExpressionValue(of2, "of(...)");
        this.options = of2;

        // The name passed only labels errors; title is read with this same adapter.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "action");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, BannerButtonDto bannerButtonDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null button is refused here; nullSafe() is needed to write null values.
        if (bannerButtonDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("action");
        this.stringAdapter.toJson(writer, bannerButtonDto.getAction());
        writer.name("title");
        this.stringAdapter.toJson(writer, bannerButtonDto.getTitle());
        writer.endObject();
    }


    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(BannerButtonDto)", "toString(...)");
        return "GeneratedJsonAdapter(BannerButtonDto)";
    }

    @Override
    public BannerButtonDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null means not yet seen, so a null left after the loop means the name never appeared.
        String _action = null;
        String _title = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown names are consumed with their values and ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    _action = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected at once with unexpectedNull, which is a
                    // different error from the missingProperty raised for an absent name.
                    if (_action == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull(
                                "action",
                                "action",
                                reader
                        );
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    _title = this.stringAdapter.fromJson(reader);
                    if (_title == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull(
                                "title",
                                "title",
                                reader
                        );
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                    break;
                default:
            }
        }
        reader.endObject();
        // action is checked before title, so input lacking both reports action.
        if (_action == null) {
            JsonDataException missingProperty = Util.missingProperty(
                    "action",
                    "action",
                    reader
            );
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        // Reaching the constructor requires both strings to be non-null; any other outcome ends in
        // the missingProperty error for title below.
        if (_title != null) {
            return new BannerButtonDto(_action, _title);
        }
        JsonDataException missingProperty2 = Util.missingProperty(
                "title",
                "title",
                reader
        );
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
        throw missingProperty2;
    }
}
