package com.bralator.melmeno.pet.dto;

import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import dw.a_2;

import ey.m0_2;

import java.io.IOException;

import sy.l_2;

/**
 * Maps UserInRangeDto to an object with keys "relation" and "user". Both keys are required and
 * must not be null.
 */
public final class UserInRangeDtoJsonAdapter extends JsonAdapter<UserInRangeDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<UserInRangeRelationType> userInRangeRelationTypeAdapter;
    private final JsonAdapter<UserDetailsDto> userDetailsDtoAdapter;

    public UserInRangeDtoJsonAdapter(Moshi moshi) {
        l_2.g(moshi, "moshi");
        super();
        // In fromJson, index 0 is relation and index 1 is user, and the branches follow this
        // order.
        JsonReader.Options selectOptions = JsonReader.Options.of("relation", "user");
        l_2.f(selectOptions, "of(...)");
        this.options = selectOptions;
        // relation goes through the adapter Moshi supplies for this enum, which by default matches
        // constant names such as OWNER and GUARDIAN.
        JsonAdapter relationAdapter = moshi.adapter(UserInRangeRelationType.class, m0_2.e(), "relation");
        l_2.f(relationAdapter, "adapter(...)");
        this.userInRangeRelationTypeAdapter = relationAdapter;
        JsonAdapter userAdapter = moshi.adapter(UserDetailsDto.class, m0_2.e(), "user");
        l_2.f(userAdapter, "adapter(...)");
        this.userDetailsDtoAdapter = userAdapter;
    }

    @Override
    public UserInRangeDto fromJson(JsonReader reader) throws IOException {
        l_2.g(reader, "reader");
        reader.beginObject();
        UserInRangeRelationType userInRangeRelationType = null;
        UserDetailsDto userDetailsDto = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // The branches are nested: index 1 is handled here and index 0 in the else part
                // below.
                if (index != 0) {
                    if (index == 1) {
                        userDetailsDto = this.userDetailsDtoAdapter.fromJson(reader);
                        if (userDetailsDto == null) {
                            JsonDataException error = a_2.v("user", "user", reader);
                            l_2.f(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                } else {
                    userInRangeRelationType = this.userInRangeRelationTypeAdapter.fromJson(reader);
                    if (userInRangeRelationType == null) {
                        JsonDataException error = a_2.v("relation", "relation", reader);
                        l_2.f(error, "unexpectedNull(...)");
                        throw error;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // relation is checked before user, so when both keys are absent the error names relation.
        if (userInRangeRelationType == null) {
            JsonDataException error = a_2.n("relation", "relation", reader);
            l_2.f(error, "missingProperty(...)");
            throw error;
        }
        if (userDetailsDto != null) {
            return new UserInRangeDto(userInRangeRelationType, userDetailsDto);
        }
        JsonDataException error = a_2.n("user", "user", reader);
        l_2.f(error, "missingProperty(...)");
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, UserInRangeDto value) throws IOException {
        l_2.g(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("relation");
        this.userInRangeRelationTypeAdapter.toJson(writer, value.getRelation());
        writer.name("user");
        this.userDetailsDtoAdapter.toJson(writer, value.getUser());
        writer.endObject();
    }

    @Override
    public String toString() {
        // This is 36 characters: 21 for "GeneratedJsonAdapter(", 14 for "UserInRangeDto" and 1 for
        // ")".
        String text = new StringBuilder(36).append("GeneratedJsonAdapter(").append("UserInRangeDto").append(')').toString();
        l_2.f(text, "toString(...)");
        return text;
    }
}
