package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Moshi adapter of SurveyDetailsDto (its @JsonClass names this class): message, options may be null. */
public final class SurveyDetailsDtoJsonAdapter extends JsonAdapter<SurveyDetailsDto> {
    private final JsonReader.Options names = JsonReader.Options.of("createdTimestamp", "id", "message", "options", "updatedTimestamp", "user");
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<MessageContentDetailsDto> messageContentDetailsDtoAdapter;
    private final JsonAdapter<List<SurveyOptionDetailsDto>> listOfSurveyOptionDetailsDtoAdapter;
    private final JsonAdapter<UserDetailsDto> userDetailsDtoAdapter;

    public SurveyDetailsDtoJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "createdTimestamp");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        messageContentDetailsDtoAdapter = moshi.adapter(MessageContentDetailsDto.class, Collections.emptySet(), "message");
        listOfSurveyOptionDetailsDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, SurveyOptionDetailsDto.class), Collections.emptySet(), "options");
        userDetailsDtoAdapter = moshi.adapter(UserDetailsDto.class, Collections.emptySet(), "user");
    }

    @Override
    public SurveyDetailsDto fromJson(JsonReader reader) throws IOException {
        Long createdTimestamp = null;
        String id = null;
        MessageContentDetailsDto message = null;
        List<SurveyOptionDetailsDto> options = null;
        Long updatedTimestamp = null;
        UserDetailsDto user = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(names)) {
                case 0: createdTimestamp = longAdapter.fromJson(reader); break;
                case 1: id = stringAdapter.fromJson(reader); break;
                case 2: message = messageContentDetailsDtoAdapter.fromJson(reader); break;
                case 3: options = listOfSurveyOptionDetailsDtoAdapter.fromJson(reader); break;
                case 4: updatedTimestamp = longAdapter.fromJson(reader); break;
                case 5: user = userDetailsDtoAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (createdTimestamp == null) throw Util.missingProperty("createdTimestamp", "createdTimestamp", reader);
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (updatedTimestamp == null) throw Util.missingProperty("updatedTimestamp", "updatedTimestamp", reader);
        if (user == null) throw Util.missingProperty("user", "user", reader);
        return new SurveyDetailsDto(createdTimestamp, id, message, options, updatedTimestamp, user);
    }

    @Override
    public void toJson(JsonWriter writer, SurveyDetailsDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("createdTimestamp");
        longAdapter.toJson(writer, value.getCreatedTimestamp());
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("message");
        messageContentDetailsDtoAdapter.toJson(writer, value.getMessage());
        writer.name("options");
        listOfSurveyOptionDetailsDtoAdapter.toJson(writer, value.getOptions());
        writer.name("updatedTimestamp");
        longAdapter.toJson(writer, value.getUpdatedTimestamp());
        writer.name("user");
        userDetailsDtoAdapter.toJson(writer, value.getUser());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SurveyDetailsDto)";
    }
}
