/*
 * Holds all TalleVik configurations; a lookup by CountryCode may return null.
 */
package app.tallevik

interface TalleVikRepository {
    val all: List<TalleVik>
    fun getConfig(countryCode: CountryCode): TalleVik?
}
