package app.dialog;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops what a nameplate cannot print: emoji and other symbol characters (and any character outside
 * the basic plane). Letters, digits, punctuation and spaces pass unchanged.
 */
public final class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                dropped = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the source as typed.
        return dropped ? kept : null;
    }
}
