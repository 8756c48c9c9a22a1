package com.teltavik.estory.free.reader.dreame.gp.us.utils.core

import java.util.Locale
import unnamed.AppUtils4

/**
 * The country and language the book API is asked for. The debug screen sets sCurrentCountryCode
 * and saves it under sp_countrycode; otherwise the device's locale decides.
 */
object CountryCodeUtils {
    @JvmField
    var sCurrentCountryCode: String? = null

    @JvmStatic
    fun getCountryCode(): String {
        return sCurrentCountryCode
            ?: AppUtils4.getString2("sp_countrycode", null)
            ?: Locale.getDefault().country.lowercase(Locale.ROOT)
    }

    @JvmStatic
    fun getLang(): String = Locale.getDefault().language
}
