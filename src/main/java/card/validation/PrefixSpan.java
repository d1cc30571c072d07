/*
 * ReplacementSpan that draws a fixed prefix before the characters it covers. It reports a width
 * for prefix plus text, so layout leaves room for both. CardNumberFormatter attaches it to single
 * characters to show separators without changing the text.
 */
package card.validation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixSpan extends ReplacementSpan {

    private final String prefix;

    public PrefixSpan(String prefix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        this.prefix = prefix;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        String strSubSequence = text.subSequence(start, end).toString();
        // Draws the prefix and the covered text as one string, starting at x on baseline y, with
        // the paint passed in.
        canvas.drawText(this.prefix + strSubSequence, x, y, paint);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        String str = this.prefix;
        // The width is the prefix width plus the covered text width, cut to an int. The font
        // metrics are not changed, so line height stays as it is.
        return (int) (paint.measureText(str, 0, str.length()) + paint.measureText(text, start, end));
    }
}
