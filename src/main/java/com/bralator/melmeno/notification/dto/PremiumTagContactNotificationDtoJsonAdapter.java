/*
 * Converts between PremiumTagContactNotificationDto and a JSON object through Moshi. The
 * constructor fetches one adapter per value type. fromJson matches each key against the options
 * table by index, keeps the latest value for each key in a local, and builds the DTO only after
 * the object closes, once dismissed and ts are known to be present. id, title, body and
 * zendeskArticle may be absent or null, and toJson writes all six keys in table order.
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

import kotlin.jvm.internal.Intrinsics;

public final class PremiumTagContactNotificationDtoJsonAdapter extends JsonAdapter<PremiumTagContactNotificationDto> {

    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;

    public PremiumTagContactNotificationDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        // selectName returns a key's position in this list (id 0, dismissed 1, ts 2, title 3, body
        // 4, zendeskArticle 5), so the case labels in fromJson must change along with any
        // reordering here.
        JsonReader.Options of = JsonReader.Options.of("id", "dismissed", "ts", "title", "body", "zendeskArticle");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableStringAdapter = adapter;

        // The primitive Boolean.TYPE and Long.TYPE lookups back dismissed and ts, which fromJson
        // treats as required; zendeskArticle uses the boxed Long.class so its value can stay null.
        JsonAdapter adapter2 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dismissed");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.booleanAdapter = adapter2;

        JsonAdapter adapter3 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "ts");
        Intrinsics.checkNotNullExpressionValue(adapter3, "adapter(...)");
        this.longAdapter = adapter3;

        JsonAdapter adapter4 = moshi.adapter(Long.class, SetsKt.emptySet(), "zendeskArticle");
        Intrinsics.checkNotNullExpressionValue(adapter4, "adapter(...)");
        this.nullableLongAdapter = adapter4;
    }

    @Override
    public PremiumTagContactNotificationDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A local left null after the loop means its key never appeared or, for the optional keys,
        // that the key held JSON null.
        Boolean bool = null;
        Long l = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        Long l2 = null;
        
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // A key outside the table is dropped together with its whole value instead of
                    // being stored.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} yields
                    // id "b".
                    str = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    bool = this.booleanAdapter.fromJson(reader);
                    // An explicit JSON null for a required key fails at once with a
                    // JsonDataException naming the key, instead of failing at the end of the
                    // object.
                    if (bool == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("dismissed", "dismissed", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    l = this.longAdapter.fromJson(reader);
                    if (l == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("ts", "ts", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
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
        // Presence checks run after endObject, dismissed first and then ts, so an object lacking
        // both reports dismissed.
        if (bool == null) {
            JsonDataException missingProperty = Util.missingProperty("dismissed", "dismissed", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
            throw missingProperty;
        }
        boolean booleanValue = bool.booleanValue();
        if (l == null) {
            JsonDataException missingProperty2 = Util.missingProperty("ts", "ts", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
            throw missingProperty2;
        }
        return new PremiumTagContactNotificationDto(str, booleanValue, l.longValue(), str2, str3, l2);
    }

    @Override
    public void toJson(JsonWriter writer, PremiumTagContactNotificationDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO is refused instead of being written as JSON null; wrapping this adapter with
        // nullSafe() covers that case.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        // Null fields are still named and passed on; whether they appear in the output depends on
        // the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.getId());
        writer.name("dismissed");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getDismissed()));
        writer.name("ts");
        this.longAdapter.toJson(writer, Long.valueOf(value.getTs()));
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value.getTitle());
        writer.name("body");
        this.nullableStringAdapter.toJson(writer, value.getBody());
        writer.name("zendeskArticle");
        this.nullableLongAdapter.toJson(writer, value.getZendeskArticle());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 54 equals the appended text: the 21-character prefix, the 32-character class
        // name and one closing parenthesis.
        StringBuilder sb = new StringBuilder(54);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PremiumTagContactNotificationDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
