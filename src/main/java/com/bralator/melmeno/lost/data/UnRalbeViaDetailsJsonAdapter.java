/*
 * A Moshi adapter that converts UnRalbeViaDetails to and from a JSON object with keys petData,
 * tagId and qrCode. fromJson rejects a JSON null for petData as it is read, and rejects a missing
 * petData after the object ends, on both construction paths. tagId and qrCode each clear one bit
 * of a mask. If both appear, the plain constructor is called; otherwise a cached synthetic
 * constructor receives the mask and applies their defaults. toJson writes the three keys in the
 * same order.
 */
package com.bralator.melmeno.lost.data;

import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * Reads and writes UnRalbeViaDetails; petData is required, while tagId and qrCode may be null or
 * absent.
 */
public final class UnRalbeViaDetailsJsonAdapter extends JsonAdapter<UnRalbeViaDetails> {
    /**
     * Indices 0, 1 and 2 map to petData, tagId and qrCode, in the order fromJson tests them.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<UnRalbeViaFoundDto> unRalbeViaFoundDtoAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * The constructor is cached after the first reflective lookup. A concurrent first use only
     * repeats that lookup.
     */
    private volatile Constructor<UnRalbeViaDetails> constructorRef;

    public UnRalbeViaDetailsJsonAdapter(Moshi moshi) {
        JsonReader.Options names = JsonReader.Options.of("petData", "tagId", "qrCode");
        this.options = names;
        JsonAdapter<UnRalbeViaFoundDto> petDataAdapter = moshi.adapter(UnRalbeViaFoundDto.class, SetsKt.emptySet(), "petData");
        this.unRalbeViaFoundDtoAdapter = petDataAdapter;
        // One String adapter serves both tagId and qrCode. It is looked up under the tagId name
        // but used for both keys.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "tagId");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public UnRalbeViaDetails fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            // Every bit starts set, meaning use the default. Bit 1 is tagId and bit 2 is qrCode;
            // petData has no bit because it must always be supplied.
            int i = -1;
            UnRalbeViaFoundDto unRalbeViaFoundDto = null;
            String tagId = null;
            String qrCode = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        UnRalbeViaFoundDto parsed = this.unRalbeViaFoundDtoAdapter.fromJson(reader);
                        // An explicit JSON null for petData fails here, naming the key. A missing
                        // key is caught only after the whole object is read.
                        if (parsed == null) {
                            JsonDataException exception = Util.unexpectedNull("petData", "petData", reader);
                            throw exception;
                        }
                        unRalbeViaFoundDto = parsed;
                    } else if (index == 1) {
                        // A JSON null is accepted and stored as null for tagId, and likewise for
                        // qrCode below.
                        tagId = this.nullableStringAdapter.fromJson(reader);
                        // clear the bit of a parameter that was read, so its default is not used
                        i &= -3;
                    } else if (index == 2) {
                        qrCode = this.nullableStringAdapter.fromJson(reader);
                        // Clears bit 2, for qrCode. With tagId also read, i becomes -1 & -3 & -5 =
                        // -7.
                        i &= -5;
                    } else {
                        continue;
                    }
                } else {
                    // Unknown keys and their values are skipped, so extra fields are tolerated.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Both optional keys were present, so the plain constructor runs, but only after
            // confirming that petData was present too.
            if (i == -7) {
                if (unRalbeViaFoundDto == null) {
                    JsonDataException exception = Util.missingProperty("petData", "petData", reader);
                    throw exception;
                }
                return new UnRalbeViaDetails(unRalbeViaFoundDto, tagId, qrCode);
            }
            // This path runs when at least one optional key is absent. For example, with no
            // qrCode, i is -3 and bit 2 tells the constructor to use qrCode's default.
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class detailsClass = UnRalbeViaDetails.class;
                constructor = detailsClass.getDeclaredConstructor(UnRalbeViaFoundDto.class, String.class,
                                        String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            Object[] args = new Object[5];
            // The presence check is repeated here because this path skips the one inside the fast
            // branch.
            if (unRalbeViaFoundDto == null) {
                JsonDataException exception = Util.missingProperty("petData", "petData", reader);
                throw exception;
            }
            args[0] = unRalbeViaFoundDto;
            args[1] = tagId;
            args[2] = qrCode;
            // The mask goes into the slot after the three fields, followed by null for the marker
            // parameter.
            args[3] = Integer.valueOf(i);
            args[4] = null;
            Object instance = constructor.newInstance(args);
            return (UnRalbeViaDetails) instance;
        } catch (Throwable throwable) {
            // Reflection and parsing exceptions leave unchanged, without being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UnRalbeViaDetails value_) throws IOException {
        // Null values are not written; wrapping the adapter with nullSafe() handles them.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("petData");
        // The petData adapter has no null check on this side, so whatever getPetData returns is
        // passed to it as is.
        this.unRalbeViaFoundDtoAdapter.toJson(writer, value_.getPetData());
        writer.name("tagId");
        this.nullableStringAdapter.toJson(writer, value_.getTagId());
        writer.name("qrCode");
        this.nullableStringAdapter.toJson(writer, value_.getQrCode());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 38 is the exact length: 21 for GeneratedJsonAdapter( plus 16 for UnRalbeViaDetails plus
        // 1.
        String description = new StringBuilder(38).append('G').append("eneratedJsonAdapter").append('(').append("UnRalbeViaDetails").append(')').toString();
        return description;
    }

    // Lets checked exceptions pass on without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
