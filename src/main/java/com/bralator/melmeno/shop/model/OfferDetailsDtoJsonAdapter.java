/*
 * Converts OfferDetailsDto to and from a JSON object with nine keys. fromJson walks the object
 * once, matches each key to a slot index through options, skips unknown keys, and rejects an
 * explicit JSON null for every property except petName. After the object ends it checks that each
 * required property was seen, reporting the first missing one in declaration order. It then calls
 * the nine-argument constructor directly, since no property has a default and no reflection is
 * needed. toJson writes all nine keys in the same order.
 */
package com.bralator.melmeno.shop.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import shop.products.ProductType;

/**
 * Generated Moshi adapter for {@link OfferDetailsDto}.
 */
public final class OfferDetailsDtoJsonAdapter extends JsonAdapter<OfferDetailsDto> {
    /**
     * Used for the three prices; fromJson keeps its results boxed so that null can mark a property
     * not yet seen.
     */
    private final JsonAdapter<Double> doubleAdapter;
    /**
     * Used for the required strings discountCode, offerTitle, offerDescription and screenName;
     * every read through it is followed by a null check.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Maps productType, which the constructor requires to be non-null.
     */
    private final JsonAdapter<ProductType> shopifyProductTypeAdapter;
    /**
     * Key order here sets the selectName indexes 0 to 8 that the switch in fromJson matches.
     */
    private final JsonReader.Options options;
    /**
     * Only petName goes through this adapter, and its result is stored as read.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public OfferDetailsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("discountCode", "discountPercentage", "priceAfterDiscount", "originalPrice", "offerTitle", "offerDescription", "petName", "screenName", "productType");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
        this.options = readerOptions;
        // Both string fields are requested for String.class; whether a property is required or
        // optional is decided by the null check after reading, not by the adapter.
        JsonAdapter<String> requiredStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "discountCode");
        Intrinsics.checkNotNullExpressionValue(requiredStringAdapter, "adapter(...)");
        this.stringAdapter = requiredStringAdapter;
        // Requested for the primitive double type, matching the primitive parameters of the
        // constructor.
        JsonAdapter<Double> primitiveDoubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "discountPercentage");
        Intrinsics.checkNotNullExpressionValue(primitiveDoubleAdapter, "adapter(...)");
        this.doubleAdapter = primitiveDoubleAdapter;
        JsonAdapter<String> optionalStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "petName");
        Intrinsics.checkNotNullExpressionValue(optionalStringAdapter, "adapter(...)");
        this.nullableStringAdapter = optionalStringAdapter;
        // Moshi's enum adapter maps the JSON string to a constant and throws when the value
        // matches none.
        JsonAdapter<ProductType> productTypeAdapter = moshi.adapter(ProductType.class, SetsKt.emptySet(), "productType");
        Intrinsics.checkNotNullExpressionValue(productTypeAdapter, "adapter(...)");
        this.shopifyProductTypeAdapter = productTypeAdapter;
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(OfferDetailsDto)", "toString(...)");
        return "GeneratedJsonAdapter(OfferDetailsDto)";
    }

    @Override
    public OfferDetailsDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each local starts null, meaning its key has not appeared yet; a repeated key
            // overwrites the earlier value.
            String discountCode = null;
            // Boxed Double rather than double, so that an absent key can be told apart from a real
            // 0.0.
            Double discountPercentage = null;
            Double priceAfterDiscount = null;
            Double originalPrice = null;
            String offerTitle = null;
            String offerDescription = null;
            String petName = null;
            String screenName = null;
            ProductType productType = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // -1 means a key outside the nine; both its name and its value are skipped so
                    // the reader stays in step.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null throws unexpectedNull here at once, which is a different
                        // error from the missingProperty thrown later when the key never appeared.
                        discountCode = this.stringAdapter.fromJson(reader);
                        if (discountCode != null) {
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("discountCode", "discountCode", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    case 1:
                        // The same rule holds for all three prices: an explicit null fails now,
                        // and an absent key fails after endObject.
                        discountPercentage = this.doubleAdapter.fromJson(reader);
                        if (discountPercentage != null) {
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("discountPercentage", "discountPercentage", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    case 2:
                        priceAfterDiscount = this.doubleAdapter.fromJson(reader);
                        if (priceAfterDiscount != null) {
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("priceAfterDiscount", "priceAfterDiscount", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    case 3:
                        originalPrice = this.doubleAdapter.fromJson(reader);
                        if (originalPrice != null) {
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("originalPrice", "originalPrice", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    case 4:
                        offerTitle = this.stringAdapter.fromJson(reader);
                        if (offerTitle == null) {
                            JsonDataException error = Util.unexpectedNull("offerTitle", "offerTitle", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                        break;
                    case 5:
                        offerDescription = this.stringAdapter.fromJson(reader);
                        if (offerDescription != null) {
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("offerDescription", "offerDescription", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                    case 6:
                        // No null check: a JSON null and an absent key both leave petName null,
                        // and the constructor accepts that.
                        petName = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 7:
                        screenName = this.stringAdapter.fromJson(reader);
                        if (screenName == null) {
                            JsonDataException error = Util.unexpectedNull("screenName", "screenName", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                        break;
                    case 8:
                        // Example: "productType": null throws unexpectedNull naming productType,
                        // while leaving the key out throws missingProperty at the end.
                        productType = this.shopifyProductTypeAdapter.fromJson(reader);
                        if (productType == null) {
                            JsonDataException error = Util.unexpectedNull("productType", "productType", reader);
                            Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                            throw error;
                        }
                        break;
                }
            }
            // Consumes the closing brace; the checks below run only after the whole object was
            // read, so a key appearing late can still fill a slot.
            reader.endObject();
            // Checks run in declaration order and stop at the first gap: with both offerTitle and
            // screenName absent, the error names only offerTitle.
            if (discountCode == null) {
                JsonDataException error = Util.missingProperty("discountCode", "discountCode", reader);
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            } else if (discountPercentage == null) {
                JsonDataException error = Util.missingProperty("discountPercentage", "discountPercentage", reader);
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            } else {
                // Each value is unboxed right after its null check, so the unboxing cannot throw
                // NullPointerException.
                double discountPercentageValue = discountPercentage.doubleValue();
                if (priceAfterDiscount == null) {
                    JsonDataException error = Util.missingProperty("priceAfterDiscount", "priceAfterDiscount", reader);
                    Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                    throw error;
                }
                double priceAfterDiscountValue = priceAfterDiscount.doubleValue();
                if (originalPrice == null) {
                    JsonDataException error = Util.missingProperty("originalPrice", "originalPrice", reader);
                    Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                    throw error;
                }
                double originalPriceValue = originalPrice.doubleValue();
                if (offerTitle == null) {
                    JsonDataException error = Util.missingProperty("offerTitle", "offerTitle", reader);
                    Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                    throw error;
                } else if (offerDescription == null) {
                    JsonDataException error = Util.missingProperty("offerDescription", "offerDescription", reader);
                    Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                    throw error;
                } else if (screenName == null) {
                    JsonDataException error = Util.missingProperty("screenName", "screenName", reader);
                    Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                    throw error;
                } else if (productType != null) {
                    // Reached only when all eight required values are set; petName may still be
                    // null.
                    return new OfferDetailsDto(discountCode, discountPercentageValue, priceAfterDiscountValue, originalPriceValue, offerTitle, offerDescription, petName, screenName, productType);
                } else {
                    JsonDataException error = Util.missingProperty("productType", "productType", reader);
                    Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including IOException from the reader, leaves through rethrow
            // unchanged rather than wrapped, so fromJson declares no checked exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, OfferDetailsDto offerDetailsDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (offerDetailsDto != null) {
            writer.beginObject();
            writer.name("discountCode");
            this.stringAdapter.toJson(writer, offerDetailsDto.getDiscountCode());
            writer.name("discountPercentage");
            // The primitive getter is boxed because the adapter works on Double objects.
            this.doubleAdapter.toJson(writer, Double.valueOf(offerDetailsDto.getDiscountPercentage()));
            writer.name("priceAfterDiscount");
            this.doubleAdapter.toJson(writer, Double.valueOf(offerDetailsDto.getPriceAfterDiscount()));
            writer.name("originalPrice");
            this.doubleAdapter.toJson(writer, Double.valueOf(offerDetailsDto.getOriginalPrice()));
            writer.name("offerTitle");
            this.stringAdapter.toJson(writer, offerDetailsDto.getOfferTitle());
            writer.name("offerDescription");
            this.stringAdapter.toJson(writer, offerDetailsDto.getOfferDescription());
            writer.name("petName");
            // A null petName goes to the writer as JSON null, which Moshi's JsonWriter drops
            // together with its name unless serializeNulls is on.
            this.nullableStringAdapter.toJson(writer, offerDetailsDto.getPetName());
            writer.name("screenName");
            this.stringAdapter.toJson(writer, offerDetailsDto.getScreenName());
            writer.name("productType");
            this.shopifyProductTypeAdapter.toJson(writer, offerDetailsDto.getProductType());
            writer.endObject();
            return;
        }
        // A null DTO is refused; wrap this adapter with nullSafe() where null values must be
        // written.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
