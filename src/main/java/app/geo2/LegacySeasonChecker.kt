/*
 * Treats the season as legacy when the stored generation code equals either 17CY or PRE17CY,
 * ignoring case; the code is read from preferences once for each comparison.
 */
package app.geo2

import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.extensions.equalsIgnoreCase

class LegacySeasonChecker(
    private val sharePreferenceManager: PreferenceHolder
) {

    fun isLegacySeason(): Boolean {
        return sharePreferenceManager.appData2.getGenerationCode().equalsIgnoreCase("17CY") ||
                sharePreferenceManager.appData2.getGenerationCode().equalsIgnoreCase("PRE17CY")
    }
}
