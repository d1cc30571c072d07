/*
 * Converts NotificationsStatusDto to and from JSON with Moshi in generated-adapter style. A single
 * nullable Boolean adapter serves all four keys. fromJson accepts any subset of them in any order
 * and never fails because a flag is absent or null. toJson always writes all four keys.
 */
package com.bralator.melmeno.notification.data.model.remote;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsStatusDtoJsonAdapter extends JsonAdapter<NotificationsStatusDto> {
    private final JsonReader.Options options;
    /**
     * Looked up once under the field name info but used for all four flags, because they share the
     * Boolean type.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public NotificationsStatusDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("info", "pet", "social", "chat");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter<Boolean> nullableBooleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "info");
        Intrinsics.checkNotNullExpressionValue(nullableBooleanAdapter, "adapter(...)");
        this.nullableBooleanAdapter = nullableBooleanAdapter;
    }

    @Override
    public NotificationsStatusDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean info = null;
        Boolean pet = null;
        Boolean social = null;
        Boolean chat = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Indexes 0–3 follow the Options.of order info, pet, social, chat. -1 means an unknown
            // key, whose name and value are both skipped.
            if (index != -1) {
                if (index == 0) {
                    // Nothing is checked for null, so JSON null and an absent key both leave the
                    // flag null. A repeated key keeps its last value.
                    info = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                } else if (index == 1) {
                    pet = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                } else if (index == 2) {
                    social = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                } else if (index == 3) {
                    chat = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // No field is required, so an empty object {} yields a DTO with all four flags null.
        return new NotificationsStatusDto(info, pet, social, chat);
    }

    @Override
    public void toJson(JsonWriter writer, NotificationsStatusDto notificationsStatusDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is rejected here; wrapping the adapter with Moshi's nullSafe() handles null
        // before this call.
        if (notificationsStatusDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("info");
            this.nullableBooleanAdapter.toJson(writer, notificationsStatusDto.getInfo());
            writer.name("pet");
            this.nullableBooleanAdapter.toJson(writer, notificationsStatusDto.getPet());
            writer.name("social");
            this.nullableBooleanAdapter.toJson(writer, notificationsStatusDto.getSocial());
            writer.name("chat");
            this.nullableBooleanAdapter.toJson(writer, notificationsStatusDto.getChat());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        String className = String.valueOf("NotificationsStatusDto");
        // Produces "GeneratedJsonAdapter(NotificationsStatusDto)". That is 22 fixed characters
        // plus a 22-character name, 44 in all, so a capacity of 22 + 44 = 66 holds it.
        StringBuilder sb = new StringBuilder(className.length() + 44);
        sb.append("GeneratedJsonAdapter(");
        sb.append(className);
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
