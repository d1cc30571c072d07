/*
 * Reads and writes PostCreateMetadataDto as a JSON object whose only field, currentLocation, must
 * be present and non-null. The nested value is handled entirely by the LocationDetailsDto adapter
 * obtained from Moshi in the constructor. fromJson skips any other keys and builds the DTO after
 * the object closes, and toJson writes the single field back.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class PostCreateMetadataDtoJsonAdapter extends JsonAdapter<PostCreateMetadataDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<LocationDetailsDto> locationDetailsDtoAdapter;

    public PostCreateMetadataDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // With a single-name table, selectName yields 0 for currentLocation and -1 for anything
        // else, so fromJson needs only an if instead of a switch.
        JsonReader.Options of = JsonReader.Options.of(new String[]{"currentLocation"});
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter<LocationDetailsDto> adapter = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "currentLocation");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.locationDetailsDtoAdapter = adapter;
    }

    @Override
    public PostCreateMetadataDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            LocationDetailsDto locationDetailsDto = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // Unknown keys are skipped with their values. An empty object, or one holding only
                // unknown keys, leaves locationDetailsDto null and fails the missing check after
                // endObject.
                if (reader.selectName(this.options) == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else {
                    locationDetailsDto = this.locationDetailsDtoAdapter.fromJson(reader);
                    // A present but null currentLocation fails here as an unexpected null. An
                    // absent one is reported separately, after the object closes.
                    if (locationDetailsDto == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("currentLocation", "currentLocation", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            }
            reader.endObject();

            if (locationDetailsDto != null) {
                return new PostCreateMetadataDto(locationDetailsDto);
            }

            JsonDataException missingProperty = Util.missingProperty("currentLocation", "currentLocation", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } catch (Throwable thrown) {
            // Rethrows the same exception object, so a JsonDataException raised above reaches the
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PostCreateMetadataDto postCreateMetadataDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null DTO is rejected rather than written as JSON null.
        if (postCreateMetadataDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("currentLocation");
        this.locationDetailsDtoAdapter.toJson(writer, postCreateMetadataDto.getCurrentLocation());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 43 is the exact result length: 21 for "GeneratedJsonAdapter(", 21 for
        // "PostCreateMetadataDto" and 1 for ")".
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PostCreateMetadataDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
