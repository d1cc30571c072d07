/*
 * Reads and writes NotificationAvatarDto as a JSON object with Moshi. One nullable String adapter
 * serves avatarUrl, badgeUrl and id, and a separate SubjectType adapter serves type. fromJson
 * fills locals key by key through nested index checks that act as a switch on the Options
 * position. It succeeds only when type has been read as non-null. toJson writes the four keys in
 * table order.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import navigation.SubjectType;

public final class NotificationAvatarDtoJsonAdapter extends JsonAdapter<NotificationAvatarDto> {
    private final JsonReader.Options options;
    /**
     * Shared by avatarUrl, badgeUrl and id; its results are stored even when null.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<SubjectType> avatarTypeAdapter;

    public NotificationAvatarDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0 to 3 in this table are the indices tested in fromJson, so the order must
        // stay in step with those checks.
        JsonReader.Options of = JsonReader.Options.of("avatarUrl", "badgeUrl", "id", "type");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "avatarUrl");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;
        JsonAdapter<SubjectType> adapter2 = moshi.adapter(SubjectType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.avatarTypeAdapter = adapter2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public NotificationAvatarDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String avatarUrl = null;
            String badgeUrl = null;
            String id = null;
            SubjectType subjectType = null;
            while (reader.hasNext()) {
                // selectName gives the key's index in options, or -1 for a key not in the table.
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName != 1) {
                            if (selectName != 2) {
                                if (selectName == 3) {
                                    // type must be non-null, so a JSON null here throws at once
                                    // rather than being stored.
                                    SubjectType fromJson = this.avatarTypeAdapter.fromJson(reader);
                                    if (fromJson != null) {
                                        subjectType = fromJson;
                                    } else {
                                        JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", reader);
                                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                                        throw unexpectedNull;
                                    }
                                }
                            } else {
                                id = this.nullableStringAdapter.fromJson(reader);
                            }
                        } else {
                            badgeUrl = this.nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        avatarUrl = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    // Unknown keys are skipped together with their whole value; for example,
                    // {"extra":[1,2],"type":...} reads only type.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // For example, {"id":"a1"} with no type ends in missingProperty, while a valid type on
            // its own gives an avatar with three null strings.
            if (subjectType != null) {
                return new NotificationAvatarDto(avatarUrl, badgeUrl, id, subjectType);
            }
            JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        } catch (Throwable thrown) {
            // Whatever was raised, a JsonDataException or an IOException, is rethrown without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, NotificationAvatarDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // null is refused instead of being written; wrapping with nullSafe() is the way to allow
        // it.
        if (value != null) {
            writer.beginObject();
            // Keys are written in table order, and null strings are passed to the String adapter
            // as they are.
            writer.name("avatarUrl");
            this.nullableStringAdapter.toJson(writer, value.getAvatarUrl());
            writer.name("badgeUrl");
            this.nullableStringAdapter.toJson(writer, value.getBadgeUrl());
            writer.name("id");
            this.nullableStringAdapter.toJson(writer, value.getId());
            writer.name("type");
            this.avatarTypeAdapter.toJson(writer, value.getType());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Returns "GeneratedJsonAdapter(NotificationAvatarDto)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GeneratedJsonAdapter(");
        sb.append("NotificationAvatarDto");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    // Rethrows any throwable unchecked, as the Kotlin original did.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the throwable leave unchanged.
        throw (T) thrown;
    }
}
