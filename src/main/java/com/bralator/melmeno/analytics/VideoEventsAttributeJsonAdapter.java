/*
 * Converts VideoEventsAttribute to and from a JSON object with the single key VIDEO_ID, spelled in
 * upper case exactly as here. Reading skips any other key and requires VIDEO_ID to be present and
 * non-null, while writing emits only that key.
 */
package com.bralator.melmeno.analytics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class VideoEventsAttributeJsonAdapter extends JsonAdapter<VideoEventsAttribute> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    
    public VideoEventsAttributeJsonAdapter(Moshi moshi) {
        super();
        // selectName returns 0 for VIDEO_ID and -1 for any other name, and these are the only two
        // cases fromJson acts on.
        options = JsonReader.Options.of("VIDEO_ID");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "VIDEO_ID");
    }
    
    @Override
    public VideoEventsAttribute fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String videoId = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    videoId = stringAdapter.fromJson(reader);
                    // A JSON null raises unexpectedNull here, while a missing key is caught after
                    // the loop with missingProperty, so callers can tell the two apart.
                    if (videoId == null) {
                        throw Util.unexpectedNull("VIDEO_ID", "VIDEO_ID", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (videoId == null) {
            throw Util.missingProperty("VIDEO_ID", "VIDEO_ID", reader);
        }
        return new VideoEventsAttribute(videoId);
    }
    
    @Override
    public void toJson(JsonWriter writer, VideoEventsAttribute value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("VIDEO_ID");
        stringAdapter.toJson(writer, value_.getVIDEO_ID());
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Capacity 42 is the exact length: 21 for the prefix, 20 for VideoEventsAttribute and 1
        // for the parenthesis.
        return new StringBuilder(42).append("GeneratedJsonAdapter(").append("VideoEventsAttribute").append(')')
                .toString();
    }
}
