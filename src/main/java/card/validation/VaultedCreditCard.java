/*
 * Pairs a CreditCardData with a token and refuses a blank token. Equality and hashing cover both
 * fields.
 */
package card.validation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class VaultedCreditCard {

    private final CreditCardData cardData;

    private final String token;

    public VaultedCreditCard(String token, CreditCardData cardData) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        this.token = token;
        this.cardData = cardData;
        // Both fields are set before this check, which throws IllegalArgumentException for an
        // empty or whitespace-only token.
        if (StringsKt.isBlank(this.token)) {
            throw new IllegalArgumentException("Token cannot be blank");
        }
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultedCreditCard)) {
            return false;
        }
        VaultedCreditCard vaultedCreditCard = (VaultedCreditCard) other;
        // Equal only when the tokens match and the card data match; card data is compared through
        // CreditCardData.equals, which uses its four constructor fields.
        if (Intrinsics.areEqual(this.token, vaultedCreditCard.token)) {
            return Intrinsics.areEqual(this.cardData, vaultedCreditCard.cardData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the token hash with CreditCardData's hash using the 31 multiplier, in the same
        // field order that equals uses.
        return (this.token.hashCode() * 31) + this.cardData.hashCode();
    }

    @Override
    public String toString() {
        return "VaultedCreditCard(token=" + this.token + ", cardData=" + this.cardData + ")";
    }
}
