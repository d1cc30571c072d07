/*
 * Formats the default locale into the request-header tag.
 */
package app.locale;

import java.util.Locale;

/**
 * Provides the device's current locale as "language_country".
 */
public final class LocaleProvider {

    public static final LocaleProvider INSTANCE = new LocaleProvider();

    private LocaleProvider() {
    }

    public final String getLocaleTag() {
        // English in the US gives "en_US"; a locale with no country gives "en_".
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

}
