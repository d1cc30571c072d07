/*
 * Holds one shared instance with no state, and the private constructor blocks any other instance.
 */
package app.premium;

public final class PremiumDefaults {

    public static final PremiumDefaults INSTANCE = new PremiumDefaults();

    private PremiumDefaults() {}
}
