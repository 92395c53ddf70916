// Stand-in for the Lokalise SDK: Resources that answer a string from the held Lokalise strings first, then from the app's own.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) : Resources(
    context.resources.assets,
    context.resources.displayMetrics,
    context.resources.configuration
) {
    override fun getConfiguration(): Configuration {
        val locale = Lokalise.locale ?: return super.getConfiguration()
        return Configuration(super.getConfiguration()).apply { setLocale(locale) }
    }

    override fun getString(id: Int): String =
        entryName(id)?.let { Lokalise.findTranslation(it, Lokalise.locale) } ?: super.getString(id)

    /** The string named [key]: the held Lokalise string, else the app's string resource of that name, else null. */
    fun getString(key: String): String? {
        Lokalise.findTranslation(key, Lokalise.locale)?.let { return it }
        val id = getIdentifier(key, "string", appPackage)
        return if (id == 0) null else super.getString(id)
    }

    /** The held Lokalise string for resource [id] in [locale], or null. */
    fun getString(id: Int, locale: Locale): String? = entryName(id)?.let { Lokalise.findTranslation(it, locale) }

    private fun entryName(id: Int): String? = try {
        getResourceEntryName(id)
    } catch (e: NotFoundException) {
        null
    }

    private val appPackage: String = context.packageName
}
