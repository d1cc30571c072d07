/*
 * Converts a UserTicket between a JSON object and its Java form with Moshi. The JSON name userId
 * feeds the local id, and userName feeds name. fromJson collects members in any order and drops
 * unknown ones. It requires userId and userName to be non-null, while imageUrl and reason may be
 * missing or null. toJson writes the four members in the order userId, userName, imageUrl, reason.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class UserTicketJsonAdapter extends JsonAdapter<UserTicket> {

    /**
     * Used for userId and userName, the two members fromJson requires to be non-null.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Same String lookup as stringAdapter, obtained under the name imageUrl but also used for
     * reason.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public UserTicketJsonAdapter(Moshi moshi) {
        super();

        // Indexes 0 to 3 map to userId, userName, imageUrl, reason; the switch cases depend on
        // this order.
        final JsonReader.Options of = JsonReader.Options.of("userId", "userName", "imageUrl", "reason");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
        this.stringAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "imageUrl");
        this.nullableStringAdapter = adapter2;

    }

    private final JsonReader.Options options;

    @Override
    public UserTicket fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        // id receives the userId member and name the userName member.
        String id = null;
        String name = null;
        String imageUrl = null;
        String reason = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value; an explicit null fails at once
                    // with unexpectedNull naming userId.
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("userId", "userId", reader);
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("userName", "userName", reader);
                        throw unexpectedNull2;
                    }
                    break;
                case 2:
                    imageUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    reason = this.nullableStringAdapter.fromJson(reader);
                    break;
            }

        }
        reader.endObject();
        // Checked after the object is closed; if both required members are absent, the userId
        // error is raised, not the userName one.
        if (id == null) {
            JsonDataException missingProperty = Util.missingProperty("userId", "userId", reader);
            throw missingProperty;
        }
        if (name == null) {
            JsonDataException missingProperty2 = Util.missingProperty("userName", "userName", reader);
            throw missingProperty2;
        }
        // Values are passed in the same order as the names in options.
        return new UserTicket(id, name, imageUrl, reason);
    }

    @Override
    public void toJson(JsonWriter writer, UserTicket value_) throws IOException {
        // A null ticket is refused; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("userId");
        this.stringAdapter.toJson(writer, value_.getUserId());
        writer.name("userName");
        this.stringAdapter.toJson(writer, value_.getUserName());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, value_.getImageUrl());
        writer.name("reason");
        this.nullableStringAdapter.toJson(writer, value_.getReason());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 32 is 21 prefix characters plus 10 for UserTicket plus 1 for the parenthesis.
        StringBuilder append = new StringBuilder(32).append("GeneratedJsonAdapter(").append("UserTicket");
        String string = append.append(')').toString();
        return string;
    }

}
