/*
 * Converts a two-field JSON object, an int size and an optional token string, to and from
 * NotificationTokenDto with Moshi. The constructor looks up one Moshi adapter per field type once,
 * fromJson matches each name in the object against a fixed name table, and toJson writes both
 * fields in a fixed order.
 */
package com.bralator.melmeno.notification.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class NotificationTokenDtoJsonAdapter extends JsonAdapter<NotificationTokenDto> {
    /**
     * Name table for selectName; each name's position is the case label used in fromJson, so
     * reordering this list means renumbering the switch.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public NotificationTokenDtoJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of("size", "token");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "size");
        this.intAdapter = adapter;
        JsonAdapter adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "token");
        this.nullableStringAdapter = adapter1;
    }

    @Override
    public NotificationTokenDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer num = null;
        String str = null;
        while (reader.hasNext()) {
            // Unknown names are skipped together with their values, and a repeated name overwrites
            // the value read earlier.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    num = this.intAdapter.fromJson(reader);
                    // A JSON null for size fails here at once, while a size that never appears is
                    // caught only after the loop.
                    if (num == null) {
                        JsonDataException error = Util.unexpectedNull("size", "size", reader);
                        throw error;
                    }
                    break;
                case 1:
                    str = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // The token may stay null: for example {"size":3} yields size 3 and a null token, while
        // {"token":"a"} fails for missing size.
        if (num != null) {
            return new NotificationTokenDto(num, str);
        }
        JsonDataException error = Util.missingProperty("size", "size", reader);
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, NotificationTokenDto notificationTokenDto) throws IOException {
        if (notificationTokenDto != null) {
            writer.beginObject();
            writer.name("size");
            this.intAdapter.toJson(writer, notificationTokenDto.getSize());
            writer.name("token");
            this.nullableStringAdapter.toJson(writer, notificationTokenDto.getToken());
            writer.endObject();
            return;
        }
        // A null DTO is refused rather than written as JSON null; callers that need nullable
        // output must use the nullSafe() wrapper.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NotificationTokenDto)";
    }
}
