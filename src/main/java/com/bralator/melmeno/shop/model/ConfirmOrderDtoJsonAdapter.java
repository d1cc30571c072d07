/*
 * Reads and writes a confirm-order JSON object with the keys shopifyOrderId, discountCode and
 * items. One string adapter serves the two order strings and a list adapter handles items.
 * fromJson takes the fields in any order, skips unknown keys, requires items, and records in a bit
 * mask which of the two strings were seen. When both were seen it calls the three-argument
 * constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection,
 * looked up once and cached in constructorRef, so the absent strings take the defaults declared on
 * ConfirmOrderDto; toJson writes the same three keys back.
 */
package com.bralator.melmeno.shop.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import shop.products.ProductType;

/**
 * Generated Moshi adapter for {@link ConfirmOrderDto}.
 */
public final class ConfirmOrderDtoJsonAdapter extends JsonAdapter<ConfirmOrderDto> {
    /**
     * Serves both shopifyOrderId and discountCode; its results are stored without a null check, so
     * a JSON null for either simply becomes null.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<ProductType>> listOfShopifyProductTypeAdapter;
    private final JsonReader.Options options;
    /**
     * Filled lazily by the first fromJson call that needs defaults; volatile so another thread
     * sees a fully set reference, and a race only means the lookup runs twice.
     */
    private volatile Constructor<ConfirmOrderDto> constructorRef;

    public ConfirmOrderDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The name order fixes the indexes selectName returns: 0 for shopifyOrderId, 1 for
        // discountCode, 2 for items.
        JsonReader.Options readerOptions = JsonReader.Options.of("shopifyOrderId", "discountCode", "items");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(...)");
        this.options = readerOptions;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "shopifyOrderId");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "adapter(...)");
        this.nullableStringAdapter = stringAdapter;
        // Built from the parameterized type List<ProductType>, so each element goes through the
        // ProductType adapter Moshi supplies.
        JsonAdapter<List<ProductType>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, ProductType.class), SetsKt.emptySet(), "items");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "adapter(...)");
        this.listOfShopifyProductTypeAdapter = listAdapter;
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ConfirmOrderDto)", "toString(...)");
        return "GeneratedJsonAdapter(ConfirmOrderDto)";
    }

    @Override
    public ConfirmOrderDto fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // one bit per defaulted parameter; a bit is cleared once its property was read
            int mask = -1;
            reader.beginObject();
            String shopifyOrderId = null;
            String discountCode = null;
            List<ProductType> items = null;
            while (reader.hasNext()) {
                // Unknown keys give -1; a key that appears twice overwrites the earlier value.
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // Unlike the two strings, a JSON null for items is rejected at once
                            // with an unexpected-null error.
                            List<ProductType> readItems = this.listOfShopifyProductTypeAdapter.fromJson(reader);
                            if (readItems != null) {
                                items = readItems;
                            } else {
                                JsonDataException error = Util.unexpectedNull("items", "items", reader);
                                Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(...)");
                                throw error;
                            }
                        } else {
                            // Not reached with three option names, since selectName returns only
                            // -1, 0, 1 or 2.
                            continue;
                        }
                    } else {
                        discountCode = this.nullableStringAdapter.fromJson(reader);
                        // Clears bit 1; after both strings were read the mask is -1 & -2 & -3 =
                        // -4.
                        mask &= -3;
                    }
                } else {
                    shopifyOrderId = this.nullableStringAdapter.fromJson(reader);
                    mask &= -2;
                }
            }
            reader.endObject();
            // all defaulted properties were present, so the plain constructor can be used
            if (mask == -4) {
                if (items != null) {
                    return new ConfirmOrderDto(shopifyOrderId, discountCode, items);
                }
                // Reaching here means the items key never appeared, so the error reports a missing
                // property rather than an explicit null.
                JsonDataException error = Util.missingProperty("items", "items", reader);
                Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
                throw error;
            }
            Constructor<ConfirmOrderDto> constructor = this.constructorRef;
            if (constructor == null) {
                // The defaults constructor takes the three properties plus an int mask and a
                // marker parameter; getDeclaredConstructor throws NoSuchMethodException if
                // ConfirmOrderDto has no such signature.
                constructor = ConfirmOrderDto.class.getDeclaredConstructor(String.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            Object[] args = new Object[5];
            args[0] = shopifyOrderId;
            args[1] = discountCode;
            if (items != null) {
                args[2] = items;
                // Set bits tell the constructor which arguments to ignore and replace by their
                // declared defaults.
                args[3] = Integer.valueOf(mask);
                // The marker argument only distinguishes the signature and is passed as null.
                args[4] = null;
                ConfirmOrderDto result = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(result, "newInstance(...)");
                return result;
            }
            JsonDataException error = Util.missingProperty("items", "items", reader);
            Intrinsics.checkNotNullExpressionValue(error, "missingProperty(...)");
            throw error;
        } catch (Throwable thrown) {
            // Reflection exceptions such as NoSuchMethodException or InvocationTargetException,
            // and IOException from the reader, leave through rethrow unchanged, so fromJson needs
            // no throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ConfirmOrderDto confirmOrderDto) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (confirmOrderDto != null) {
            writer.beginObject();
            writer.name("shopifyOrderId");
            // Whether a null string appears as JSON null or is omitted depends on the writer's
            // serializeNulls setting.
            this.nullableStringAdapter.toJson(writer, confirmOrderDto.getShopifyOrderId());
            writer.name("discountCode");
            this.nullableStringAdapter.toJson(writer, confirmOrderDto.getDiscountCode());
            writer.name("items");
            this.listOfShopifyProductTypeAdapter.toJson(writer, confirmOrderDto.getItems());
            writer.endObject();
            return;
        }
        // A null DTO is refused; callers who must write null have to wrap this adapter with
        // nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
