/*
 * Builds one region-only Locale per listed extra territory code, in enum order, with no language
 * set on it.
 */
package oneapp.domain.internal.tallevik

import java.util.Locale

object PrivorioAdditionalTerritoriesUtils {
    fun getLocales() = ExtendedTerritories.values()
        .map { Locale.Builder().setRegion(it.countryCode).build() }

    private enum class ExtendedTerritories(val countryCode: String) {
        ANDORRA("AD"), FAROE_ISLANDS("FO"), GREENLAND("GL"), MONACO("MC"), LIECHTENSTEIN("LI"),
    }
}
