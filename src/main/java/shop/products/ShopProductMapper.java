/*
 * Joins products defined by the backend with product data from a GraphQL shop response to build
 * ShopProductVariant objects. buildShopVariants walks backendProducts in order and finds the
 * matching response node for each one. It combines the backend title, subtitle, image and type
 * with that node's first variant price, merchant id and the shop currency. Backend products with
 * no matching node are dropped, and a response lacking its value, product list or nodes yields an
 * empty list. Each price appears twice: as a string formatted for the current locale through
 * formatCurrency, and as a raw BigDecimal.
 */
package shop.products;

import com.shopify.graphql.support.ID;

import com.bralator.melmeno.shop.model.products.ShopProductDto;

import app.net.GraphQlTypes;
import app.net.Result;

import app.shop2.ShopUtilsKt;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShopProductMapper {

    /**
     * Uses the default locale's currency layout with the given ISO 4217 code; for example, 12.5
     * with "EUR" under a US locale gives €12.50. An unknown code makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    public static final String formatCurrency(BigDecimal number, String currencyCode) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        String formatted = format.format(number);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }


    /**
     * Takes the price of the first variant edge. first throws NoSuchElementException on an empty
     * edge list, and checkNotNull throws if that price is null, so this path has no zero fallback.
     */
    private static String extractVariantPrice(GraphQlTypes.ProductNode p, String currency) {
        List<GraphQlTypes.VariantEdge> edges = p.getVariants().getVariantConnection().getEdges();
        Intrinsics.checkNotNullExpressionValue(edges, "getEdges(...)");
        BigDecimal price = CollectionsKt.first(edges).getNode().getPrice();
        Intrinsics.checkNotNull(price);
        return formatCurrency(price, currency);
    }


    public static final List<ShopProductVariant> buildShopVariants(
        Result<GraphQlTypes.ShopData> response,
        List<ShopProductDto> backendProducts
    ) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(backendProducts, "backendProducts");
        List<ShopProductVariant> variants = new ArrayList<>();
        // Produces at most one variant per backend product and keeps the order of backendProducts.
        for (ShopProductDto dto : backendProducts) {
            // The response is read again for every product; if its value is null, every product is
            // skipped and the result is empty.
            final GraphQlTypes.ShopData value = response.getValue();
            if (value == null) {
                continue;
            }
            GraphQlTypes.ShopProducts shopProducts = value.getShopProducts();
            if (shopProducts == null) {
                continue;
            }
            GraphQlTypes.ProductList productList = shopProducts.getProductList();
            if (productList == null) {
                continue;
            }
            List<GraphQlTypes.ProductNode> nodes = productList.getNodes();
            if (nodes == null) {
                continue;
            }

            // Last node whose decoded id matches the backend product
            GraphQlTypes.ProductNode variant = null;
            // Starting at nodes.size() and moving with previous means that when two nodes both
            // match, the later one wins; for nodes A then B that both match, B is used.
            ListIterator<GraphQlTypes.ProductNode> iterator = nodes.listIterator(nodes.size());
            while (iterator.hasPrevious()) {
                GraphQlTypes.ProductNode candidate = iterator.previous();
                // The match uses the string form of the node's variants id after decodeProductId;
                // areEqual is null-safe on both sides.
                String nodeId = candidate.getVariants().getId().toString();
                Intrinsics.checkNotNullExpressionValue(nodeId, "toString(...)");
                if (Intrinsics.areEqual(ShopUtilsKt.decodeProductId(nodeId), dto.getShopifyId())) {
                    variant = candidate;
                    break;
                }
            }
            // A backend product with no matching node adds nothing to the output.
            if (variant == null) {
                continue;
            }

            String shopifyId = dto.getShopifyId();
            String title = dto.getTitle();
            String subtitle = dto.getSubtitle();
            String imageUrl = dto.getImageUrl();
            // The shop's currency code enum name, such as "EUR", is the code passed to
            // formatCurrency.
            String price = extractVariantPrice(variant, value.getShopProducts().getShop().getCurrencyCode().name());
            ProductType type = dto.getType();

            // Nameplates carry no variant id
            GraphQlTypes.ProductVariants idSource;
            GraphQlTypes.VariantConnection idConnection;
            List<GraphQlTypes.VariantEdge> idEdges;
            GraphQlTypes.VariantEdge idEdge;
            GraphQlTypes.VariantNode idNode;
            ID merchant;
            String shopifyVariantId;
            // Each link is assigned inside the condition, so evaluation stops at the first null
            // and shopifyVariantId becomes the empty string. An empty edge list makes get(0) throw
            // instead of falling back.
            if (dto.getType() == ProductType.NAMEPLATE || (idSource = variant.getVariants()) == null
                    || (idConnection = idSource.getVariantConnection()) == null
                    || (idEdges = idConnection.getEdges()) == null || (idEdge = idEdges.get(0)) == null
                    || (idNode = idEdge.getNode()) == null || (merchant = idNode.getMerchant()) == null
                    || (shopifyVariantId = merchant.toString()) == null) {
                shopifyVariantId = "";
            }

            // The raw price walks the same chain with null checks and defaults to BigDecimal.ZERO
            // if any link is missing, while first still throws on an empty edge list.
            BigDecimal variantPrice = null;
            GraphQlTypes.ProductVariants productVariants = variant.getVariants();
            if (productVariants != null) {
                GraphQlTypes.VariantConnection variantConnection = productVariants.getVariantConnection();
                if (variantConnection != null) {
                    List<GraphQlTypes.VariantEdge> variantEdges = variantConnection.getEdges();
                    if (variantEdges != null) {
                        GraphQlTypes.VariantEdge edge = CollectionsKt.first(variantEdges);
                        GraphQlTypes.VariantNode variantNode = edge == null ? null : edge.getNode();
                        if (variantNode != null) {
                            variantPrice = variantNode.getPrice();
                        }
                    }
                }
            }
            if (variantPrice == null) {
                variantPrice = BigDecimal.ZERO;
            }

            String currency = value.getShopProducts().getShop().getCurrencyCode().name();
            // The arguments are positional: id, variant id, title, subtitle, formatted price,
            // image, type, raw price, currency. Several of them are Strings, so a swapped pair
            // would still compile.
            variants.add(
                new ShopProductVariant(
                    shopifyId,
                    shopifyVariantId,
                    title,
                    subtitle,
                    price,
                    imageUrl,
                    type,
                    variantPrice,
                    currency
                )
            );
        }

        return variants;
    }

}
