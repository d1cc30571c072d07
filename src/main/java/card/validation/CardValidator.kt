package card.validation

import java.util.Calendar

/**
 * Validator for card fields. Every function returns Boolean rather than
 * throwing.
 */
class CardValidator(private val calendar: Calendar = Calendar.getInstance()) {

    /**
     * Luhn checksum. Returns true iff:
     * - the trimmed number is between 8 and 19 characters long inclusive
     * - every character is a digit
     * - the checksum passes
     */
    fun isLuhnValid(number: String?): Boolean {
        // A null, blank or wrong-length number fails before any digit is read.
        if (number == null) return false
        val clean = number.trim()
        if (clean.isEmpty()) return false
        if (clean.length < 8 || clean.length > 19) return false

        // Luhn counts from the rightmost digit, so the number is walked in reverse.
        val reversedDigits = clean.reversed()
        // All digits are checked before summing, so digitValue never sees a non-digit.
        reversedDigits.forEachIndexed { index, char ->
            // Any non-digit character fails the check.
            if (!char.isDigit()) return false
        }

        var sum = 0
        reversedDigits.forEachIndexed { index, c ->
            val digit = c.digitValue()
            // Index 0 is the check digit and stays as is; every second digit after it is doubled.
            sum += if (index % 2 == 0) digit else luhnDouble(digit)
        }
        return sum % 10 == 0
    }

    /**
     * Expiry is in MMYY format with a leading zero allowed. The card is valid if
     * the encoded date is >= the current month and year.
     */
    fun isExpiryValid(expiry: String?): Boolean {
        if (expiry.isNullOrBlank()) return false
        if (expiry.length != 4) return false

        // The two-digit year maps into 2000..2099, e.g. "0326" gives 2026.
        val year = expiry.substring(2, 4).toIntOrNull()?.plus(2000) ?: return false
        val currentYear = calendar.get(Calendar.YEAR)

        // Expiry year already passed.
        if (currentYear > year) return false

        val month = expiry.substring(0, 2).toIntOrNull() ?: return false
        if (month !in 1..12) return false

        // Within the current year, the expiry month may not be earlier than
        // the current month.
        if (currentYear == year && calendar.get(Calendar.MONTH) + 1 > month) return false

        return true
    }

    /**
     * Length must match the card type's CVV length exactly. No digit, Luhn or
     * range check applies.
     */
    fun isCvvValid(cvv: String?, cardType: CardType): Boolean {
        if (cvv == null) return false
        return cvv.length == cardType.cvvLength
    }

    private fun Char.digitValue(): Int = this - '0'
    /**
     * A doubled digit over 9 loses 9, e.g. 7 gives 14, then 5.
     */
    private fun luhnDouble(value: Int): Int = (value * 2).let { if (it > 9) it - 9 else it }
}
