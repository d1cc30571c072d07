/*
 * Converts a UserPostsRequestDto, made of a token and a userId, to and from JSON with Moshi.
 * fromJson accepts the members in any order and ignores unknown names. It keeps token even when it
 * is null or absent, but fails unless userId is present and non-null. toJson writes token then
 * userId.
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

public final class UserPostsRequestDtoJsonAdapter extends JsonAdapter<UserPostsRequestDto> {

    /**
     * Despite the name, this comes from the same String lookup as stringAdapter; nullability lies
     * only in how fromJson treats the result for token.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<String> stringAdapter;

    public UserPostsRequestDtoJsonAdapter(Moshi moshi) {
        super();

        // token is index 0 and userId index 1 for the switch in fromJson.
        final JsonReader.Options of = JsonReader.Options.of("token", "userId");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "token");
        this.nullableStringAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
        this.stringAdapter = adapter2;

    }

    private final JsonReader.Options options;

    @Override
    public UserPostsRequestDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();

        String token = null;
        String userId = null;

        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A null or repeated token is accepted; the last value read wins.
                    token = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    userId = this.stringAdapter.fromJson(reader);
                    // An explicit "userId": null fails here with unexpectedNull rather than
                    // reaching the missing check below.
                    if (userId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("userId", "userId", reader);
                        throw unexpectedNull;
                    }
                    break;
            }

        }
        reader.endObject();
        // For {"token":"t"} the loop ends with userId still null, so missingProperty is thrown
        // here.
        if(userId == null) {
            JsonDataException missingProperty = Util.missingProperty("userId", "userId", reader);
            throw missingProperty;
        }
        return new UserPostsRequestDto(token, userId);
    }

    @Override
    public void toJson(JsonWriter writer, UserPostsRequestDto value_) throws IOException {
        // A null DTO is refused; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("token");
        this.nullableStringAdapter.toJson(writer, value_.getToken());
        writer.name("userId");
        this.stringAdapter.toJson(writer, value_.getUserId());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 41 is 21 prefix characters plus 19 for UserPostsRequestDto plus 1 for the
        // parenthesis.
        StringBuilder append = new StringBuilder(41).append("GeneratedJsonAdapter(").append("UserPostsRequestDto");
        String string = append.append(')').toString();
        return string;
    }

}
