/*
 * Converts AttachQrCodeDto to and from a JSON object with a required string "code" and an optional
 * boolean "force", using Moshi. fromJson matches keys against the options table and records in a
 * bit mask whether "force" was seen. It then calls either the two-argument constructor or a
 * reflective defaults constructor, which is looked up once and cached. Unknown keys are skipped,
 * and a null value for either key or a missing "code" ends the read with an exception. toJson
 * writes both keys in the options order.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class AttachQrCodeDtoJsonAdapter extends JsonAdapter<AttachQrCodeDto> {

    private final Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Filled on the first read that lacks "force" and reused afterwards, so later reads skip the
     * reflective lookup.
     */
    private volatile Constructor<AttachQrCodeDto> constructorRef;

    @Override
    public AttachQrCodeDto fromJson(JsonReader reader) throws IOException {
        String code = null;
        // Placeholder for an absent "force"; the defaults constructor ignores it while bit 1 of
        // the mask stays set.
        boolean force = false;

        reader.beginObject();
        // Starts with all 32 bits set, and only bit 1 is ever cleared, so the final value tells
        // whether "force" was supplied.
        int index = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    code = stringAdapter.fromJson(reader);
                    if (code == null) throw Util.unexpectedNull("code", "code", reader);
                    break;
                case 1:
                    Boolean b = booleanAdapter.fromJson(reader);
                    if (b == null) throw Util.unexpectedNull("force", "force", reader);
                    force = b;
                    // -1 & ~0x2 gives 0xFFFFFFFD (-3); a repeated "force" key clears the same bit
                    // again and the last value wins.
                    index = index & ~0x2;
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Bit 1 still set means "force" was absent and the default constructor must supply it
        if (index == 0xFFFFFFFD) {
            if (code == null) throw Util.missingProperty("code", "code", reader);
            // Every defaultable field was present, so no reflection is needed.
            return new AttachQrCodeDto(code, force);
        }

        try {
            Constructor<AttachQrCodeDto> ctor = this.constructorRef;
            if (ctor == null) {
                // Kotlin's synthetic defaults constructor takes the fields, then the mask, then a
                // marker argument that is passed as null.
                ctor = this.constructorRef = AttachQrCodeDto.class.getDeclaredConstructor(String.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
            }
            // Checked after the lookup, but still before any instance is built.
            if (code == null) throw Util.missingProperty("code", "code", reader);
            return ctor.newInstance(code, force, index, null);
        } catch (ReflectiveOperationException e) {
            // newInstance wraps constructor exceptions in InvocationTargetException, which is
            // rethrown as it is; the RuntimeException return type only lets the throw statement
            // compile.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AttachQrCodeDto value) throws IOException {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("code");
        stringAdapter.toJson(writer, value.getCode());
        writer.name("force");
        booleanAdapter.toJson(writer, value.getForce());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AttachQrCodeDto)";
    }

    public AttachQrCodeDtoJsonAdapter(Moshi moshi) {
        // Position in this list is the case number in fromJson: "code" is 0 and "force" is 1.
        options = Options.of("code", "force");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
        booleanAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "force");
    }

    // Rethrows reflective failures unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
