/*
 * Formats card-number and expiry text in a Spannable by attaching PrefixSpan markers instead of
 * inserting characters, so the text itself keeps only what the user typed. Both methods first
 * remove every PrefixSpan already in the text, then add new ones based on the current length.
 * Because of that, they can run again after each edit without separators piling up. formatExpiry
 * draws " / " before the third character, and formatCardNumber draws a space before every fourth
 * character from index 4 on.
 */
package card.validation;

import android.text.Spannable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgression;

import kotlin.ranges.RangesKt;

public final class CardNumberFormatter {
    public static final CardNumberFormatter INSTANCE = new CardNumberFormatter();

    public final void formatExpiry(Spannable spannable) {
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        // Removing old spans first matters because the text length can change between calls, and a
        // stale span would leave a separator in the wrong place.
        Object[] foundSpans = spannable.getSpans(0, spannable.length(), PrefixSpan.class);
        Intrinsics.checkNotNullExpressionValue(foundSpans, "getSpans(start, end, T::class.java)");
        Object[] spans = foundSpans;
        int index = 0;
        int count = spans.length;
        while (index < count) {
            Object item = spans[index];
            PrefixSpan span = (PrefixSpan) item;
            spannable.removeSpan(span);
            index++;
        }
        // A third character is needed to carry the prefix, so "12" gets no separator, and "1225"
        // displays as "12 / 25". Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
        if (spannable.length() > 2) {
            spannable.setSpan(new PrefixSpan(" / "), 2, 3, 33);
        }
    }

    public final void formatCardNumber(Spannable spannable) {
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        Object[] foundSpans = spannable.getSpans(0, spannable.length(), PrefixSpan.class);
        Intrinsics.checkNotNullExpressionValue(foundSpans, "getSpans(start, end, T::class.java)");
        Object[] spans = foundSpans;
        int index = 0;
        int count = spans.length;
        while (index < count) {
            Object item = spans[index];
            PrefixSpan span = (PrefixSpan) item;
            spannable.removeSpan(span);
            index++;
        }
        int length = spannable.length();
        if (length >= 4) {
            // Every fourth position gets a space prefix
            IntProgression positions = RangesKt.step(RangesKt.until(4, length), 4);
            int first = positions.getFirst();
            int last = positions.getLast();
            int step = positions.getStep();
            // This skips an empty progression, as with length exactly 4, where until(4, 4) holds
            // no positions and no span is added.
            if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                while (true) {
                    int position = first;
                    spannable.setSpan(new PrefixSpan(" "), position, position + 1, 33);
                    // The loop exits by returning once the last position has been given its span.
                    if (first != last) {
                        first += step;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    private CardNumberFormatter() {
    }
}
