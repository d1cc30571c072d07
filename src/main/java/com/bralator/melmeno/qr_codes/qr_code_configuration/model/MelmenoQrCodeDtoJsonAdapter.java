/*
 * Converts MelmenoQrCodeDto to and from a JSON object holding a nested "qrCode" and a
 * "connectedPet", passing each nested value to the adapter Moshi supplies for its type. fromJson
 * keeps the last value seen for each key and skips unknown keys. Only after the whole object is
 * consumed does it check for a missing "qrCode", then it calls the constructor directly. toJson
 * writes both keys in the options order.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.model;

import com.bralator.melmeno.qr_codes.deeplink_qr_code_details.ScannedPetDto;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Objects;

/**
 * Reads and writes MelmenoQrCodeDto. "qrCode" is required; "connectedPet" may be null or absent.
 */
public final class MelmenoQrCodeDtoJsonAdapter extends JsonAdapter<MelmenoQrCodeDto> {

    private final Options options;
    private final JsonAdapter<ScannedPetDto> nullableScannedPetDtoAdapter;
    private final JsonAdapter<QrCodeDto> qrCodeDtoAdapter;

    @Override
    public MelmenoQrCodeDto fromJson(JsonReader reader) throws IOException {
        // Stays null when the key is absent, so an absent key and an explicit JSON null give the
        // same result.
        ScannedPetDto connectedPet = null;
        QrCodeDto qrCode = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // This result is not null-checked, which is what lets connectedPet be null.
                    connectedPet = nullableScannedPetDtoAdapter.fromJson(reader);
                    break;
                case 1:
                    qrCode = qrCodeDtoAdapter.fromJson(reader);
                    // Catches an explicit JSON null; an absent key is caught after the loop
                    // instead.
                    if (qrCode == null) {
                        throw Util.unexpectedNull("qrCode", "qrCode", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Reached only when "qrCode" never appeared, since a null value has already thrown.
        if (qrCode == null) {
            throw Util.missingProperty("qrCode", "qrCode", reader);
        }
        return new MelmenoQrCodeDto(connectedPet, qrCode);
    }

    @Override
    public void toJson(JsonWriter writer, MelmenoQrCodeDto value) throws IOException {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("connectedPet");
        nullableScannedPetDtoAdapter.toJson(writer, value.getConnectedPet());
        writer.name("qrCode");
        qrCodeDtoAdapter.toJson(writer, value.getQrCode());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MelmenoQrCodeDto)";
    }

    public MelmenoQrCodeDtoJsonAdapter(Moshi moshi) {
        // Position in this list is the case number in fromJson: "connectedPet" is 0 and "qrCode"
        // is 1.
        options = Options.of("connectedPet", "qrCode");
        nullableScannedPetDtoAdapter = moshi.adapter(ScannedPetDto.class, SetsKt.emptySet(), "connectedPet");
        qrCodeDtoAdapter = moshi.adapter(QrCodeDto.class, SetsKt.emptySet(), "qrCode");
    }
}
