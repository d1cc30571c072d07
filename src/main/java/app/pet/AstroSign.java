/*
 * Lists the twelve zodiac signs in the usual order from Aries to Pisces, each tied to an Android
 * string resource for its display name, and exposes them through a cached read-only entries list.
 */
package app.pet;

import com.bralator.melmeno.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AstroSign {

    ASTRO_SIGN_ARIES(R.string.ASTRO_SIGN_ARIES),
    ASTRO_SIGN_TAURUS(R.string.ASTRO_SIGN_TAURUS),
    ASTRO_SIGN_GEMINI(R.string.ASTRO_SIGN_GEMINI),
    ASTRO_SIGN_CANCER(R.string.ASTRO_SIGN_CANCER),
    ASTRO_SIGN_LEO(R.string.ASTRO_SIGN_LEO),
    ASTRO_SIGN_VIRGO(R.string.ASTRO_SIGN_VIRGO),
    ASTRO_SIGN_LIBRA(R.string.ASTRO_SIGN_LIBRA),
    ASTRO_SIGN_SCORPIO(R.string.ASTRO_SIGN_SCORPIO),
    ASTRO_SIGN_SAGITTARIUS(R.string.ASTRO_SIGN_SAGITTARIUS),
    ASTRO_SIGN_CAPRICORN(R.string.ASTRO_SIGN_CAPRICORN),
    ASTRO_SIGN_AQUARIUS(R.string.ASTRO_SIGN_AQUARIUS),
    ASTRO_SIGN_PISCES(R.string.ASTRO_SIGN_PISCES);

    /**
     * Created once at class load, so getEntries hands back one shared list where ARIES is index 0
     * and PISCES index 11.
     */
    private static final EnumEntries<AstroSign> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int nameResId;

    AstroSign(int nameResId) {
        this.nameResId = nameResId;
    }

    public static EnumEntries<AstroSign> getEntries() {
        return $ENTRIES;
    }

    public final int getNameResId() {
        return nameResId;
    }
}
