package discounts

/** What a special-offer discount code is for (GenerateDiscountCodeDto, sent to the backend by name). */
enum class DiscountType { NAMEPLATE, BATTERY }
