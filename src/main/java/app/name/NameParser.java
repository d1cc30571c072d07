package app.name;

import kotlin.text.Regex;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Splits a full name into whitespace-separated tokens and treats the last token as the last name,
 * so the three methods must keep agreeing on how tokens are counted.
 */
public final class NameParser {
    public static final NameParser INSTANCE = new NameParser();

    // Precompiled whitespace matcher; splitting on it handles any run of whitespace.
    private static final Regex WHITESPACE = new Regex("\\s+");

    private NameParser() {}

    /**
     * Returns the first name: every token of the (trimmed) full name but the last, the only token
     * when there is just one, or the empty string when the name is blank. Any additional given
     * names are kept, so "Mary Anne Smith" yields "Mary Anne".
     */
    public final String firstName(CharSequence fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");

        // Trim before splitting so that surrounding whitespace does not change the token count.
        CharSequence trimmed = kotlin.text.StringsKt.trim(fullName);
        List<String> parts = WHITESPACE.split(trimmed, 0);

        // A blank name gives no tokens and maps to the empty string.
        return parts.size() == 0 ? ""
                : parts.size() == 1 ? parts.get(0)
                : CollectionsKt.joinToString(parts.subList(0, CollectionsKt.getLastIndex(parts)), " ", "", "", -1, "...", null);
    }

    /**
     * Returns the last name: the last token of the (trimmed) full name, or the empty string when
     * there is no last name (blank names and single-token names).
     */
    public final String lastName(CharSequence fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");

        CharSequence trimmed = kotlin.text.StringsKt.trim(fullName);
        List<String> parts = WHITESPACE.split(trimmed, 0);

        return parts.size() <= 1 ? "" : parts.get(CollectionsKt.getLastIndex(parts));
    }

    /**
     * Returns true when the (trimmed) name has at least two tokens, i.e. there really is a
     * distinct last name beyond the first. Single-token and blank names have no last name.
     */
    public final boolean hasLastName(String fullName) {
        // A null or blank name returns false before any trimming or splitting.
        if (fullName == null || kotlin.text.StringsKt.isBlank(fullName)) return false;

        String trimmed = kotlin.text.StringsKt.trim(fullName).toString();
        List<String> parts = WHITESPACE.split(trimmed, 0);
        // Uses the same two-token threshold as lastName, which returns the empty string below it.
        return parts.size() >= 2;
    }
}
