/*
 * Converts between JSON objects and PetTagDetailsDto values through Moshi. The constructor builds
 * a name table once and looks up one adapter per distinct field type. fromJson walks the object in
 * a single pass, routing each recognised name to its adapter by table index, then checks the
 * required fields before calling the constructor. toJson writes the four fields back in a fixed
 * order. The order of names in the table, the switch cases and the write order all line up, so
 * they must be changed together.
 */
package com.bralator.melmeno.social.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class PetTagDetailsDtoJsonAdapter extends JsonAdapter<PetTagDetailsDto> {
    /**
     * Name table for selectName: index 0 is lost, 1 petId, 2 petImageUrl and 3 petName, matching
     * the switch cases in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    /**
     * Shared by petId, petImageUrl and petName; fromJson treats a null result from it as an error
     * for each of them.
     */
    private final JsonAdapter<String> stringAdapter;

    public PetTagDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(new String[]{"lost", "petId", "petImageUrl", "petName"});
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "lost");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.nullableBooleanAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.stringAdapter = adapter2;
    }

    @Override
    public PetTagDetailsDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // Each slot stays null until its name is read. A repeated name overwrites the earlier
            // value, so {"petId":"a","petId":"b"} ends with petId b.
            Boolean bool = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown names are skipped together with their whole value, nested objects
                    // included, so extra keys do not fail parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        bool = this.nullableBooleanAdapter.fromJson(reader);
                        break;
                    case 1:
                        str = this.stringAdapter.fromJson(reader);
                        // An explicit null for a required string fails here, at the value's
                        // position, before the rest of the object is read.
                        if (str == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("petId", "petId", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        break;
                    case 2:
                        str2 = this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("petImageUrl", "petImageUrl", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                        break;
                    case 3:
                        str3 = this.stringAdapter.fromJson(reader);
                        if (str3 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("petName", "petName", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                            throw unexpectedNull3;
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();

            // Required fields are checked in the order petId, petImageUrl, petName. An input of
            // {"lost":true} therefore reports petId as missing, and a null or absent lost simply
            // stays null.
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("petId", "petId", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (str2 == null) {
                JsonDataException missingProperty2 = Util.missingProperty("petImageUrl", "petImageUrl", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (str3 != null) {
                return new PetTagDetailsDto(bool, str, str2, str3);
            }

            JsonDataException missingProperty3 = Util.missingProperty("petName", "petName", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PetTagDetailsDto petTagDetailsDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null DTO is rejected rather than written as JSON null; callers that need nulls must
        // use the nullSafe wrapper named in the message.
        if (petTagDetailsDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("lost");
        this.nullableBooleanAdapter.toJson(writer, petTagDetailsDto.getLost());
        writer.name("petId");
        this.stringAdapter.toJson(writer, petTagDetailsDto.getPetId());
        writer.name("petImageUrl");
        this.stringAdapter.toJson(writer, petTagDetailsDto.getPetImageUrl());
        writer.name("petName");
        this.stringAdapter.toJson(writer, petTagDetailsDto.getPetName());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 38 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 16 for
        // "PetTagDetailsDto" and 1 for ")".
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PetTagDetailsDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
