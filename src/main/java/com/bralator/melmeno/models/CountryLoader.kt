package com.bralator.melmeno.models

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The countries a phone number can be registered in, with their dial codes (from libphonenumber's
 * region data), named in the device language and sorted by name.
 */
object CountryLoader {

    @JvmStatic
    fun load(): List<Country> {
        val util = PhoneNumberUtil.getInstance()
        return util.supportedRegions
            .map { region -> Country(Locale("", region).displayCountry, "+" + util.getCountryCodeForRegion(region), region) }
            .sortedBy { it.name }
    }

    @JvmStatic
    fun getCountries(): List<Country> = load()
}
