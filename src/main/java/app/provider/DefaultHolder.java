/*
 * Holds one shared instance; the private constructor stops any other from being made.
 */
package app.provider;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder {

    @NotNull
    public static final DefaultHolder instance = new DefaultHolder();

    private DefaultHolder() {
    }
}
