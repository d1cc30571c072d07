/*
 * Converts ShopProductDto to and from JSON with Moshi. The constructor fixes the five key names as
 * reader options and fetches one adapter per value type. fromJson walks the object once, matching
 * each key to its option index, reading the value into a local with the matching adapter and
 * rejecting nulls for required fields. After the object ends it checks that the four required
 * values were seen before building the DTO. toJson writes the same five keys in a fixed order, and
 * toString names the adapter.
 */
package com.bralator.melmeno.shop.model.products;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import shop.products.ProductType;

import kotlin.jvm.internal.Intrinsics;

public final class ShopProductDtoJsonAdapter extends JsonAdapter<ShopProductDto> {
    /**
     * Used only for subtitle, the one field whose null result is stored rather than rejected.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<ProductType> shopifyProductTypeAdapter;

    public ShopProductDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The argument order defines the indices selectName returns (0 shopifyId, 1 type, 2 title,
        // 3 subtitle, 4 imageUrl), so reordering these names breaks the branch mapping in
        // fromJson.
        JsonReader.Options options = JsonReader.Options.of("shopifyId", "type", "title", "subtitle", "imageUrl");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // One String adapter serves shopifyId, title and imageUrl; their non-null rule is enforced
        // by the checks in fromJson, not by the adapter.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "shopifyId");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.stringAdapter = stringAdapter;
        JsonAdapter<ProductType> typeAdapter = moshi.adapter(ProductType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(typeAdapter, "adapter(...)");
        this.shopifyProductTypeAdapter = typeAdapter;
        JsonAdapter<String> nullableAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "subtitle");
        Intrinsics.checkNotNullExpressionValue(nullableAdapter, "adapter(...)");
        this.nullableStringAdapter = nullableAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ShopProductDto fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A local still null after the loop means the key never appeared, except subtitle, which
        // may also stay null from an explicit value.
        String shopifyId = null;
        ProductType productType = null;
        String title = null;
        String subtitle = null;
        String imageUrl = null;
        while (reader.hasNext()) {
            // Returns the option index for a known key or -1 otherwise; a repeated key simply
            // overwrites the earlier value.
            int n0 = reader.selectName(this.options);
            if (n0 != -1) {
                if (n0 != 0) {
                    if (n0 != 1) {
                        if (n0 != 2) {
                            if (n0 != 3) {
                                // Any index outside 0 to 4 would fall through every branch without
                                // reading the value, but the five options only produce 0 to 4 or
                                // -1.
                                if (n0 == 4) {
                                    imageUrl = this.stringAdapter.fromJson(reader);
                                    // A present key whose value comes back null fails at once with
                                    // unexpectedNull, before the rest of the object is read.
                                    if (imageUrl == null) {
                                        JsonDataException error = Util.unexpectedNull("imageUrl", "imageUrl", reader);
                                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                                        throw error;
                                    }
                                }
                            } else {
                                // No null check here, so a null subtitle is kept and passed on to
                                // the constructor.
                                subtitle = this.nullableStringAdapter.fromJson(reader);
                            }
                        } else {
                            title = this.stringAdapter.fromJson(reader);
                            if (title == null) {
                                JsonDataException error = Util.unexpectedNull("title", "title", reader);
                                Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                                throw error;
                            }
                        }
                    } else {
                        productType = this.shopifyProductTypeAdapter.fromJson(reader);
                        if (productType == null) {
                            JsonDataException error = Util.unexpectedNull("type", "type", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    }
                } else {
                    shopifyId = this.stringAdapter.fromJson(reader);
                    if (shopifyId == null) {
                        JsonDataException error = Util.unexpectedNull("shopifyId", "shopifyId", reader);
                        Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                        throw error;
                    }
                }
            } else {
                // Unknown keys are skipped together with their value so the reader stays aligned
                // on the next name.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in the order shopifyId, type, title, imageUrl, so with several keys absent
        // only the first of these is reported by missingProperty.
        if (shopifyId == null) {
            JsonDataException error = Util.missingProperty("shopifyId", "shopifyId", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        } else if (productType == null) {
            JsonDataException error = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        } else if (title == null) {
            JsonDataException error = Util.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        } else if (imageUrl == null) {
            JsonDataException error = Util.missingProperty("imageUrl", "imageUrl", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        } else {
            // Every argument except subtitle is non-null here, which satisfies the DTO
            // constructor's parameter checks.
            return new ShopProductDto(shopifyId, productType, title, subtitle, imageUrl);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, ShopProductDto shopProductDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null DTO cannot be written by this adapter; callers needing null must use the nullSafe
        // wrapper the message names.
        if (shopProductDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("shopifyId");
        this.stringAdapter.toJson(writer, shopProductDto.getShopifyId());
        writer.name("type");
        this.shopifyProductTypeAdapter.toJson(writer, shopProductDto.getType());
        writer.name("title");
        this.stringAdapter.toJson(writer, shopProductDto.getTitle());
        writer.name("subtitle");
        // subtitle goes through the nullable adapter, so a null value is handed to it instead of
        // failing.
        this.nullableStringAdapter.toJson(writer, shopProductDto.getSubtitle());
        writer.name("imageUrl");
        this.stringAdapter.toJson(writer, shopProductDto.getImageUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity of 36 is the exact output length: 21 characters for
        // "GeneratedJsonAdapter(", 14 for "ShopProductDto" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ShopProductDto");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
