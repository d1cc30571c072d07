package com.bralator.melmeno.shop.model.products;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import shop.products.ProductType;

import sy.l_2;

/**
 * subtitle is the only constructor argument not passed to l_2.g. The adapter accepts it as absent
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
        l_2.g(shopifyId, "shopifyId");
        l_2.g(type, "type");
        l_2.g(title, "title");
        l_2.g(imageUrl, "imageUrl");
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
