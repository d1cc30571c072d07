/*
 * Converts BannerDetailsDto objects to and from JSON objects with five properties, each handed to
 * an adapter obtained from Moshi. bannerType and id are required and non-null, while button,
 * message and title may be null or absent. fromJson reads the properties in any order and skips
 * unknown names. It always calls the five-argument constructor directly because no property is
 * tracked as defaulted, so absent optional properties arrive as null.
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

public final class BannerDetailsDtoJsonAdapter extends JsonAdapter<BannerDetailsDto> {
    /**
     * The name order fixes the selectName indices, from 0 for bannerType to 4 for title, and the
     * switch in fromJson relies on it.
     */
    private final JsonReader.Options options;

    /**
     * There is no nullable variant because fromJson rejects null for bannerType.
     */
    private final JsonAdapter<BannerType> bannerTypeAdapter;

    /**
     * May produce null, for example for a JSON null button, and fromJson passes that on unchanged.
     */
    private final JsonAdapter<BannerButtonDto> nullableBannerButtonDtoAdapter;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<MessageContentDetailsDto> nullableMessageContentDetailsDtoAdapter;

    /**
     * Requested the same way as stringAdapter; fromJson accepts null from this one for title but
     * rejects it for id.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public BannerDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of2 = JsonReader.Options.of(
                "bannerType",
                "button",
                "id",
                "message",
                "title"
        );
        Intrinsics.checkNotNullExpressionValue(of2, "of(...)");
        this.options = of2;

        JsonAdapter<BannerType> adapter = moshi.adapter(BannerType.class, SetsKt.emptySet(), "bannerType");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.bannerTypeAdapter = adapter;

        JsonAdapter<BannerButtonDto> adapter2 = moshi.adapter(BannerButtonDto.class, SetsKt.emptySet(), "button");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableBannerButtonDtoAdapter = adapter2;

        JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.stringAdapter = adapter3;

        JsonAdapter<MessageContentDetailsDto> adapter4 = moshi.adapter(MessageContentDetailsDto.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.nullableMessageContentDetailsDtoAdapter = adapter4;

        JsonAdapter<String> adapter5 = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkNotNullExpressionValue(adapter5, "adapter(...)");
        this.nullableStringAdapter = adapter5;
    }

    @Override
    public void toJson(JsonWriter writer, BannerDetailsDto bannerDetailsDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null details object is refused here; nullSafe() is needed to write null values.
        if (bannerDetailsDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Properties go out in options-table order, and null button, message or title values are
        // handed to their adapters.
        writer.beginObject();
        writer.name("bannerType");
        this.bannerTypeAdapter.toJson(writer, bannerDetailsDto.getBannerType());
        writer.name("button");
        this.nullableBannerButtonDtoAdapter.toJson(writer, bannerDetailsDto.getButton());
        writer.name("id");
        this.stringAdapter.toJson(writer, bannerDetailsDto.getId());
        writer.name("message");
        this.nullableMessageContentDetailsDtoAdapter.toJson(writer, bannerDetailsDto.getMessage());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, bannerDetailsDto.getTitle());
        writer.endObject();
    }


    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(BannerDetailsDto)", "toString(...)");
        return "GeneratedJsonAdapter(BannerDetailsDto)";
    }

    @Override
    public BannerDetailsDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null means not yet seen; only bannerType and id are checked for that after the loop.
        BannerType _bannerType = null;
        BannerButtonDto _button = null;
        String _id = null;
        MessageContentDetailsDto _message = null;
        String _title = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown names are consumed with their values and ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    _bannerType = this.bannerTypeAdapter.fromJson(reader);
                    // An explicit JSON null for bannerType fails at once, separately from the
                    // missingProperty error for an absent name.
                    if (_bannerType == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull(
                                "bannerType",
                                "bannerType",
                                reader
                        );
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    // A JSON null button and an absent button both leave _button null, and nothing
                    // later tells them apart.
                    _button = this.nullableBannerButtonDtoAdapter.fromJson(reader);
                    break;
                case 2:
                    _id = this.stringAdapter.fromJson(reader);
                    if (_id == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                    break;
                case 3:
                    _message = this.nullableMessageContentDetailsDtoAdapter.fromJson(reader);
                    break;
                case 4:
                    _title = this.nullableStringAdapter.fromJson(reader);
                    break;
                default:
            }
        }
        reader.endObject();
        // bannerType is checked before id, so input lacking both reports bannerType.
        if (_bannerType == null) {
            JsonDataException missingProperty = Util.missingProperty(
                    "bannerType",
                    "bannerType",
                    reader
            );
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        // Here both required values are non-null; the optional fields pass on whatever was read,
        // or null.
        if (_id != null) {
            return new BannerDetailsDto(_bannerType, _button, _id, _message, _title);
        }
        JsonDataException missingProperty2 = Util.missingProperty("id", "id", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
        throw missingProperty2;
    }
}
