package com.bralator.melmeno.missing_pet.take_action.analytics;

import app.contact.ContactChannel;
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi adapter for ContactPopupDto, the attribute of the owner-contact event: type, petId and users are required,
 * ralbeViaPostId may be null.
 */
public final class ContactPopupDtoJsonAdapter extends JsonAdapter<ContactPopupDto> {
    private final JsonReader.Options options = JsonReader.Options.of("type", "petId", "ralbeViaPostId", "users");
    private final JsonAdapter<ContactChannel> contactChannelAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<PetCaretakerUserDto>> usersAdapter;

    public ContactPopupDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.contactChannelAdapter = moshi.adapter(ContactChannel.class, SetsKt.emptySet(), "type");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        this.usersAdapter = moshi.adapter(Types.newParameterizedType(List.class, PetCaretakerUserDto.class), SetsKt.emptySet(), "users");
    }

    @Override
    public ContactPopupDto fromJson(JsonReader reader) throws IOException {
        ContactChannel type = null;
        String petId = null;
        String ralbeViaPostId = null;
        List<PetCaretakerUserDto> users = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case 0: type = this.contactChannelAdapter.fromJson(reader); break;
                case 1: petId = this.stringAdapter.fromJson(reader); break;
                case 2: ralbeViaPostId = this.stringAdapter.nullSafe().fromJson(reader); break;
                case 3: users = this.usersAdapter.fromJson(reader); break;
                default: reader.skipName(); reader.skipValue();
            }
        }
        reader.endObject();
        if (type == null) throw Util.missingProperty("type", "type", reader);
        if (petId == null) throw Util.missingProperty("petId", "petId", reader);
        if (users == null) throw Util.missingProperty("users", "users", reader);
        return new ContactPopupDto(type, petId, ralbeViaPostId, users);
    }

    @Override
    public void toJson(JsonWriter writer, ContactPopupDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.contactChannelAdapter.toJson(writer, value_.getType());
        writer.name("petId");
        this.stringAdapter.toJson(writer, value_.getPetId());
        writer.name("ralbeViaPostId");
        this.stringAdapter.nullSafe().toJson(writer, value_.getRalbeViaPostId());
        writer.name("users");
        this.usersAdapter.toJson(writer, value_.getUsers());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ContactPopupDto)";
    }
}
