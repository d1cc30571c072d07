/*
 * Converts GenerateDiscountCodeDto to and from JSON objects with the keys "discountType" and
 * "tagNameplate". It hands each value to a child adapter taken from the same Moshi instance.
 * Reading accepts keys in any order and ignores unknown keys. It rejects the object when either
 * key is missing or set to JSON null. Writing always emits both keys and refuses a null object.
 */
package com.bralator.melmeno.special_offer.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import discounts.DiscountType;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance can be reused for any number of reads and writes, since its fields are set once in
 * the constructor and never changed.
 */
public final class GenerateDiscountCodeDtoJsonAdapter extends JsonAdapter<GenerateDiscountCodeDto> {
    private final JsonAdapter<DiscountType> discountTypeAdapter;
    private final Options options;
    private final JsonAdapter<TagNameplateDto> tagNameplateDtoAdapter;

    public GenerateDiscountCodeDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name here is the index that selectName returns in fromJson:
        // "discountType" is 0 and "tagNameplate" is 1. Inserting or reordering names means
        // updating the branches there.
        Options of = Options.of("discountType", "tagNameplate");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // The enum and nameplate are delegated to whatever adapters this Moshi instance supplies
        // for those types. The nameplate is therefore parsed by that adapter and not by code in
        // this class.
        JsonAdapter<DiscountType> adapter = moshi.adapter(DiscountType.class, SetsKt.emptySet(), "discountType");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.discountTypeAdapter = adapter;
        JsonAdapter<TagNameplateDto> adapter2 = moshi.adapter(TagNameplateDto.class, SetsKt.emptySet(), "tagNameplate");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.tagNameplateDtoAdapter = adapter2;
    }

    @Override
    public GenerateDiscountCodeDto fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        DiscountType discountType = null;
        TagNameplateDto tagNameplateDto = null;
        while (true) {
            if (jsonReader.hasNext()) {
                // An index of -1 means the key is not in options. Its name and value are then
                // skipped so that extra server fields do not fail the parse. A repeated known key
                // simply overwrites the earlier value.
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    discountType = this.discountTypeAdapter.fromJson(jsonReader);
                    // An explicit JSON null fails at once with unexpectedNull. An absent key is
                    // not detected here and is caught only after the object closes.
                    if (discountType == null) {
                        JsonDataException unexpectedNull2 = Util.unexpectedNull("discountType", "discountType", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                        throw unexpectedNull2;
                    }
                } else if (index == 1) {
                    tagNameplateDto = this.tagNameplateDtoAdapter.fromJson(jsonReader);
                    if (tagNameplateDto == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("tagNameplate", "tagNameplate", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                        throw unexpectedNull;
                    }
                }
            } else {
                jsonReader.endObject();
                // The two nulls are checked in fixed order. For example, {} with both keys missing
                // reports discountType, and {"discountType": ...} alone reports tagNameplate.
                if (discountType == null) {
                    JsonDataException missingProperty = Util.missingProperty("discountType", "discountType", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                    throw missingProperty;
                } else if (tagNameplateDto != null) {
                    return new GenerateDiscountCodeDto(discountType, tagNameplateDto);
                } else {
                    JsonDataException missingProperty2 = Util.missingProperty("tagNameplate", "tagNameplate", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                    throw missingProperty2;
                }
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, GenerateDiscountCodeDto generateDiscountCodeDto) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writing a null object is rejected with the NullPointerException below. Callers who need
        // null written must wrap the adapter with nullSafe().
        if (generateDiscountCodeDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("discountType");
            this.discountTypeAdapter.toJson(jsonWriter, generateDiscountCodeDto.getDiscountType());
            jsonWriter.name("tagNameplate");
            this.tagNameplateDtoAdapter.toJson(jsonWriter, generateDiscountCodeDto.getTagNameplate());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity 45 is the exact output length: "GeneratedJsonAdapter(" has 21 characters,
        // "GenerateDiscountCodeDto" has 23 and ")" has 1.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("GenerateDiscountCodeDto");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
