/*
 * Builds display-ready nameplates by joining a GraphQL shop response with the backend's engraving
 * list. The mapper walks the response's nested nullable fields and picks one product node by its
 * decoded id. It then produces one Nameplate per backend entry, looking up that entry's variant
 * inside the chosen product for a label and a formatted price. A null at any level of the
 * response, or no matching product, yields an empty list.
 */
package app.nameplate3;

import com.bralator.melmeno.config.dto.EngravingDetailsDto;

import app.net.GraphQlTypes;
import app.net.Result;
import app.shop2.ShopUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import shop.products.ShopProductMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class NameplateMapper {
    public static final List<Nameplate> toNameplates(
            Result<GraphQlTypes.ShopData> response,
            List<EngravingDetailsDto> backendNameplates
    ) {
        // Starts empty and is returned unchanged whenever any response level is null or no product
        // node matches.
        final List<Nameplate> nameplates = new ArrayList<>();
        GraphQlTypes.ShopData shopData = response.getValue();
        if (shopData != null) {
            GraphQlTypes.ShopProducts products = shopData.getProducts();
            if (products != null) {
                GraphQlTypes.ProductList productList = products.getProductList();
                if (productList != null) {
                    List<GraphQlTypes.ProductNode> productNodes = productList.getEdges();
                    if (productNodes != null) {
                        // Stays null when no node matches, which skips building nameplates
                        // entirely.
                        GraphQlTypes.ProductNode proPlate = null;

                        // Last product whose decoded id matches the nameplate product
                        for (GraphQlTypes.ProductNode product : CollectionsKt.asReversed(productNodes)) {
                            // The id compared is the node's variants id, decoded before the
                            // comparison.
                            String productId = product.getVariants().getId().toString();
                            String decodeProductId = ShopUtilsKt.decodeProductId(productId);
                            if (Intrinsics.areEqual(decodeProductId, "7864760715")) {
                                proPlate = product;
                                break;
                            }
                        }
                        if (proPlate != null) {
                            // Exactly one nameplate per backend entry, kept in backend order, so
                            // two entries with the same shop id give two nameplates.
                            for (EngravingDetailsDto backendNameplate : backendNameplates) {
                                // Variant ids are compared as strings, so a shop id of 123 must
                                // equal a variant id of exactly "123".
                                String idString = String.valueOf(backendNameplate.getShopifyId());
                                nameplates.add(
                                        new Nameplate(
                                                null,
                                                findLabel(proPlate, idString),
                                                backendNameplate.getShopifyId(),
                                                backendNameplate.getName(),
                                                backendNameplate.getImageUrl(),
                                                false,
                                                findPrice(
                                                        proPlate,
                                                        idString,
                                                        shopData.getProducts().getMeta().getCurrencyCode().name()
                                                ),
                                                "",
                                                ""
                                        )
                                );
                            }
                        }
                    }
                }
            }
        }
        return nameplates;
    }

    /**
     * Returns the storefront id of the last variant whose id matches, or "" when none matches.
     */
    private static final String findLabel(final GraphQlTypes.ProductNode proPlate, final String id) {
        // The loop never breaks, so a later matching variant overwrites the label of an earlier
        // one.
        String str = "";

        for (final GraphQlTypes.VariantEdge variantEdge : proPlate.getVariants().getEdges().getItems()) {
            final GraphQlTypes.VariantNode node = variantEdge.getNode();
            if (Intrinsics.areEqual(node.getId(), id)) {
                // The label is the matching node's merchant value converted with toString.
                str = node.getMerchant().toString();
            }
        }
        return str;
    }

    private static final String findPrice(
            final GraphQlTypes.ProductNode proPlate,
            final String id,
            final String currencyCode
    ) {
        // A shop id with no matching variant is priced at zero, so a missing variant with code
        // "USD" still formats as formatCurrency(0, "USD") rather than failing; as in findLabel,
        // the last match wins.
        BigDecimal price = new BigDecimal(0);
        for (final GraphQlTypes.VariantEdge variantEdge : proPlate.getVariants().getEdges().getItems()) {
            final GraphQlTypes.VariantNode node = variantEdge.getNode();
            if (Intrinsics.areEqual(node.getId(), id)) {
                price = node.getPrice();
            }
        }
        return ShopProductMapper.formatCurrency(price, currencyCode);
    }
}
