/*
 * Maps JSON objects to PetTicket values and back with Moshi. The constructor builds a name table
 * once; fromJson reads the object in one pass, dispatching each name by its table index. Once the
 * object closes, fromJson checks the required fields and builds the ticket, and toJson writes the
 * four fields in the same order. Only reason may be null. petId, petName and imagesIds must be
 * present and non-null, and imagesIds is read and written as a single string.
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

public final class PetTicketJsonAdapter extends JsonAdapter<PetTicket> {
    /**
     * Index 0 is petId, 1 petName, 2 reason and 3 imagesIds, in step with the switch in fromJson
     * and the write order in toJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Used for reason only; its null results are kept, whereas fromJson rejects null results from
     * stringAdapter.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public PetTicketJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of(new String[]{"petId", "petName", "reason", "imagesIds"});
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "petId");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;

        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "reason");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.nullableStringAdapter = adapter2;
    }

    @Override
    public PetTicket fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // str to str4 hold petId, petName, reason and imagesIds in table order; null means the
            // name has not been seen yet.
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // Unknown names return -1 and are skipped with their values. A later duplicate of
                // a known name replaces the earlier value.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("petId", "petId", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        str2 = this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("petName", "petName", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                        break;
                    case 2:
                        // A null or absent reason becomes a null third constructor argument.
                        str3 = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 3:
                        // imagesIds goes through the same string adapter as the ids, so its value
                        // must be one JSON string; a null fails at once.
                        str4 = this.stringAdapter.fromJson(reader);
                        if (str4 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("imagesIds", "imagesIds", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                            throw unexpectedNull3;
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();

            // Checks run petId, petName, then imagesIds. For {"reason":"x"} the error names petId.
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("petId", "petId", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (str2 == null) {
                JsonDataException missingProperty2 = Util.missingProperty("petName", "petName", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (str4 != null) {
                return new PetTicket(str, str2, str3, str4);
            }

            JsonDataException missingProperty3 = Util.missingProperty("imagesIds", "imagesIds", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
            throw missingProperty3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PetTicket petTicket) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null ticket is rejected instead of being written as JSON null; the nullSafe wrapper is
        // the way to allow it.
        if (petTicket == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes the reason name even when its value is null, and writes imagesIds as a string,
        // keeping the table's order.
        writer.beginObject();
        writer.name("petId");
        this.stringAdapter.toJson(writer, petTicket.getPetId());
        writer.name("petName");
        this.stringAdapter.toJson(writer, petTicket.getPetName());
        writer.name("reason");
        this.nullableStringAdapter.toJson(writer, petTicket.getReason());
        writer.name("imagesIds");
        this.stringAdapter.toJson(writer, petTicket.getImagesIds());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 31 is the exact result length: 21 for "GeneratedJsonAdapter(", 9 for "PetTicket" and 1
        // for ")".
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PetTicket");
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
