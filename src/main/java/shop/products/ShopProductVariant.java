/*
 * Holds one shop product for display, combining backend fields with prices taken from the shop
 * response. Every field except imageUrl is final, and imageUrl can be replaced through
 * setImageUrl. The constructor rejects null for every argument except subtitle, which may be null
 * and is returned unchanged by getSubtitle. The price is kept both as display text and as a
 * BigDecimal together with its currency code.
 */
package shop.products;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public class ShopProductVariant {

    private final String id;

    /**
     * buildShopVariants passes an empty string here for nameplates or when the merchant id chain
     * is incomplete.
     */
    private final String shopifyVariantId;

    private final String name;

    private final String subtitle;

    /**
     * Already formatted for the locale by formatCurrency; use variantPrice for arithmetic.
     */
    private final String price;

    private String imageUrl;

    private final ProductType type;

    /**
     * Is BigDecimal.ZERO when the mapper found no variant price.
     */
    private final BigDecimal variantPrice;

    private final String currency;


    public ShopProductVariant(
        String id,
        String shopifyVariantId,
        String name,
        String subtitle,
        String price,
        String imageUrl,
        ProductType type,
        BigDecimal variantPrice,
        String currency
    ) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shopifyVariantId, "shopifyVariantId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(variantPrice, "variantPrice");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.id = id;
        this.shopifyVariantId = shopifyVariantId;
        this.name = name;
        this.subtitle = subtitle;
        this.price = price;
        this.imageUrl = imageUrl;
        this.type = type;
        this.variantPrice = variantPrice;
        this.currency = currency;
    }

    /**
     * The only mutable field; a null argument throws NullPointerException.
     */
    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getShopifyVariantId() {
        return this.shopifyVariantId;
    }

    public final ProductType getType() {
        return this.type;
    }

    public final BigDecimal getVariantPrice() {
        return this.variantPrice;
    }

}
