package com.bralator.melmeno.shop.model.products;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import shop.products.ProductType;

import kotlin.jvm.internal.Intrinsics;

/**
 * subtitle is the only constructor argument not passed to Intrinsics.g. The adapter accepts it as absent
 * or JSON null, while fromJson requires the other four fields before constructing.
 */
@Keep
@JsonClass(generateAdapter = true)
public final class ShopProductDto {
    private final String shopifyId;
    private final ProductType type;
    private final String title;
    private final String subtitle;
    private final String imageUrl;

    public ShopProductDto(String shopifyId, ProductType type, String title, String subtitle, String imageUrl) {
        Intrinsics.checkNotNullParameter(shopifyId, "shopifyId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.shopifyId = shopifyId;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getShopifyId() {
        return this.shopifyId;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ProductType getType() {
        return this.type;
    }
}
