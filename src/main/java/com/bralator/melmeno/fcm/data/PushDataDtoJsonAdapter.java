/*
 * Moshi adapter that converts PushDataDto to and from a JSON object with the keys melmeno,
 * unlostPet and pushType. The constructor builds the name table and one delegate adapter per field
 * from the supplied Moshi. fromJson walks the object's names and stores each decoded value in a
 * local. After endObject it checks that pushType was found and then builds the DTO. toJson emits
 * the three keys through the same delegates.
 */
package com.bralator.melmeno.fcm.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only pushType is required. A missing melmeno or unlostPet reaches PushDataDto as null.
 */
public final class PushDataDtoJsonAdapter
        extends JsonAdapter<PushDataDto> {

    private final JsonReader.Options options;

    /**
     * The nullable prefix marks that fromJson keeps this adapter's result even when it is null.
     */
    private final JsonAdapter<PushMelmenoDto> nullablePushMelmenoDtoAdapter;

    private final JsonAdapter<PushUnlostPetDto> nullablePushUnlostPetDtoAdapter;

    /**
     * This is the only delegate whose result fromJson checks for null.
     */
    private final JsonAdapter<PushType> pushTypeAdapter;

    public PushDataDtoJsonAdapter(Moshi moshi) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options optionsOf =
                JsonReader.Options.of(
                        new String[]{"melmeno", "unlostPet", "pushType"});

        Intrinsics.checkNotNullExpressionValue(optionsOf, "of(...)");

        this.options = optionsOf;

        JsonAdapter<PushMelmenoDto> nullablePushMelmenoDtoAdapter2 =
                moshi.adapter(
                        PushMelmenoDto.class,
                        kotlin.collections.SetsKt.emptySet(),
                        "melmeno");

        Intrinsics.checkNotNullExpressionValue(nullablePushMelmenoDtoAdapter2, "adapter(...)");

        this.nullablePushMelmenoDtoAdapter = nullablePushMelmenoDtoAdapter2;

        JsonAdapter<PushUnlostPetDto> nullablePushUnlostPetDtoAdapter2 =
                moshi.adapter(
                        PushUnlostPetDto.class,
                        SetsKt.emptySet(),
                        "unlostPet");

        Intrinsics.checkNotNullExpressionValue(nullablePushUnlostPetDtoAdapter2, "adapter(...)");

        this.nullablePushUnlostPetDtoAdapter = nullablePushUnlostPetDtoAdapter2;

        JsonAdapter<PushType> pushTypeAdapter2 =
                moshi.adapter(
                        PushType.class,
                        SetsKt.emptySet(),
                        "pushType");

        Intrinsics.checkNotNullExpressionValue(pushTypeAdapter2, "adapter(...)");

        this.pushTypeAdapter = pushTypeAdapter2;
    }

    @Override
    public PushDataDto fromJson(JsonReader reader) {
        try {

            Intrinsics.checkNotNullParameter(reader, "reader");

            // beginObject fails if the next token is not an object, so a bare null or an array is
            // rejected.
            reader.beginObject();

            PushMelmenoDto melmeno = null;
            PushUnlostPetDto unlostPet = null;
            // If this is still null after the loop, no pushType key was read, because an explicit
            // null already throws inside the loop.
            PushType pushType = null;

            while (reader.hasNext()) {

                // Yields -1 for names outside options, otherwise 0, 1 or 2.
                int selected =
                        reader.selectName(this.options);

                // Case numbers follow the name order given to Options.of: melmeno is 0, unlostPet
                // is 1 and pushType is 2. Reordering that array breaks this mapping.
                switch (selected) {

                    // Unknown keys are skipped together with their values, so an extra field such
                    // as {"badge":3} does not fail decoding.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;

                    // There is no null check here, because melmeno and unlostPet may be null,
                    // unlike pushType.
                    case 0:
                        // A key given twice keeps its last value.
                        melmeno = this.nullablePushMelmenoDtoAdapter.fromJson(reader);
                        break;

                    case 1:
                        unlostPet = this.nullablePushUnlostPetDtoAdapter.fromJson(reader);
                        break;

                    case 2:

                        pushType = this.pushTypeAdapter.fromJson(reader);

                        // An explicit {"pushType":null} fails here with unexpectedNull, while a
                        // missing key fails later with missingProperty.
                        if (pushType == null) {

                            JsonDataException unexpectedNull =
                                    Util.unexpectedNull(
                                            "pushType",
                                            "pushType",
                                            reader);

                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");

                            throw unexpectedNull;
                        }

                        break;
                }
            }

            // endObject consumes the closing brace, so the reader is positioned after this object
            // for its caller.
            reader.endObject();

            // Example: {"melmeno":{…}} with no pushType reaches this branch and throws
            // missingProperty.
            if (pushType == null) {

                JsonDataException missingProperty =
                        Util.missingProperty(
                                "pushType",
                                "pushType",
                                reader);

                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");

                throw missingProperty;
            }

            return new PushDataDto(
                    melmeno,
                    unlostPet,
                    pushType);
        } catch (Throwable error) {
            // Rethrows everything caught, including IOException and JsonDataException, without
            // wrapping, because this fromJson declares no checked exceptions.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PushDataDto value_) throws IOException {

        Intrinsics.checkNotNullParameter(writer, "writer");

        // Null values are rejected. Wrapping this adapter with nullSafe is the way to write JSON
        // null.
        if (value_ == null) {
            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        // Always writes all three names in a fixed order. What appears for a null melmeno or
        // unlostPet is left to that field's adapter.
        writer.beginObject();

        writer.name("melmeno");
        this.nullablePushMelmenoDtoAdapter.toJson(writer, value_.getMelmeno());

        writer.name("unlostPet");
        this.nullablePushUnlostPetDtoAdapter.toJson(writer, value_.getUnlostPet());

        writer.name("pushType");
        this.pushTypeAdapter.toJson(writer, value_.getPushType());

        writer.endObject();
    }

    public String toString() {

        // 33 equals the built length: 21 characters of prefix, 11 of PushDataDto and 1 for the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PushDataDto");
        sb.append(')');

        String result = sb.toString();

        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");

        return result;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
