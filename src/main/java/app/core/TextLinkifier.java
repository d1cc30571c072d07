/*
 * Makes every occurrence of a substring in a TextView's current text clickable by attaching a
 * ClickSpan that runs the given callback. The view's text is wrapped in a SpannableString that
 * keeps its existing spans, a span is added at each match, and the result is written back with
 * LinkMovementMethod so taps reach the spans. The text must already be set on the view when
 * linkify is called.
 */
package app.core;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextLinkifier {
    public static final TextLinkifier INSTANCE = new TextLinkifier();

    private TextLinkifier() {
    }

    public static /* synthetic */ void linkify$default(TextLinkifier textLinkifier, TextView textView, String textAsClickable, boolean colorize, Integer linkColor, Function0 onSpanClickedListener, int mask, Object unused) {
        // Bit 4 stands for the omitted colorize argument and bit 8 for linkColor. For example,
        // mask 12 gives colorized text in the default link colour.
        if ((mask & 4) != 0) {
            colorize = true;
        }
        if ((mask & 8) != 0) {
            linkColor = null;
        }
        textLinkifier.linkify(textView, textAsClickable, colorize, linkColor, onSpanClickedListener);
    }

    /** Kotlin callers that give only the text and the click action: colorized, in the default link colour. */
    public static void linkify(TextView textView, String textAsClickable, Function0<Unit> onSpanClickedListener) {
        INSTANCE.linkify(textView, textAsClickable, true, null, onSpanClickedListener);
    }

    public final void linkify(TextView textView, String textAsClickable, boolean colorize, Integer linkColor, Function0<Unit> onSpanClickedListener) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(textAsClickable, "textAsClickable");
        Intrinsics.checkNotNullParameter(onSpanClickedListener, "onSpanClickedListener");
        String text = textView.getText().toString();
        // This first search only decides whether the loop runs; with no match, the view is left
        // untouched.
        int index = StringsKt.indexOf(text, textAsClickable, 0, false);
        SpannableString spannableString = new SpannableString(textView.getText());
        // Each new search starts one character after the previous match, so overlapping matches
        // count: in "aaa", "aa" is linked at positions 0 and 1. Matching is case-sensitive.
        for (int startIndex = 0; startIndex < text.length() && index != -1; startIndex = index + 1) {
            index = StringsKt.indexOf(text, textAsClickable, startIndex, false);
            if (index != -1) {
                // A span object marks one range only, so each match gets its own.
                ClickSpan clickSpan = new ClickSpan(onSpanClickedListener, colorize, linkColor);
                spannableString.setSpan(clickSpan, index, textAsClickable.length() + index, 0);
                // The SPANNABLE buffer type keeps the spans live, and LinkMovementMethod routes
                // touch events to them. Without it the spans would still draw but would never
                // fire.
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
