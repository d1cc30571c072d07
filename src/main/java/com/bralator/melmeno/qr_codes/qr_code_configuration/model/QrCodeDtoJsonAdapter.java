/*
 * Converts QrCodeDto to and from a flat JSON object with seven keys. "id", "selected",
 * "qrCodeImageUrl" and "type" must be present and non-null, while "firstLine", "secondLine" and
 * "nameplateImageUrl" may be null or absent. fromJson reads keys in any order, skips unknown ones
 * and throws as soon as a required key holds null. After the object ends, it reports the first
 * missing required key and otherwise calls the seven-argument constructor directly, with no
 * defaults mask. toJson writes every key in the options order.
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

import qrcode.config.QrCodeType;

public final class QrCodeDtoJsonAdapter extends JsonAdapter<QrCodeDto> {

    private final Options options;
    /**
     * Both string adapters come from String.class; they differ only in which fields this class
     * null-checks after using them.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<QrCodeType> qrCodeTypeAdapter;

    @Override
    public QrCodeDto fromJson(JsonReader reader) throws IOException {
        String id = null;
        String firstLine = null;
        String secondLine = null;
        boolean selected = false;
        // A primitive boolean cannot show absence, so this flag records whether "selected" was
        // read.
        boolean selectedSet = false;
        String nameplateImageUrl = null;
        String qrCodeImageUrl = null;
        QrCodeType type = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    id = stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    // No null check here or for the other nullable strings: an explicit null and
                    // an absent key both leave the field null.
                    firstLine = nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    secondLine = nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    Boolean sel = booleanAdapter.fromJson(reader);
                    if (sel == null) {
                        throw Util.unexpectedNull("selected", "selected", reader);
                    }
                    selected = sel;
                    // Set only after the null check, so a JSON null for "selected" throws instead
                    // of counting as present.
                    selectedSet = true;
                    break;
                case 4:
                    nameplateImageUrl = nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    // Uses the checked string adapter, unlike nameplateImageUrl, because this URL
                    // is required.
                    qrCodeImageUrl = stringAdapter.fromJson(reader);
                    if (qrCodeImageUrl == null) {
                        throw Util.unexpectedNull("qrCodeImageUrl", "qrCodeImageUrl", reader);
                    }
                    break;
                case 6:
                    // The result is null-checked like the required strings, so a null "type" fails
                    // at once.
                    type = qrCodeTypeAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // The checks run in this order, so an object lacking both "id" and "type" reports only
        // "id".
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (!selectedSet) {
            throw Util.missingProperty("selected", "selected", reader);
        }
        if (qrCodeImageUrl == null) {
            throw Util.missingProperty("qrCodeImageUrl", "qrCodeImageUrl", reader);
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }

        return new QrCodeDto(
                id,
                firstLine,
                secondLine,
                selected,
                nameplateImageUrl,
                qrCodeImageUrl,
                type
        );
    }

    @Override
    public void toJson(JsonWriter writer, QrCodeDto qrCodeDto) throws IOException {

        // Null values are not written by this adapter; a caller wanting JSON null must use
        // nullSafe().
        if (qrCodeDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, qrCodeDto.getId());

        writer.name("firstLine");
        nullableStringAdapter.toJson(writer, qrCodeDto.getFirstLine());

        writer.name("secondLine");
        nullableStringAdapter.toJson(writer, qrCodeDto.getSecondLine());

        writer.name("selected");
        booleanAdapter.toJson(writer, qrCodeDto.getSelected());

        writer.name("nameplateImageUrl");
        nullableStringAdapter.toJson(writer, qrCodeDto.getNameplateImageUrl());

        writer.name("qrCodeImageUrl");
        stringAdapter.toJson(writer, qrCodeDto.getQrCodeImageUrl());

        writer.name("type");
        qrCodeTypeAdapter.toJson(writer, qrCodeDto.getType());

        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(QrCodeDto)";
    }

    public QrCodeDtoJsonAdapter(Moshi moshi) {
        // Position in this list is the case number in fromJson, so reordering entries means
        // renumbering the cases.
        options = Options.of(
                "id",
                "firstLine",
                "secondLine",
                "selected",
                "nameplateImageUrl",
                "qrCodeImageUrl",
                "type"
        );

        // The "id" name only labels this lookup; the same adapter also reads and writes
        // qrCodeImageUrl.
        stringAdapter = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "id"
        );
        // Labelled "firstLine" but also used for secondLine and nameplateImageUrl.
        nullableStringAdapter = moshi.adapter(
                String.class,
                SetsKt.emptySet(),
                "firstLine"
        );
        booleanAdapter = moshi.adapter(
                boolean.class,
                SetsKt.emptySet(),
                "selected"
        );
        qrCodeTypeAdapter = moshi.adapter(
                QrCodeType.class,
                SetsKt.emptySet(),
                "type"
        );
    }
}
