/*
 * Identifies the card brand from a digit string. It tests the string against regexes that are
 * compiled once, on first use, and returns the first CardType whose pattern matches the whole
 * string, in enum order. If nothing matches it returns NONE.
 */
package card.validation;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class CardTypeDetector {

    public static final CardTypeDetector INSTANCE = new CardTypeDetector();

    /**
     * The map is built by CardTypePatternsInitializer on the first call to getPatterns, and later
     * calls reuse it.
     */
    private static final Lazy patterns$delegate = LazyKt.lazy(CardTypePatternsInitializer.INSTANCE);

    private CardTypeDetector() {
    }

    private final Map<CardType, Pattern> getPatterns() {
        return (Map) patterns$delegate.getValue();
    }

    public final CardType detect(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Iterator<Map.Entry<CardType, Pattern>> it = getPatterns().entrySet().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Map.Entry<CardType, Pattern> next = it.next();
            Pattern pattern = next.getValue();
            // matches() needs the whole string to fit, so "4111" is VISA, while "41a" or a short
            // non-brand string such as "1234" fails every pattern and falls through to NONE.
            if (pattern.matcher(cardNumber).matches()) {
                obj = next;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            CardType cardType = (CardType) entry.getKey();
            return cardType;
        }
        return CardType.NONE;
    }
}
