package com.bralator.melmeno.missing_pet.take_action.analytics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

import app.contact.ContactAction;

/** Moshi adapter of ClickActionDto (its @JsonClass names this class): type and petId required, ralbeViaPostId nullable. */
public final class ClickActionDtoJsonAdapter extends JsonAdapter<ClickActionDto> {
    private final JsonReader.Options options = JsonReader.Options.of("type", "petId", "ralbeViaPostId");
    private final JsonAdapter<ContactAction> contactActionAdapter;
    private final JsonAdapter<String> stringAdapter;

    public ClickActionDtoJsonAdapter(Moshi moshi) {
        contactActionAdapter = moshi.adapter(ContactAction.class, Collections.emptySet(), "type");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "petId");
    }

    @Override
    public ClickActionDto fromJson(JsonReader reader) throws IOException {
        ContactAction type = null;
        String petId = null;
        String ralbeViaPostId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: type = contactActionAdapter.fromJson(reader); break;
                case 1: petId = stringAdapter.fromJson(reader); break;
                case 2: ralbeViaPostId = stringAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (type == null) throw Util.missingProperty("type", "type", reader);
        if (petId == null) throw Util.missingProperty("petId", "petId", reader);
        return new ClickActionDto(type, petId, ralbeViaPostId);
    }

    @Override
    public void toJson(JsonWriter writer, ClickActionDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        contactActionAdapter.toJson(writer, value.getType());
        writer.name("petId");
        stringAdapter.toJson(writer, value.getPetId());
        writer.name("ralbeViaPostId");
        stringAdapter.toJson(writer, value.getRalbeViaPostId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ClickActionDto)";
    }
}
