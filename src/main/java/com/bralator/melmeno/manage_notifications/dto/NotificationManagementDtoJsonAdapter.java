package com.bralator.melmeno.manage_notifications.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Moshi adapter of NotificationManagementDto (its @JsonClass names this class): category may be null, items is required. */
public final class NotificationManagementDtoJsonAdapter extends JsonAdapter<NotificationManagementDto> {
    private final JsonReader.Options options = JsonReader.Options.of("category", "items");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<NotificationManagementItemDto>> itemsAdapter;

    public NotificationManagementDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "category");
        itemsAdapter = moshi.adapter(Types.newParameterizedType(List.class, NotificationManagementItemDto.class), Collections.emptySet(), "items");
    }

    @Override
    public NotificationManagementDto fromJson(JsonReader reader) throws IOException {
        String category = null;
        List<NotificationManagementItemDto> items = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: category = stringAdapter.fromJson(reader); break;
                case 1: items = itemsAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (items == null) throw Util.missingProperty("items", "items", reader);
        return new NotificationManagementDto(category, items);
    }

    @Override
    public void toJson(JsonWriter writer, NotificationManagementDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("category");
        stringAdapter.toJson(writer, value.getCategory());
        writer.name("items");
        itemsAdapter.toJson(writer, value.getItems());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NotificationManagementDto)";
    }
}
