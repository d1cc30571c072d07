/*
 * Maps UserInRangeDto to and from a JSON object with two required keys. The first, relation, is
 * decoded into the UserInRangeRelationType enum by an adapter Moshi supplies; the second, user, is
 * decoded into UserDetailsDto. fromJson collects both while skipping any other keys and rejects an
 * explicit null for either as soon as it is read. After the object closes, it checks relation
 * first and then user for absence. toJson writes relation and then user.
 */
package com.bralator.melmeno.pet.dto;

import com.bralator.melmeno.social.dto.UserDetailsDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UserInRangeDtoJsonAdapter extends JsonAdapter<UserInRangeDto> {
    private final JsonReader.Options options;
    /**
     * Obtained from Moshi for the enum type; that adapter decides how enum constants map to JSON
     * values.
     */
    private final JsonAdapter<UserInRangeRelationType> userInRangeRelationTypeAdapter;
    private final JsonAdapter<UserDetailsDto> userDetailsDtoAdapter;

    public UserInRangeDtoJsonAdapter(Moshi moshi) {
        super();
        // Index 0 is relation and index 1 is user; the nested conditions in fromJson test these
        // indices, so both must change together.
        JsonReader.Options selectOptions = JsonReader.Options.of("relation", "user");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(...)");
        this.options = selectOptions;
        JsonAdapter relationAdapter = moshi.adapter(UserInRangeRelationType.class, SetsKt.emptySet(), "relation");
        Intrinsics.checkNotNullExpressionValue(relationAdapter, "adapter(...)");
        this.userInRangeRelationTypeAdapter = relationAdapter;
        JsonAdapter userAdapter = moshi.adapter(UserDetailsDto.class, SetsKt.emptySet(), "user");
        Intrinsics.checkNotNullExpressionValue(userAdapter, "adapter(...)");
        this.userDetailsDtoAdapter = userAdapter;
    }

    @Override
    public UserInRangeDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Both start null; a non-null value after the loop proves the key was present and
        // non-null.
        UserInRangeRelationType userInRangeRelationType = null;
        UserDetailsDto userDetailsDto = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Index 1 decodes user, index 0 decodes relation in the else branch, and any other
                // non-negative index would do nothing, though with two options none can arise.
                if (index != 0) {
                    if (index == 1) {
                        userDetailsDto = this.userDetailsDtoAdapter.fromJson(reader);
                        if (userDetailsDto == null) {
                            JsonDataException error = Util.unexpectedNull("user", "user", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                } else {
                    userInRangeRelationType = this.userInRangeRelationTypeAdapter.fromJson(reader);
                    if (userInRangeRelationType == null) {
                        JsonDataException error = Util.unexpectedNull("relation", "relation", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Relation is checked before user, so an object missing both reports relation.
        if (userInRangeRelationType == null) {
            JsonDataException error = Util.missingProperty("relation", "relation", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        }
        // Reaching here means relation was found; the DTO is built only when user is also present.
        if (userDetailsDto != null) {
            return new UserInRangeDto(userInRangeRelationType, userDetailsDto);
        }
        JsonDataException error = Util.missingProperty("user", "user", reader);
        Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
        throw error;
    }

    @Override
    public void toJson(JsonWriter writer, UserInRangeDto value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO throws instead of being written as JSON null.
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
        // Capacity 36 is 21 characters of prefix, 14 of type name and 1 for the parenthesis.
        String text = new StringBuilder(36).append("GeneratedJsonAdapter(").append("UserInRangeDto").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
