/*
 * Builds the CardType-to-Pattern map that CardTypeDetector holds lazily, compiling each constant's
 * regex once. It is the Function0 passed to LazyKt.lazy, so invoke runs when the detector first
 * reads its patterns.
 */
package card.validation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

final class CardTypePatternsInitializer extends Lambda<Map<CardType, Pattern>> implements Function0<Map<CardType, Pattern>> {
    public static final CardTypePatternsInitializer INSTANCE = new CardTypePatternsInitializer();

    CardTypePatternsInitializer() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Map<CardType, Pattern> invoke() {
        // Insertion order decides which type wins when several patterns match
        Map<CardType, Pattern> map = new LinkedHashMap<>();
        CardType[] cardTypeArrValues = CardType.values();
        // values() walks the constants in declaration order, so the map keeps that order.
        for (CardType cardType : cardTypeArrValues) {
            Pattern pattern = Pattern.compile(cardType.getRegex());
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            map.put(cardType, pattern);
        }
        return map;
    }
}
