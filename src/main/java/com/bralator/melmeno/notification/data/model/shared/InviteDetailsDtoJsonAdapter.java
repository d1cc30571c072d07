/*
 * Converts InviteDetailsDto to and from a JSON object with the keys inviteId, petId, petName and
 * userName, and all four are required and non-null. fromJson walks the object key by key, matches
 * names against the precomputed options, stores values in locals and skips unknown keys. After the
 * object ends, it checks the four fields in declaration order and builds the DTO only if every one
 * is set. toJson writes the same four keys in the same order through one shared String adapter.
 */
package com.bralator.melmeno.notification.data.model.shared;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

public final class InviteDetailsDtoJsonAdapter extends JsonAdapter<InviteDetailsDto> {

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public InviteDetailsDtoJsonAdapter(Moshi moshi) {
        super();
        // selectName returns indexes 0 to 3 in this order, and those indexes drive the branches in
        // fromJson.
        JsonReader.Options of = JsonReader.Options.of("inviteId", "petId", "petName", "userName");
        this.options = of;
        // This adapter is resolved once with the inviteId name but reused for all four fields,
        // since every one is a plain String.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "inviteId");
        this.stringAdapter = adapter;
    }

    @Override
    public InviteDetailsDto fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String inviteId = null;
            String petId = null;
            String petName = null;
            String userName = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName == 0) {
                    // A present key with a JSON null value fails immediately, and the same holds
                    // for each of the four fields.
                    inviteId = this.stringAdapter.fromJson(reader);
                    if (inviteId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("inviteId", "inviteId", reader);
                        throw unexpectedNull;
                    }
                } else if (selectName != 1) {
                    if (selectName == 2) {
                        petName = this.stringAdapter.fromJson(reader);
                        if (petName == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("petName", "petName", reader);
                            throw unexpectedNull2;
                        }
                    } else if (selectName == 3) {
                        userName = this.stringAdapter.fromJson(reader);
                        if (userName == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("userName", "userName", reader);
                            throw unexpectedNull3;
                        }
                    }
                } else {
                    petId = this.stringAdapter.fromJson(reader);
                    if (petId == null) {
                        JsonDataException unexpectedNull4 = Util.unexpectedNull("petId", "petId", reader);
                        throw unexpectedNull4;
                    }
                }
            }
            reader.endObject();
            // Only the first missing field is reported, checked in the order inviteId, petId,
            // petName, userName; for example, {"inviteId":"a","petName":"b"} fails on petId even
            // though userName is also absent.
            if (inviteId == null) {
                JsonDataException missingProperty = Util.missingProperty("inviteId", "inviteId", reader);
                throw missingProperty;
            } else if (petId == null) {
                JsonDataException missingProperty2 = Util.missingProperty("petId", "petId", reader);
                throw missingProperty2;
            } else if (petName == null) {
                JsonDataException missingProperty3 = Util.missingProperty("petName", "petName", reader);
                throw missingProperty3;
            } else if (userName != null) {
                return new InviteDetailsDto(inviteId, petId, petName, userName);
            } else {
                JsonDataException missingProperty4 = Util.missingProperty("userName", "userName", reader);
                throw missingProperty4;
            }
        } catch (Throwable ex) {
            // Rethrows without wrapping, so JsonDataException and IOException reach the caller as
            // they are.
            throw rethrow(ex);
        }
    }

    @Override
    public void toJson(JsonWriter writer, InviteDetailsDto dto) throws IOException {
        if (dto != null) {
            writer.beginObject();
            writer.name("inviteId");
            this.stringAdapter.toJson(writer, dto.getInviteId());
            writer.name("petId");
            this.stringAdapter.toJson(writer, dto.getPetId());
            writer.name("petName");
            this.stringAdapter.toJson(writer, dto.getPetName());
            writer.name("userName");
            this.stringAdapter.toJson(writer, dto.getUserName());
            writer.endObject();
            return;
        }
        // A null DTO is not written; wrapping the adapter with nullSafe() is the way to emit JSON
        // null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 38 = 21 for the prefix + 16 for the class name + 1 for the parenthesis, so the builder
        // is sized exactly.
        StringBuilder append = new StringBuilder(38).append("GeneratedJsonAdapter(");
        StringBuilder append2 = append.append("InviteDetailsDto");
        StringBuilder append3 = append2.append(')');
        String sb = append3.toString();
        return sb;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
