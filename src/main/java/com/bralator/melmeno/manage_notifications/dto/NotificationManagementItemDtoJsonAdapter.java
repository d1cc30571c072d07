package com.bralator.melmeno.manage_notifications.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of NotificationManagementItemDto (its @JsonClass names this class): description alone may be null. */
public final class NotificationManagementItemDtoJsonAdapter extends JsonAdapter<NotificationManagementItemDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "name", "description", "enabled");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    public NotificationManagementItemDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "enabled");
    }

    @Override
    public NotificationManagementItemDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String name = null;
        String description = null;
        Boolean enabled = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: name = stringAdapter.fromJson(reader); break;
                case 2: description = stringAdapter.fromJson(reader); break;
                case 3: enabled = booleanAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (name == null) throw Util.missingProperty("name", "name", reader);
        if (enabled == null) throw Util.missingProperty("enabled", "enabled", reader);
        return new NotificationManagementItemDto(id, name, description, enabled);
    }

    @Override
    public void toJson(JsonWriter writer, NotificationManagementItemDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("description");
        stringAdapter.toJson(writer, value.getDescription());
        writer.name("enabled");
        booleanAdapter.toJson(writer, value.getEnabled());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NotificationManagementItemDto)";
    }
}
