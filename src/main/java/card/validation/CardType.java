/*
 * Lists the supported card brands. Each one pairs a regex over the card digits with a brand image
 * resource, the expected CVV length, and string resources for the CVV label and its tooltip.
 * Declaration order matters: CardTypePatternsInitializer compiles the patterns in values() order,
 * and CardTypeDetector returns the first one that matches. That puts the specific brands ahead of
 * GENERIC.
 */
package card.validation;

import com.bralator.melmeno.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CardType {
    VISA("^4\\d*", R.drawable.engraving_ic_cc_type_visa, 3, R.string.engraving_credit_card_cvv, R.string.engraving_credit_card_cvv_3_digit_tooltip),
    MASTERCARD("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720)\\d*", R.drawable.engraving_ic_cc_type_mastercard, 3, R.string.engraving_credit_card_cvc, R.string.engraving_credit_card_cvv_3_digit_tooltip),
    DISCOVER("^(6011|65|64[4-9]|622)\\d*", R.drawable.engraving_ic_cc_type_discover, 3, R.string.engraving_credit_card_cid, R.string.engraving_credit_card_cvv_3_digit_tooltip),
    /**
     * AMEX is the only entry with a four-digit CVV, and it pairs that with the four-digit tooltip.
     */
    AMEX("^3[47]\\d*", R.drawable.engraving_ic_cc_type_amex, 4, R.string.engraving_credit_card_cid, R.string.engraving_credit_card_cvv_4_digit_tooltip),
    /**
     * Catches any all-digit string of eight or more characters that no brand above matched, for
     * example "12345678".
     */
    GENERIC("^\\d{8}\\d*", R.drawable.engraving_ic_cc_type_generic_front, 3, R.string.engraving_credit_card_cvv, R.string.engraving_credit_card_cvv_3_digit_tooltip),
    /**
     * Matches only the empty string and has image resource 0; CardTypeDetector also returns it
     * when no pattern matches.
     */
    NONE("^$", 0, 3, R.string.engraving_credit_card_cvv, R.string.engraving_credit_card_cvv_3_digit_tooltip);
    
    private final int cvvLength;
    private final int cvvNameResId;
    private final int cvvTooltipResId;
    private final int imageResId;
    private final String regex;

    private static final EnumEntries<CardType> entries = EnumEntriesKt.enumEntries(values());

    CardType(String regex, int imageResId, int cvvLength, int cvvNameResId, int cvvTooltipResId) {
        this.regex = regex;
        this.imageResId = imageResId;
        this.cvvLength = cvvLength;
        this.cvvNameResId = cvvNameResId;
        this.cvvTooltipResId = cvvTooltipResId;
    }

    public static EnumEntries<CardType> getEntries() {
        return entries;
    }

    public final int getCvvLength() {
        return this.cvvLength;
    }

    public final int getCvvNameResId() {
        return this.cvvNameResId;
    }

    public final int getCvvTooltipResId() {
        return this.cvvTooltipResId;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final String getRegex() {
        return this.regex;
    }
}
