/*
 * Converts a six-field premium battery notification JSON object to and from
 * PremiumBatteryNotificationDto. Only dismissed and ts are required, while id, title, body and the
 * final long field may be null or absent. fromJson reads the fields in any order into locals. It
 * rejects a JSON null in a required field at once and a missing required field after the object
 * closes. toJson writes all six names in a fixed order.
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

public final class PremiumBatteryNotificationDtoJsonAdapter extends JsonAdapter<PremiumBatteryNotificationDto> {
    private final JsonReader.Options options;
    /**
     * One String adapter serves id, title and body; whether a field may be null is decided by
     * fromJson, not by the adapter.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * The boxed Long adapter lets the last field be null, unlike ts, which uses the primitive long
     * adapter.
     */
    private final JsonAdapter<Long> nullableLongAdapter;

    public PremiumBatteryNotificationDtoJsonAdapter(Moshi moshi) {
        super();
        // Each name's position is its case label in fromJson; title and body need no adapter
        // lookup of their own because they reuse the id adapter.
        JsonReader.Options options = JsonReader.Options.of("id", "dismissed", "ts", "title", "body", "zendeskArticle");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.nullableStringAdapter = adapter;
        JsonAdapter adapter1 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dismissed");
        this.booleanAdapter = adapter1;
        JsonAdapter adapter2 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "ts");
        this.longAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(Long.class, SetsKt.emptySet(), "zendeskArticle");
        this.nullableLongAdapter = adapter3;
    }

    @Override
    public PremiumBatteryNotificationDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean bool = null;
        Long l = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        Long l2 = null;
        while (reader.hasNext()) {
            // Unknown names are skipped with their values, and a repeated name keeps the last
            // value.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    bool = this.booleanAdapter.fromJson(reader);
                    // An explicit null for dismissed or ts fails here, while absence is caught
                    // after the loop.
                    if (bool == null) {
                        JsonDataException error = Util.unexpectedNull("dismissed", "dismissed", reader);
                        throw error;
                    }
                    break;
                case 2:
                    l = this.longAdapter.fromJson(reader);
                    if (l == null) {
                        JsonDataException error = Util.unexpectedNull("ts", "ts", reader);
                        throw error;
                    }
                    break;
                case 3:
                    str2 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    str3 = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    l2 = this.nullableLongAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // dismissed is checked before ts, so an object missing both reports dismissed; for
        // example, {"ts":5} fails on dismissed and {"dismissed":true} fails on ts.
        if (bool == null) {
            JsonDataException error = Util.missingProperty("dismissed", "dismissed", reader);
            throw error;
        }
        boolean booleanValue = bool.booleanValue();
        if (l != null) {
            // ts is unboxed for the primitive constructor parameter, while the nullable long
            // passes through boxed.
            return new PremiumBatteryNotificationDto(str, booleanValue, l.longValue(), str2, str3, l2);
        }
        JsonDataException error = Util.missingProperty("ts", "ts", reader);
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, PremiumBatteryNotificationDto premiumBatteryNotificationDto) throws IOException {
        // Null fields are written as JSON null, so each of the six names appears in the output.
        if (premiumBatteryNotificationDto != null) {
            writer.beginObject();
            writer.name("id");
            this.nullableStringAdapter.toJson(writer, premiumBatteryNotificationDto.getId());
            writer.name("dismissed");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(premiumBatteryNotificationDto.getDismissed()));
            writer.name("ts");
            this.longAdapter.toJson(writer, Long.valueOf(premiumBatteryNotificationDto.getTs()));
            writer.name("title");
            this.nullableStringAdapter.toJson(writer, premiumBatteryNotificationDto.getTitle());
            writer.name("body");
            this.nullableStringAdapter.toJson(writer, premiumBatteryNotificationDto.getBody());
            writer.name("zendeskArticle");
            this.nullableLongAdapter.toJson(writer, premiumBatteryNotificationDto.getZendeskArticle());
            writer.endObject();
            return;
        }
        // A null DTO is refused, and a nullSafe() wrapper is needed to write JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PremiumBatteryNotificationDto)";
    }
}
