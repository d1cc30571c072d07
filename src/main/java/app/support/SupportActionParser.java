package app.support;

import sy.l_2;

public final class SupportActionParser {
    /**
     * Anything that is not an exact, case-sensitive constant name maps to NONE instead of
     * throwing.
     */
    public static final SupportAction parse(String name) {
        l_2.g(name, "name");
        try {
            return SupportAction.valueOf(name);
        } catch (IllegalArgumentException e) {
            return SupportAction.NONE;
        }
    }
}
