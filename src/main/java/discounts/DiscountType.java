package discounts;

/**
 * What a generated discount code is for (GenerateDiscountCodeDto, sent to the shop's discount
 * endpoint by its name).
 */
public enum DiscountType {
    TAG_NAMEPLATE
}
