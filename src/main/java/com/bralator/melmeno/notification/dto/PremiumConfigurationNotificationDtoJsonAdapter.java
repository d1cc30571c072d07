/*
 * Converts a premium configuration notification JSON object to and from
 * PremiumConfigurationNotificationDto. It uses the same six-field layout as the battery
 * notification adapter: dismissed and ts are required, and id, title, body and a trailing nullable
 * long are optional. Fields may arrive in any order; fromJson gathers them into locals and builds
 * the DTO only once both required values are present. toJson emits every field in a fixed order.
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

public final class PremiumConfigurationNotificationDtoJsonAdapter extends JsonAdapter<PremiumConfigurationNotificationDto> {
    private final JsonReader.Options options;
    /**
     * Shared by id, title and body; the adapter allows null, and fromJson adds no check for these
     * three.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Requested for the primitive long type and used for ts; the boxed Long adapter below serves
     * the optional last field.
     */
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;

    public PremiumConfigurationNotificationDtoJsonAdapter(Moshi moshi) {
        super();
        // selectName returns the index of a matching name in this table, or -1 for any other name,
        // and the switch in fromJson depends on these indices.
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
    public PremiumConfigurationNotificationDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Locals start null to mark fields not yet seen; bool and l hold the required dismissed
        // and ts.
        Boolean bool = null;
        Long l = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        Long l2 = null;
        while (reader.hasNext()) {
            // Unrecognised names are consumed with their values so parsing continues, and
            // duplicate names overwrite the earlier value.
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
                    if (bool == null) {
                        JsonDataException error = Util.unexpectedNull("dismissed", "dismissed", reader);
                        throw error;
                    }
                    break;
                case 2:
                    l = this.longAdapter.fromJson(reader);
                    // A ts given as JSON null fails immediately, before the rest of the object is
                    // read.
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
        // The object is closed before the presence checks, so an absent field is reported only
        // after all input for this object is consumed.
        reader.endObject();
        // Presence is checked for dismissed first, then ts, so {} fails naming dismissed.
        if (bool == null) {
            JsonDataException error = Util.missingProperty("dismissed", "dismissed", reader);
            throw error;
        }
        boolean booleanValue = bool.booleanValue();
        if (l != null) {
            // id, title, body and the last long go through as read, or null when absent; for
            // example, {"dismissed":false,"ts":10} builds a DTO with only those two set.
            return new PremiumConfigurationNotificationDto(str, booleanValue, l.longValue(), str2, str3, l2);
        }
        JsonDataException error = Util.missingProperty("ts", "ts", reader);
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, PremiumConfigurationNotificationDto premiumConfigurationNotificationDto) throws IOException {
        if (premiumConfigurationNotificationDto != null) {
            writer.beginObject();
            writer.name("id");
            this.nullableStringAdapter.toJson(writer, premiumConfigurationNotificationDto.getId());
            writer.name("dismissed");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(premiumConfigurationNotificationDto.getDismissed()));
            writer.name("ts");
            this.longAdapter.toJson(writer, Long.valueOf(premiumConfigurationNotificationDto.getTs()));
            writer.name("title");
            this.nullableStringAdapter.toJson(writer, premiumConfigurationNotificationDto.getTitle());
            writer.name("body");
            this.nullableStringAdapter.toJson(writer, premiumConfigurationNotificationDto.getBody());
            writer.name("zendeskArticle");
            this.nullableLongAdapter.toJson(writer, premiumConfigurationNotificationDto.getZendeskArticle());
            writer.endObject();
            return;
        }
        // Writing a null DTO throws; wrap the adapter with nullSafe() to emit JSON null instead.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PremiumConfigurationNotificationDto)";
    }
}
