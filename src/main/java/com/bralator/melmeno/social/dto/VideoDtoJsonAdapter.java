/*
 * Converts a VideoDto to and from a JSON object with Moshi. It delegates cover to an
 * ImageDetailsDto adapter and status to a VideoProcessingStatus adapter, both found through the
 * same Moshi instance. fromJson reads the seven members in any order, ignores unknown ones and
 * builds the DTO only after the object closes. id, status, duration, width and height must be
 * present and non-null, while cover and videoUrl may be absent or null. toJson writes the members
 * in the options order.
 */
package com.bralator.melmeno.social.dto;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class VideoDtoJsonAdapter extends JsonAdapter<VideoDto> {

    private final JsonAdapter<String> stringAdapter;

    /**
     * Delegates cover to the adapter Moshi has for ImageDetailsDto; a null cover is kept.
     */
    private final JsonAdapter<ImageDetailsDto> nullableImageDetailsDtoAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Reads status; fromJson turns a null result into an error, so a video without a status is
     * rejected.
     */
    private final JsonAdapter<VideoProcessingStatus> videoProcessingStatusAdapter;

    /**
     * Primitive int adapter (Integer.TYPE) shared by duration, width and height.
     */
    private final JsonAdapter<Integer> intAdapter;

    public VideoDtoJsonAdapter(Moshi moshi) {
        super();

        // Indexes are id 0, cover 1, videoUrl 2, status 3, duration 4, width 5 and height 6; the
        // switch cases depend on this order.
        final JsonReader.Options of = JsonReader.Options.of("id", "cover", "videoUrl", "status", "duration", "width", "height");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.stringAdapter = adapter;

        JsonAdapter<ImageDetailsDto> adapter2 = moshi.adapter(ImageDetailsDto.class, SetsKt.emptySet(), "cover");
        this.nullableImageDetailsDtoAdapter = adapter2;

        JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "videoUrl");
        this.nullableStringAdapter = adapter3;

        JsonAdapter<VideoProcessingStatus> adapter4 = moshi.adapter(VideoProcessingStatus.class, SetsKt.emptySet(), "status");
        this.videoProcessingStatusAdapter = adapter4;

        JsonAdapter<Integer> adapter5 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "duration");
        this.intAdapter = adapter5;

    }

    private final JsonReader.Options options;

    @Override
    public VideoDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        // The numbers are boxed so that null can mark a member that never arrived, which a
        // primitive int cannot express.
        Integer duration = null;
        Integer width = null;
        String id = null;
        Integer height = null;
        ImageDetailsDto cover = null;
        String videoUrl = null;
        VideoProcessingStatus status = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown names and their whole values are skipped, so extra members do not break
                // parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    cover = this.nullableImageDetailsDtoAdapter.fromJson(reader);
                    break;
                case 2:
                    videoUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    // A repeated status overwrites the earlier one; an explicit null fails here
                    // with unexpectedNull.
                    status = this.videoProcessingStatusAdapter.fromJson(reader);
                    if(status == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("status", "status", reader);
                        throw unexpectedNull2;
                    }
                    break;
                case 4:
                    // Each of the three numbers is null-checked separately, so the error message
                    // names the exact member.
                    duration = this.intAdapter.fromJson(reader);
                    if(duration == null) {
                        JsonDataException unexpectedNull3 = Util.unexpectedNull("duration", "duration", reader);
                        throw unexpectedNull3;
                    }
                    break;
                case 5:
                    width = this.intAdapter.fromJson(reader);
                    if(width == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("width", "width", reader);
                        throw unexpectedNull4;
                    }
                    break;
                case 6:
                    height = this.intAdapter.fromJson(reader);
                    if(height == null) {
                        JsonDataException unexpectedNull5 = Util.unexpectedNull("height", "height", reader);
                        throw unexpectedNull5;
                    }
                    break;
            }

        }
        reader.endObject();
        // Required members are checked in the order id, status, duration, width, height, so
        // {"id":"v"} fails on status first.
        if (id == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            throw missingProperty;
        }
        if (status == null) {
            JsonDataException missingProperty2 = Util.missingProperty("status", "status", reader);
            throw missingProperty2;
        }
        if (duration == null) {
            JsonDataException missingProperty3 = Util.missingProperty("duration", "duration", reader);
            throw missingProperty3;
        }
        // Unboxing happens only after the null check, so a missing duration raises a
        // JsonDataException naming it instead of a NullPointerException.
        int durationValue = duration;
        if (width == null) {
            JsonDataException missingProperty4 = Util.missingProperty("width", "width", reader);
            throw missingProperty4;
        }
        int widthValue = width;
        if (height == null) {
            JsonDataException missingProperty5 = Util.missingProperty("height", "height", reader);
            throw missingProperty5;
        }
        // cover and videoUrl pass through as they were read, possibly null.
        return new VideoDto(id, cover, videoUrl, status, durationValue, widthValue, height);
    }

    @Override
    public void toJson(JsonWriter writer, VideoDto value_) throws IOException {
        // A null DTO is refused; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The writer's serializeNulls setting decides whether a null cover or videoUrl appears in
        // the output.
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value_.getId());
        writer.name("cover");
        this.nullableImageDetailsDtoAdapter.toJson(writer, value_.getCover());
        writer.name("videoUrl");
        this.nullableStringAdapter.toJson(writer, value_.getVideoUrl());
        writer.name("status");
        this.videoProcessingStatusAdapter.toJson(writer, value_.getStatus());
        writer.name("duration");
        this.intAdapter.toJson(writer, value_.getDuration());
        writer.name("width");
        this.intAdapter.toJson(writer, value_.getWidth());
        writer.name("height");
        this.intAdapter.toJson(writer, value_.getHeight());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 30 is 21 prefix characters plus 8 for VideoDto plus 1 for the parenthesis.
        StringBuilder append = new StringBuilder(30).append("GeneratedJsonAdapter(").append("VideoDto");
        String string = append.append(')').toString();
        return string;
    }

}
