/*
 * Converts ContactsDto to and from a JSON object with petId and locale as strings and contacts as
 * an array of strings. Reading accepts the keys in any order, skips unknown ones and requires all
 * three to be present and non-null, while writing emits petId, locale and contacts in that order.
 * The String adapter handles both string fields and a separate list adapter handles contacts.
 */
package com.bralator.melmeno.auth.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

public final class ContactsDtoJsonAdapter extends JsonAdapter<ContactsDto> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;
    
    public ContactsDtoJsonAdapter(Moshi moshi) {
        super();
        // Indexes 0 to 2 follow this order and must match the switch cases in fromJson.
        options = JsonReader.Options.of("petId", "locale", "contacts");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        // Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter for
        // a list of strings rather than a raw List.
        listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(),
                "contacts");
    }
    
    @Override
    public ContactsDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Null locals mean not yet seen, and a repeated key overwrites the earlier value.
        String petId = null;
        String locale = null;
        List<String> contacts = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name: skip it together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    petId = stringAdapter.fromJson(reader);
                    if (petId == null) {
                        throw Util.unexpectedNull("petId", "petId", reader);
                    }
                    break;
                case 1:
                    locale = stringAdapter.fromJson(reader);
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader);
                    }
                    break;
                case 2:
                    contacts = listOfStringAdapter.fromJson(reader);
                    // Only a null contacts value is rejected; an empty array [] passes and yields
                    // an empty list.
                    if (contacts == null) {
                        throw Util.unexpectedNull("contacts", "contacts", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // The checks run in field order, so an object missing both locale and contacts reports
        // locale.
        if (petId == null) {
            throw Util.missingProperty("petId", "petId", reader);
        }
        if (locale == null) {
            throw Util.missingProperty("locale", "locale", reader);
        }
        if (contacts == null) {
            throw Util.missingProperty("contacts", "contacts", reader);
        }
        return new ContactsDto(petId, locale, contacts);
    }
    
    @Override
    public void toJson(JsonWriter writer, ContactsDto value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("petId");
        stringAdapter.toJson(writer, value_.getPetId());
        writer.name("locale");
        stringAdapter.toJson(writer, value_.getLocale());
        writer.name("contacts");
        listOfStringAdapter.toJson(writer, value_.getContacts());
        writer.endObject();
    }
    
    @Override
    public String toString() {
        // Capacity 33 is the exact length: 21 for the prefix, 11 for ContactsDto and 1 for the
        // parenthesis.
        return new StringBuilder(33).append("GeneratedJsonAdapter(").append("ContactsDto").append(')').toString();
    }
}
