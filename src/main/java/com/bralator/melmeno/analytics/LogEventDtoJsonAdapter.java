/*
 * Converts LogEventDto to and from a JSON object keyed action, attributes, type and session.
 * Reading takes the keys in any order and skips unknown ones. Action, type and session must be
 * present and non-null, while attributes may be absent or null and holds whatever JSON value the
 * generic Object adapter yields. Writing emits the four keys in that fixed order.
 */
package com.bralator.melmeno.analytics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import android.os.Bundle;

public final class LogEventDtoJsonAdapter extends JsonAdapter<LogEventDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Object> nullableAnyAdapter;
    
    public LogEventDtoJsonAdapter(Moshi moshi) {
        super();
        // The order of these names fixes the indexes selectName returns, so cases 0 to 3 in
        // fromJson must stay in step with it; inserting a name shifts every later case.
        options = JsonReader.Options.of("action", "attributes", "type", "session");
        // One String adapter serves action, type and session.
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "action");
        nullableAnyAdapter = moshi.adapter(Object.class, SetsKt.emptySet(), "attributes");
    }
    
    @Override
    public LogEventDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String action = null;
        Object attributes = null;
        String type = null;
        String session = null;
        // Locals start null to mean not yet seen, and a key repeated in the input simply
        // overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    action = stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // separate from the missingProperty error raised after the loop when the key
                    // never appears.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader);
                    }
                    break;
                case 1:
                    // No null check here, since attributes may stay null and is passed to the
                    // constructor as is.
                    attributes = nullableAnyAdapter.fromJson(reader);
                    break;
                case 2:
                    type = stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case 3:
                    session = stringAdapter.fromJson(reader);
                    if (session == null) {
                        throw Util.unexpectedNull("session", "session", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        if (action == null) {
            throw Util.missingProperty("action", "action", reader);
        }
        // For example {"action":"play","session":"s"} passes the action check and fails here
        // because type never appeared.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        if (session == null) {
            throw Util.missingProperty("session", "session", reader);
        }
        return new LogEventDto(action, attributes, type, session);
    }
    
    @Override
    public void toJson(JsonWriter writer, LogEventDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("action");
        stringAdapter.toJson(writer, value_.getAction());
        writer.name("attributes");
        Object attributes = value_.getAttributes();
        // A Bundle attribute (the tracker's shape) goes out as the map of its entries.
        if (attributes instanceof Bundle) {
            Bundle bundle = (Bundle) attributes;
            // LinkedHashMap keeps the Bundle's key iteration order in the written object.
            Map<String, Object> entries = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                entries.put(key, bundle.get(key));
            }
            attributes = entries;
        }
        nullableAnyAdapter.toJson(writer, attributes);
        writer.name("type");
        stringAdapter.toJson(writer, value_.getType());
        writer.name("session");
        stringAdapter.toJson(writer, value_.getSession());
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Capacity 33 is the exact length: 21 characters of prefix, 11 of LogEventDto and 1 for
        // the closing parenthesis.
        return new StringBuilder(33).append("GeneratedJsonAdapter(").append("LogEventDto").append(')').toString();
    }
}
