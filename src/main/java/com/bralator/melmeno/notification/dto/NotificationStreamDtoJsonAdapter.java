/*
 * Moshi adapter for one page of notifications: an optional nextToken string and a required
 * notifications list. fromJson skips unknown keys, rejects a notifications value that is null or
 * missing, and builds the DTO. toJson writes both keys back in order. Each list element is parsed
 * by whatever adapter Moshi supplies for NotificationDto.
 */
package com.bralator.melmeno.notification.dto;

import com.bralator.melmeno.notification.data.model.remote.NotificationDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

public final class NotificationStreamDtoJsonAdapter extends JsonAdapter<NotificationStreamDto> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<NotificationDto>> listOfNotificationDtoAdapter;


    public NotificationStreamDtoJsonAdapter(final Moshi moshi) {
        final JsonReader.Options of = JsonReader.Options.of("nextToken", "notifications");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "nextToken"
        );
        this.nullableStringAdapter = adapter;

        // Types.newParameterizedType describes List<NotificationDto>, so Moshi builds a list
        // adapter that hands each element to the NotificationDto adapter.
        JsonAdapter<List<NotificationDto>> adapter2 = moshi.adapter(
                Types.newParameterizedType(List.class, NotificationDto.class),
                SetsKt.emptySet(),
                "notifications"
        );
        this.listOfNotificationDtoAdapter = adapter2;
    }

    @Override
    public String toString() {
        final String sb = "GeneratedJsonAdapter(" + "NotificationStreamDto" + ')';
        return sb;
    }

    @Override
    public NotificationStreamDto fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        String string = null;
        List<NotificationDto> list = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // nextToken may be null or absent; in both cases the DTO gets null.
                    string = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    // An empty array is accepted. Only a null is rejected here, and a missing key
                    // is rejected after the loop.
                    if ((list = this.listOfNotificationDtoAdapter.fromJson(reader)) == null) {
                        final JsonDataException unexpectedNull = Util.unexpectedNull(
                                "notifications",
                                "notifications",
                                reader
                        );
                        throw unexpectedNull;
                    }
                    break;
            }
        }

        reader.endObject();
        if (list == null) {
            final JsonDataException missingProperty = Util.missingProperty("notifications", "notifications", reader);
            throw missingProperty;
        }
        // nextToken comes first and the list second, matching the constructor.
        return new NotificationStreamDto(string, list);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final NotificationStreamDto n) throws IOException {
        if (n == null) {
            // A null DTO is refused; nullSafe() is the way to allow writing JSON null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("nextToken");
            this.nullableStringAdapter.toJson(jsonWriter, n.getNextToken());
            jsonWriter.name("notifications");
            this.listOfNotificationDtoAdapter.toJson(jsonWriter, n.getNotifications());
            jsonWriter.endObject();
        }
    }
}
