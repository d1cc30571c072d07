/*
 * Converts QrCodeContentDto to and from a JSON object with a required string "content" and a
 * nullable "location". fromJson skips unknown keys and records in a bit mask whether "location"
 * appeared at all, because an explicit null and an absent key lead to different constructors. With
 * the key present it calls the two-argument constructor. Without it, it calls a reflective
 * defaults constructor that is cached after its first lookup. toJson writes both keys in the
 * options order.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.model;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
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

public final class QrCodeContentDtoJsonAdapter extends JsonAdapter<QrCodeContentDto> {

    private final Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<LocationDetailsDto> nullableLocationDetailsDtoAdapter;
    private volatile Constructor<QrCodeContentDto> constructorRef;

    @Override
    public QrCodeContentDto fromJson(JsonReader reader) throws IOException {
        String content = null;
        // Placeholder for an absent "location"; the defaults constructor ignores it while bit 1 of
        // the mask stays set.
        LocationDetailsDto location = null;

        reader.beginObject();
        // Starts as -1 with every bit set; only bit 1 is cleared, and only when "location" is
        // read.
        int index = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    content = stringAdapter.fromJson(reader);
                    if (content == null) throw Util.unexpectedNull("content", "content", reader);
                    break;
                case 1:
                    // Not null-checked, so an explicit JSON null is accepted here.
                    location = nullableLocationDetailsDtoAdapter.fromJson(reader);
                    // Cleared even for {"location": null}, which therefore yields a null location,
                    // while an absent key leaves the mask at -1 and falls back to the declared
                    // default.
                    index &= ~0x2;
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Bit 1 still set means "location" was absent and the default constructor must supply it
        if (index == 0xFFFFFFFD) {
            if (content == null) throw Util.missingProperty("content", "content", reader);
            // Both fields were read, so no reflection is needed.
            return new QrCodeContentDto(content, location);
        }

        try {
            Constructor<QrCodeContentDto> ctor = this.constructorRef;
            if (ctor == null) {
                // Kotlin's synthetic defaults constructor takes the two fields, then the mask,
                // then a marker argument that is passed as null.
                ctor = this.constructorRef = QrCodeContentDto.class.getDeclaredConstructor(
                        String.class,
                        LocationDetailsDto.class,
                        int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                );
            }

            // Checked after the lookup but before any instance is built, so a missing "content"
            // never reaches the constructor.
            if (content == null) throw Util.missingProperty("content", "content", reader);
            return ctor.newInstance(content, location, index, null);
        } catch (ReflectiveOperationException e) {
            // newInstance wraps constructor exceptions in InvocationTargetException, which is
            // rethrown as it is; the RuntimeException return type only lets the throw statement
            // compile.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, QrCodeContentDto value) throws IOException {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("content");
        stringAdapter.toJson(writer, value.getContent());
        writer.name("location");
        nullableLocationDetailsDtoAdapter.toJson(writer, value.getLocation());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(QrCodeContentDto)";
    }

    public QrCodeContentDtoJsonAdapter(Moshi moshi) {
        // Position in this list is the case number in fromJson: "content" is 0 and "location" is
        // 1.
        options = Options.of("content", "location");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "content");
        nullableLocationDetailsDtoAdapter = moshi.adapter(LocationDetailsDto.class, SetsKt.emptySet(), "location");
    }

    // Rethrows reflective failures unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
