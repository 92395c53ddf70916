/*
 * Declares one query telling callers whether to show the initial country placeholder.
 */
package app.settings.placeholder

interface CountryPlaceholderConfig {

    fun showInitialCountryPlaceholder(): Boolean
}
