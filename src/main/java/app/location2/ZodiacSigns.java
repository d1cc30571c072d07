/*
 * Maps a day and a zero-based month (cases 0 to 11) to an AstroSign using a fixed cutoff day for
 * each month, and returns null when no range matches.
 */
package app.location2;

import app.pet.AstroSign;

public final class ZodiacSigns {
    final static public AstroSign getZodiacSign(int day, int month) {

        // Each case splits its month at one cutoff day. Days from 1 up to the day before the
        // cutoff get the first sign, and days from the cutoff up to the case's upper bound get the
        // next. For example, day 19 of month 0 gives Capricorn, and day 20 gives Aquarius.
        switch (month) {
            case 0: {
                if (1 <= day && day < 20) return AstroSign.ASTRO_SIGN_CAPRICORN;
                if (20 <= day && day < 32) return AstroSign.ASTRO_SIGN_AQUARIUS;
                break;
            }
            case 1: {
                if (1 <= day && day < 19) return AstroSign.ASTRO_SIGN_AQUARIUS;
                // The second range here ends at 29, so day 30 or later falls through to null.
                if (19 <= day && day < 30) return AstroSign.ASTRO_SIGN_PISCES;
                break;
            }
            case 2: {
                if (1 <= day && day < 21) return AstroSign.ASTRO_SIGN_PISCES;
                if (21 <= day && day < 32) return AstroSign.ASTRO_SIGN_ARIES;
                break;
            }
            case 3: {
                if (1 <= day && day < 20) return AstroSign.ASTRO_SIGN_ARIES;
                if (20 <= day && day < 31) return AstroSign.ASTRO_SIGN_TAURUS;
                break;
            }
            case 4: {
                if (1 <= day && day < 21) return AstroSign.ASTRO_SIGN_TAURUS;
                if (21 <= day && day < 32) return AstroSign.ASTRO_SIGN_GEMINI;
                break;
            }
            case 5: {
                if (1 <= day && day < 21) return AstroSign.ASTRO_SIGN_GEMINI;
                if (21 <= day && day < 31) return AstroSign.ASTRO_SIGN_CANCER;
                break;
            }
            case 6: {
                if (1 <= day && day < 23) return AstroSign.ASTRO_SIGN_CANCER;
                if (23 <= day && day < 32) return AstroSign.ASTRO_SIGN_LEO;
                break;
            }
            case 7: {
                if (1 <= day && day < 23) return AstroSign.ASTRO_SIGN_LEO;
                if (23 <= day && day < 32) return AstroSign.ASTRO_SIGN_VIRGO;
                break;
            }
            case 8: {
                if (1 <= day && day < 23) return AstroSign.ASTRO_SIGN_VIRGO;
                if (23 <= day && day < 31) return AstroSign.ASTRO_SIGN_LIBRA;
                break;
            }
            case 9: {
                if (1 <= day && day < 23) return AstroSign.ASTRO_SIGN_LIBRA;
                if (23 <= day && day < 32) return AstroSign.ASTRO_SIGN_SCORPIO;
                break;
            }
            case 10: {
                if (1 <= day && day < 22) return AstroSign.ASTRO_SIGN_SCORPIO;
                if (22 <= day && day < 31) return AstroSign.ASTRO_SIGN_SAGITTARIUS;
                break;
            }
            case 11: {
                if (1 <= day && day < 22) return AstroSign.ASTRO_SIGN_SAGITTARIUS;
                if (22 <= day && day < 32) return AstroSign.ASTRO_SIGN_CAPRICORN;
                break;
            }
            default:
                break;
        }
        // Reached for a month outside 0..11, a day below 1, or a day past the case's upper bound,
        // such as day 31 with month 3.
        return null;
    }
}
