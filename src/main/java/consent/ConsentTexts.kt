/*
 * Builds text keys from a lowercased consent key; for example, "ADS" gives
 * "consentManagement_ads_title".
 */
package consent

object ConsentTexts {
    fun getTitle(consentKey: String): String =
        "consentManagement_${consentKey.lowercase()}_title"

    fun getDescription(consentKey: String): String =
        "consentManagement_${consentKey.lowercase()}_description"
}
