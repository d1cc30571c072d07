/*
 * Converts ScannedPetDto to and from a JSON object with keys id, name, imageUrl, myPet and
 * lostPostId. The constructor prebuilds the key table and two adapters: one for strings, shared by
 * all four string keys, and one for the primitive boolean. fromJson collects values into locals
 * and builds the DTO once the object ends, and it requires only myPet. toJson writes all five keys
 * in a fixed order.
 */
package com.bralator.melmeno.qr_codes.deeplink_qr_code_details;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.Objects;

public final class ScannedPetDtoJsonAdapter extends JsonAdapter<ScannedPetDto> {

    private final Options options;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    public ScannedPetDtoJsonAdapter(
            Moshi moshi) {
        // Index order matters here. selectName returns 0 for id through 4 for lostPostId, and the
        // branches in fromJson rely on these positions.
        Options of2 = Options.of("id", "name", "imageUrl", "myPet", "lostPostId");
        this.options = of2;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
        this.nullableStringAdapter = adapter;

        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "myPet");
        this.booleanAdapter = adapter2;
    }

    @Override
    public ScannedPetDto fromJson(
            JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        Boolean bool = null;
        String str4 = null;
        // Locals map by index: 0 to str4 (id), 1 to str (name), 2 to str2 (imageUrl), 3 to bool
        // (myPet) and 4 to str3 (lostPostId). A repeated key overwrites its earlier value.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                // Unknown key: skip both its name and its value.
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName != 3) {
                            if (selectName == 4) {
                                str3 = this.nullableStringAdapter.fromJson(jsonReader);
                            }
                        } else {
                            bool = this.booleanAdapter.fromJson(jsonReader);
                            // An absent myPet is only caught by the check after the loop, but an
                            // explicit null is rejected here at once.
                            if (bool == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("myPet", "myPet", jsonReader);
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        str2 = this.nullableStringAdapter.fromJson(jsonReader);
                    }
                } else {
                    str = this.nullableStringAdapter.fromJson(jsonReader);
                }
            } else {
                str4 = this.nullableStringAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // Example: {"id":"a","myPet":true,"x":1} gives id "a" and myPet true, with null for name,
        // imageUrl and lostPostId, and x is skipped. {"id":"a"} reaches the missing-property error
        // because bool stays null.
        if (bool != null) {
            // Arguments follow the constructor order id, name, imageUrl, myPet, lostPostId, which
            // differs from the numbering of the locals.
            return new ScannedPetDto(str4, str, str2, bool.booleanValue(), str3);
        }
        JsonDataException missingProperty = Util.missingProperty("myPet", "myPet", jsonReader);
        throw missingProperty;
    }

    @Override
    public void toJson(
            JsonWriter jsonWriter,
            ScannedPetDto jsonDataDTO) throws IOException {
        Objects.requireNonNull(jsonDataDTO, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.nullableStringAdapter.toJson(jsonWriter, jsonDataDTO.getId());
        jsonWriter.name("name");
        this.nullableStringAdapter.toJson(jsonWriter, jsonDataDTO.getName());
        jsonWriter.name("imageUrl");
        this.nullableStringAdapter.toJson(jsonWriter, jsonDataDTO.getImageUrl());
        jsonWriter.name("myPet");
        // myPet comes from a primitive getter, so it is boxed for the Boolean adapter. The string
        // fields are passed as they are, including null.
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(jsonDataDTO.getMyPet()));
        jsonWriter.name("lostPostId");
        this.nullableStringAdapter.toJson(jsonWriter, jsonDataDTO.getLostPostId());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ScannedPetDto");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }
}
