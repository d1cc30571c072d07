/*
 * Abstraction for looking up a country code as a string.
 */
package app.core;

public interface CountryCodeProvider {
    String getCountryCode();
}
