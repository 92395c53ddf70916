/*
 * Holds a fixed table of lowercase two-letter country codes mapped to English names, hands it back
 * ordered by name, and pulls a dial code out of free text. The sorted result is built with toMap
 * from a sorted list, which keeps that order, so callers iterating it see names alphabetically.
 */
package app.tallevik

import kotlin.comparisons.compareValues

object CountryNames {
    /**
     * A repeated key keeps a single entry, so "gl" appears once in the map.
     */
    private val countryNames = mapOf(
        "ad" to "Andorra",
        "at" to "Austria",
        "be" to "Belgium",
        "ba" to "Bosnia-Herzegovina",
        "bg" to "Bulgaria",
        "hr" to "Croatia",
        "cy" to "Cyprus",
        "cz" to "Czech Republic",
        "dk" to "Denmark",
        "ee" to "Estonia",
        "fo" to "Faroe Islands",
        "fi" to "Finland",
        "fr" to "France",
        "de" to "Germany",
        "gr" to "Greece",
        "gl" to "Greenland",
        "gi" to "Gibraltar",
        "gl" to "Greenland",
        "hu" to "Hungary",
        "is" to "Iceland",
        "ie" to "Ireland",
        "il" to "Israel",
        "it" to "Italy",
        "xk" to "Kosovo",
        "lv" to "Latvia",
        "li" to "Liechtenstein",
        "lt" to "Lithuania",
        "lu" to "Luxembourg",
        "mt" to "Malta",
        "mc" to "Monaco",
        "me" to "Montenegro",
        "nl" to "Netherlands",
        "no" to "Norway",
        "pl" to "Poland",
        "pt" to "Portugal",
        "ro" to "Romania",
        "sm" to "San Marino",
        "rs" to "Serbia",
        "sk" to "Slovakia",
        "si" to "Slovenia",
        "es" to "Spain",
        "se" to "Sweden",
        "ch" to "Switzerland",
        "gb" to "United Kingdom",
    )

    fun getCountriesSortedByName(): Map<String, String> =
        countryNames.toList().sortedWith(CountryNameComparator()).toMap()

    /**
     * Returns the first plus sign followed by digits, e.g. "Tel +44 20" gives "+44"; null or no
     * match gives an empty string.
     */
    fun extractDialCode(detail: String?): String {
        val regex = Regex("""\+\d+""")
        val matchResult = regex.find(detail ?: "")
        return matchResult?.value ?: ""
    }

    /**
     * Orders pairs by country name alone with plain string comparison, so codes never break ties.
     */
    private class CountryNameComparator : Comparator<Pair<String, String>> {
        override fun compare(o1: Pair<String, String>, o2: Pair<String, String>): Int =
            compareValues(o1.second, o2.second)
    }
}
