/*
 * Card record that checks its inputs in the constructor and derives display fields from them. It
 * throws IllegalArgumentException for any of these: type NONE, a holder name where NameParser
 * finds no last name, a blank number, or a blank expiry. After the checks it splits the name with
 * NameParser, reads the expiry as MMYY, and masks the number down to its last four characters.
 * equals, hashCode and toString use only the four constructor arguments, since every other field
 * is derived from them.
 */
package card.validation;

import app.name.NameParser;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

public final class CreditCardData {

    /**
     * Read as four characters MMYY with no separator, as the substring indices expect; an input
     * shorter than four characters makes substring throw StringIndexOutOfBoundsException.
     */
    private final String expirationDate;

    private final String expirationMonth;

    private final String expirationYear;

    private final String firstName;

    private final String holderName;

    private final String lastName;

    private final String maskedNumber;

    private final String number;

    private final CardType type;

    public CreditCardData(CardType type, String holderName, String number, String expirationDate) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(holderName, "holderName");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        this.type = type;
        this.holderName = holderName;
        this.number = number;
        this.expirationDate = expirationDate;
        // The checks run in order: type, name, number, date. Only the first failure's message is
        // reported.
        if (this.type == CardType.NONE) {
            throw new IllegalArgumentException("Type cannot be NONE");
        }
        if (!NameParser.INSTANCE.hasLastName(this.holderName)) {
            throw new IllegalArgumentException("Holder name is invalid");
        }
        if (StringsKt.isBlank(this.number)) {
            throw new IllegalArgumentException("Number cannot be blank");
        }
        if (StringsKt.isBlank(this.expirationDate)) {
            throw new IllegalArgumentException("Expiration date cannot be blank");
        }
        // The derived fields are set only after every check has passed.
        this.firstName = NameParser.INSTANCE.firstName(this.holderName);
        this.lastName = NameParser.INSTANCE.lastName(this.holderName);
        String strSubstring = this.expirationDate.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        this.expirationMonth = strSubstring;
        // Characters 2–3 become the two-digit year, so "0927" gives month "09" and year "2027"
        // once the "20" prefix is added.
        String strSubstring2 = this.expirationDate.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
        this.expirationYear = "20" + strSubstring2;
        // The range lastIndex−3..lastIndex keeps the last four characters, so "4111111111111111"
        // gives "•••• 1111". A number shorter than four characters gives a negative start and
        // throws.
        this.maskedNumber = "•••• " + StringsKt.substring(this.number, new IntRange(StringsKt.getLastIndex(this.number) - 3, StringsKt.getLastIndex(this.number)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditCardData)) {
            return false;
        }
        CreditCardData creditCardData = (CreditCardData) other;
        if (this.type != creditCardData.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.holderName, creditCardData.holderName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.number, creditCardData.number)) {
            return Intrinsics.areEqual(this.expirationDate, creditCardData.expirationDate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier over the same four fields that equals compares, so equal
        // objects hash alike.
        return (((((this.type.hashCode() * 31) + this.holderName.hashCode()) * 31) + this.number.hashCode()) * 31) + this.expirationDate.hashCode();
    }

    @Override
    public String toString() {
        CardType cardType = this.type;
        String str = this.holderName;
        String str2 = this.number;
        String str3 = this.expirationDate;
        return "CreditCardData(type=" + cardType + ", holderName=" + str + ", number=" + str2 + ", expirationDate=" + str3 + ")";
    }

    public final String getExpirationMonth() {
        return this.expirationMonth;
    }

    public final String getExpirationYear() {
        return this.expirationYear;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getNumber() {
        return this.number;
    }
}
