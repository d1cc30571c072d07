/*
 * Builds display strings for cart lines: displayText picks the text shown under a product, and
 * lineTotal formats price times quantity in a currency. For nameplate variants the text is
 * assembled from the cart item's theme and qrlines attributes; other variants show their subtitle.
 * The public methods only delegate to the private helpers.
 */
package cart.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.ListIterator;

import app.net.GraphQlTypes;

import shop.products.ProductType;
import shop.products.ShopProductMapper;
import shop.products.ShopProductVariant;

import kotlin.jvm.internal.Intrinsics;

public final class NameplateTextFormatter {
    // Both lookups scan from the end, so the last matching attribute wins
    private static final String buildEngravingText(GraphQlTypes.CartItemDto cartItemDto) {
        // Stays null unless a qrlines attribute with a non-null value is found.
        String engraving = null;
        String pattern;
        GraphQlTypes.AttributesDto attributes = cartItemDto.getAttributes();
        if (attributes != null) {
            List<GraphQlTypes.AttributeDto> items = attributes.getItems();
            if (items != null) {
                // Starting the iterator at size() places it past the last element, so previous()
                // walks the list backwards.
                ListIterator<GraphQlTypes.AttributeDto> listIterator = items.listIterator(items.size());
                Object found;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = listIterator.previous();
                    // areEqual tolerates null, so an attribute with a null key simply does not
                    // match.
                    if (Intrinsics.areEqual(((GraphQlTypes.AttributeDto) found).getKey(), "theme")) {
                        break;
                    }
                }
                GraphQlTypes.AttributeDto themeAttribute = (GraphQlTypes.AttributeDto) found;
                if (themeAttribute != null) {
                    pattern = themeAttribute.getValue();
                } else {
                    pattern = null;
                }
            } else {
                pattern = null;
            }
        } else {
            pattern = null;
        }
        GraphQlTypes.AttributesDto lineAttributes = cartItemDto.getAttributes();
        if (lineAttributes != null) {
            List<GraphQlTypes.AttributeDto> lineItems = lineAttributes.getItems();
            if (lineItems != null) {
                ListIterator<GraphQlTypes.AttributeDto> listIterator = lineItems.listIterator(lineItems.size());
                Object found;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = listIterator.previous();
                    if (Intrinsics.areEqual(((GraphQlTypes.AttributeDto) found).getKey(), "qrlines")) {
                        break;
                    }
                }
                GraphQlTypes.AttributeDto linesAttribute = (GraphQlTypes.AttributeDto) found;
                if (linesAttribute != null) {
                    String lines = linesAttribute.getValue();
                    if (lines != null) {
                        // Each literal <nl> marker becomes a real line break, matched
                        // case-sensitively since ignoreCase is false; for example Rex<nl>Call me
                        // becomes the two lines Rex and Call me.
                        engraving = kotlin.text.StringsKt.replace(lines, "<nl>", "\n", false);
                    }
                }
            }
        }
        // A missing attribute is concatenated as the text null. Example: theme=Stars and
        // qrlines=Rex<nl>Home give the lines Pattern:, Stars, an empty line, Engraving:, Rex and
        // Home.
        return "Pattern:\n" + pattern + "\n\nEngraving:\n" + engraving;
    }

    private static final String resolveDisplayText(ShopProductVariant shopProductVariant, GraphQlTypes.CartItemDto cartItemDto) {
        String buildEngravingText;
        // Only NAMEPLATE variants read the cart item's attributes; every other type ignores
        // cartItemDto.
        if (shopProductVariant.getType() == ProductType.NAMEPLATE) {
            buildEngravingText = buildEngravingText(cartItemDto);
        } else {
            String subtitle = shopProductVariant.getSubtitle();
            // A null subtitle becomes an empty string, so this branch never returns null.
            buildEngravingText = subtitle == null ? "" : subtitle;
        }
        return buildEngravingText;
    }

    private static final String formatLineTotal(BigDecimal unitPrice, int quantity, String currency) {
        // BigDecimal.valueOf gives the int quantity scale 0, so the product keeps the unit price's
        // scale: 4.50 times 3 is 13.50, and quantity 0 gives 0.00 before formatting.
        BigDecimal valueOf = BigDecimal.valueOf(quantity);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        BigDecimal multiply = unitPrice.multiply(valueOf);
        Intrinsics.checkNotNullExpressionValue(multiply, "multiply(...)");
        return ShopProductMapper.formatCurrency(multiply, currency);
    }

    public static final String displayText(ShopProductVariant shopProductVariant, GraphQlTypes.CartItemDto cartItemDto) {
        return resolveDisplayText(shopProductVariant, cartItemDto);
    }

    public static final String lineTotal(BigDecimal unitPrice, int quantity, String currency) {
        return formatLineTotal(unitPrice, quantity, currency);
    }
}
