/*
 * Converts between JSON objects holding a single "users" key and UserFollowersResponseDto, handing
 * the list itself to a Moshi-supplied adapter for List<UserDetailsDto>. The constructor builds the
 * key table and the list adapter once, and both fromJson and toJson reuse them on every call.
 */
package com.bralator.melmeno.user_list;

import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

/**
 * ADAPTER used by MOSHI to convert JSON to and from [UserFollowersResponseDto] objects
 */
public final class UserFollowersResponseDtoJsonAdapter extends JsonAdapter<UserFollowersResponseDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<List<UserDetailsDto>> nullableListOfUserDetailsDtoAdapter;

    public UserFollowersResponseDtoJsonAdapter(Moshi moshi) {
        // fromJson matches "users" by its position in this table, which is index 0.
        JsonReader.Options of = JsonReader.Options.of("users");
        this.options = of;
        // Builds the parameterized type List<UserDetailsDto> at runtime so Moshi can return an
        // adapter that also knows the element type; the empty set means no qualifier annotations.
        JsonAdapter<List<UserDetailsDto>> adapter = moshi.adapter(Types.newParameterizedType(List.class, UserDetailsDto.class), SetsKt.emptySet(), "users");
        this.nullableListOfUserDetailsDtoAdapter = adapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public UserFollowersResponseDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        List<UserDetailsDto> list = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // Unknown keys are skipped together with their values, so extra server fields do not
            // break parsing.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // A repeated "users" key overwrites the earlier list, and an absent key leaves the
                // DTO with a null list.
                list = this.nullableListOfUserDetailsDtoAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new UserFollowersResponseDto(list);
    }

    @Override
    public void toJson(JsonWriter writer, UserFollowersResponseDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("users");
        this.nullableListOfUserDetailsDtoAdapter.toJson(writer, value_.getUsers());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(");
        sb.append("UserFollowersResponseDto");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
