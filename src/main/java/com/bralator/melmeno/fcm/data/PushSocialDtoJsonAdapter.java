package com.bralator.melmeno.fcm.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/** Moshi adapter of PushSocialDto (its @JsonClass names this class): commentId and pet nullable, the rest required. */
public final class PushSocialDtoJsonAdapter extends JsonAdapter<PushSocialDto> {
    private final JsonReader.Options options = JsonReader.Options.of("id", "post", "dismissed", "commentId", "user", "action", "pet", "ts");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<PushSocialPostDto> pushSocialPostDtoAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<PushSocialUserDto> pushSocialUserDtoAdapter;
    private final JsonAdapter<PushSocialActionType> pushSocialActionTypeAdapter;
    private final JsonAdapter<PushPetDto> pushPetDtoAdapter;
    private final JsonAdapter<Long> longAdapter;

    public PushSocialDtoJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "id");
        pushSocialPostDtoAdapter = moshi.adapter(PushSocialPostDto.class, Collections.emptySet(), "post");
        booleanAdapter = moshi.adapter(boolean.class, Collections.emptySet(), "dismissed");
        pushSocialUserDtoAdapter = moshi.adapter(PushSocialUserDto.class, Collections.emptySet(), "user");
        pushSocialActionTypeAdapter = moshi.adapter(PushSocialActionType.class, Collections.emptySet(), "action");
        pushPetDtoAdapter = moshi.adapter(PushPetDto.class, Collections.emptySet(), "pet");
        longAdapter = moshi.adapter(long.class, Collections.emptySet(), "ts");
    }

    @Override
    public PushSocialDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        PushSocialPostDto post = null;
        Boolean dismissed = null;
        String commentId = null;
        PushSocialUserDto user = null;
        PushSocialActionType action = null;
        PushPetDto pet = null;
        Long ts = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: id = stringAdapter.fromJson(reader); break;
                case 1: post = pushSocialPostDtoAdapter.fromJson(reader); break;
                case 2: dismissed = booleanAdapter.fromJson(reader); break;
                case 3: commentId = stringAdapter.fromJson(reader); break;
                case 4: user = pushSocialUserDtoAdapter.fromJson(reader); break;
                case 5: action = pushSocialActionTypeAdapter.fromJson(reader); break;
                case 6: pet = pushPetDtoAdapter.fromJson(reader); break;
                case 7: ts = longAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (id == null) throw Util.missingProperty("id", "id", reader);
        if (post == null) throw Util.missingProperty("post", "post", reader);
        if (dismissed == null) throw Util.missingProperty("dismissed", "dismissed", reader);
        if (user == null) throw Util.missingProperty("user", "user", reader);
        if (action == null) throw Util.missingProperty("action", "action", reader);
        if (ts == null) throw Util.missingProperty("ts", "ts", reader);
        return new PushSocialDto(id, post, dismissed, commentId, user, action, pet, ts);
    }

    @Override
    public void toJson(JsonWriter writer, PushSocialDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.getId());
        writer.name("post");
        pushSocialPostDtoAdapter.toJson(writer, value.getPost());
        writer.name("dismissed");
        booleanAdapter.toJson(writer, value.getDismissed());
        writer.name("commentId");
        stringAdapter.toJson(writer, value.getCommentId());
        writer.name("user");
        pushSocialUserDtoAdapter.toJson(writer, value.getUser());
        writer.name("action");
        pushSocialActionTypeAdapter.toJson(writer, value.getAction());
        writer.name("pet");
        pushPetDtoAdapter.toJson(writer, value.getPet());
        writer.name("ts");
        longAdapter.toJson(writer, value.getTs());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushSocialDto)";
    }
}
