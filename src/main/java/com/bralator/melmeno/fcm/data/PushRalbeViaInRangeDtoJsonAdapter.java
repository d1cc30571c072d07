package com.bralator.melmeno.fcm.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of PushRalbeViaInRangeDto (its @JsonClass names this class): tagId required. */
public final class PushRalbeViaInRangeDtoJsonAdapter extends JsonAdapter<PushRalbeViaInRangeDto> {
    private final JsonReader.Options options = JsonReader.Options.of("tagId");
    private final JsonAdapter<String> stringAdapter;

    public PushRalbeViaInRangeDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "tagId");
    }

    @Override
    public PushRalbeViaInRangeDto fromJson(JsonReader reader) throws IOException {
        String tagId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: tagId = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (tagId == null) throw Util.missingProperty("tagId", "tagId", reader);
        return new PushRalbeViaInRangeDto(tagId);
    }

    @Override
    public void toJson(JsonWriter writer, PushRalbeViaInRangeDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("tagId");
        stringAdapter.toJson(writer, value.getTagId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushRalbeViaInRangeDto)";
    }
}
