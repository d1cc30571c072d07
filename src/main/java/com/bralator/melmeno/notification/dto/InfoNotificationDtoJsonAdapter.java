/*
 * Moshi adapter that turns a JSON object into an InfoNotificationDto and back. The constructor
 * resolves the delegate adapters once. fromJson gathers the six known keys into locals and rejects
 * null for dismissed, subtype and ts as they are read. Once the object ends it rejects a missing
 * value for any of those three, then calls the DTO constructor. id, message and params are
 * optional. toJson writes all six keys in a fixed order.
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

public final class InfoNotificationDtoJsonAdapter extends JsonAdapter<InfoNotificationDto> {

    /**
     * Positions 0 to 5 in this table are the case labels in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Serves both id and message, neither of which is checked for null.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<InfoNotificationSubtype> infoNotificationSubtypeAdapter;
    /**
     * Requested for Object, so params may be any JSON value. Moshi's built-in object adapter reads
     * objects as maps, arrays as lists and numbers as Double.
     */
    private final JsonAdapter<Object> nullableAnyAdapter;
    private final JsonAdapter<Long> longAdapter;

    public InfoNotificationDtoJsonAdapter(final Moshi moshi) {
        final JsonReader.Options of = JsonReader.Options.of(
                "dismissed",
                "id",
                "message",
                "subtype",
                "params",
                "ts"
        );
        this.options = of;

        JsonAdapter<Boolean> adapter = moshi.adapter(
                Boolean.TYPE,
                SetsKt.emptySet(),
                "dismissed"
        );
        this.booleanAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "id"
        );
        this.nullableStringAdapter = adapter2;

        JsonAdapter<InfoNotificationSubtype> adapter3 = moshi.adapter(
                InfoNotificationSubtype.class,
                SetsKt.emptySet(),
                "subtype"
        );
        this.infoNotificationSubtypeAdapter = adapter3;

        JsonAdapter<Object> adapter4 = moshi.adapter(
                Object.class,
                SetsKt.emptySet(),
                "params"
        );
        this.nullableAnyAdapter = adapter4;

        JsonAdapter<Long> adapter5 = moshi.adapter(
                Long.TYPE,
                SetsKt.emptySet(),
                "ts"
        );
        this.longAdapter = adapter5;
    }

    @Override
    public String toString() {
        final String sb = "GeneratedJsonAdapter(" + "InfoNotificationDto" + ')';
        return sb;
    }

    @Override
    public InfoNotificationDto fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean bool = null;
        // invite_id holds the id key and string the message key. Both stay null when the key is
        // missing or its value is null.
        String invite_id = null;
        String string = null;
        InfoNotificationSubtype subtype = null;
        Object local_notification_params = null;
        Long sent_at_ms = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped together with their values rather than failing the
                // parse.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    if ((bool = this.booleanAdapter.fromJson(reader)) == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull(
                                "dismissed",
                                "dismissed",
                                reader
                        );
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    invite_id = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    string = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    // A JSON null subtype fails at once. A name that matches no
                    // InfoNotificationSubtype constant fails inside the enum adapter.
                    if ((subtype = this.infoNotificationSubtypeAdapter.fromJson(reader)) == null) {
                        final JsonDataException unexpectedNull2 = Util.unexpectedNull(
                                "subtype",
                                "subtype",
                                reader
                        );
                        throw unexpectedNull2;
                    }
                    break;
                case 4:
                    // params accepts null and is passed on without a cast, so code reading it must
                    // check its runtime type.
                    local_notification_params = this.nullableAnyAdapter.fromJson(reader);
                    break;
                case 5:
                    if ((sent_at_ms = this.longAdapter.fromJson(reader)) == null) {
                        final JsonDataException unexpectedNull3 = Util.unexpectedNull("ts", "ts", reader);
                        throw unexpectedNull3;
                    }
                    break;
            }
        }

        // A required local that is still null here means its key was absent. For example,
        // {"dismissed":false,"ts":0} passes the dismissed check and then fails with
        // missingProperty on subtype.
        reader.endObject();
        if (bool == null) {
            final JsonDataException missingProperty = Util.missingProperty("dismissed", "dismissed", reader);
            throw missingProperty;
        }
        final boolean booleanValue = bool;
        if (subtype == null) {
            final JsonDataException missingProperty2 = Util.missingProperty("subtype", "subtype", reader);
            throw missingProperty2;
        }
        if (sent_at_ms == null) {
            final JsonDataException missingProperty3 = Util.missingProperty("ts", "ts", reader);
            throw missingProperty3;
        }
        final long longValue = sent_at_ms;

        // The constructor takes its arguments in this order: dismissed, id, message, subtype,
        // params, ts.
        return new InfoNotificationDto(booleanValue, invite_id, string, subtype, local_notification_params, longValue);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final InfoNotificationDto n) throws IOException {
        if (n == null) {
            // A null DTO is refused; nullSafe() is the way to allow writing JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("dismissed");
            this.booleanAdapter.toJson(jsonWriter, n.getDismissed());
            jsonWriter.name("id");
            this.nullableStringAdapter.toJson(jsonWriter, n.getId());
            jsonWriter.name("message");
            this.nullableStringAdapter.toJson(jsonWriter, n.getMessage());
            jsonWriter.name("subtype");
            this.infoNotificationSubtypeAdapter.toJson(jsonWriter, n.getSubtype());
            jsonWriter.name("params");
            // params is written back through the Object adapter, which picks the output form from
            // the value's runtime class.
            this.nullableAnyAdapter.toJson(jsonWriter, n.getParams());
            jsonWriter.name("ts");
            this.longAdapter.toJson(jsonWriter, n.getTs());
            jsonWriter.endObject();
        }
    }
}
