/*
 * Reads and writes ShareWalkImageDto as a JSON object with pathImage and placeholderImage keys.
 * fromJson accepts keys in any order and skips unknown ones. pathImage may be null or absent, but
 * fromJson throws if placeholderImage is null or missing. toJson writes both keys and hands each
 * value to an ImageDetailsDto adapter.
 */
package com.bralator.melmeno.walk.dto;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ShareWalkImageDtoJsonAdapter extends JsonAdapter<ShareWalkImageDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<ImageDetailsDto> nullableImageDetailsDtoAdapter;
    /**
     * Fetched separately from the nullable adapter although both have the same type. The non-null
     * rule is enforced by the checks in fromJson, not by this adapter.
     */
    private final JsonAdapter<ImageDetailsDto> imageDetailsDtoAdapter;
    
    public ShareWalkImageDtoJsonAdapter(Moshi moshi) {
        super();
        options = JsonReader.Options.of("pathImage", "placeholderImage");
        nullableImageDetailsDtoAdapter = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "pathImage");
        imageDetailsDtoAdapter = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "placeholderImage");
    }
    
    @java.lang.Override()
    public ShareWalkImageDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        ImageDetailsDto pathImage = null;
        ImageDetailsDto placeholderImage = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    pathImage = nullableImageDetailsDtoAdapter.fromJson(reader);
                    break;
                case 1:
                    placeholderImage = imageDetailsDtoAdapter.fromJson(reader);
                    // An explicit JSON null for the placeholder fails as soon as it is read.
                    if (placeholderImage == null) {
                        throw Util.unexpectedNull("placeholderImage", "placeholderImage", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Catches the case where the key never appeared, since the check inside the loop only runs
        // for keys that are present.
        if (placeholderImage == null) {
            throw Util.missingProperty("placeholderImage", "placeholderImage", reader);
        }
        return new ShareWalkImageDto(pathImage, placeholderImage);
    }
    
    @java.lang.Override()
    public void toJson(JsonWriter writer, ShareWalkImageDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("pathImage");
        nullableImageDetailsDtoAdapter.toJson(writer, value_.getPathImage());
        writer.name("placeholderImage");
        imageDetailsDtoAdapter.toJson(writer, value_.getPlaceholderImage());
        writer.endObject();
    }
    
    @java.lang.Override()
    public String toString() {
        // Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the class name
        // and 1 for ")".
        return new StringBuilder(39).append("GeneratedJsonAdapter(").append("ShareWalkImageDto").append(')')
                .toString();
    }
}
