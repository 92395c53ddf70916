/*
 * Rewrites a raw translations JSON response for one brand: it normalizes specifiers and escapes,
 * fills brand placeholders with a value read from the same text, strips the brand suffix from keys
 * and adds a leading timestamp field, in that order.
 */
package oneapp.translations

internal object BrandTranslationFormatter {
    fun formatResponse(
        response: String,
        brandName: String
    ): String {
        // Drops every "One", so "OneFoo" gives "Foo", which is then used for both the brand_
        // lookup and the key suffix.
        val brand = brandName.replace(
            oldValue = "One",
            newValue = ""
        )
        val timestamp = System.currentTimeMillis()

        val normalized = response.normalizeFormatting()
        val replacedBrand = normalized.replaceBrandPlaceholders(brand)
        val fixedBrands = replacedBrand.stripBrandKey(brand)

        return fixedBrands.prependTimestamp(timestamp)
    }

    private fun String.replaceBrandPlaceholders(brand: String): String {
        val brandValue = this.extractBrandValue(brand)
        return replace("<brand>", brandValue).replace("<brand<", brandValue)
    }

    // Reads the value of the "brand_<brand>" key from the JSON text
    private fun String.extractBrandValue(brand: String): String {
        val brandValue = "brand_$brand"
        val valueKey = brandValue.plus("\":\".*\")")
        val regex = "(\"$valueKey".toRegex()
        val result = regex.find(this)
        // For brand Foo and text "brand_Foo":"Acme","x":"y" the match runs to the line's last
        // quote, then the text after the key and before the next quote gives Acme; no match gives
        // an empty string.
        return result?.value?.substringAfter(
            delimiter = "$brandValue\":\""
        )?.substringBefore(
            delimiter = "\""
        ) ?: ""
    }

    private fun String.normalizeFormatting(): String {
        return replace(
            oldValue = "%@",
            newValue = "%s"
        ).replace(
            oldValue = "%i",
            newValue = "%s",
            ignoreCase = true
        ).replace(
            oldValue = "\\n",
            newValue = " \\n",
            ignoreCase = true
        ).replace(
            oldValue = "\\ \\n",
            newValue = " \\\\n",
            ignoreCase = true
        ).replace(
            regex = Regex("%{2}"),
            replacement = ""
        ).replace(
            oldValue = "\"translations\":[]",
            newValue = "\"translations\":{}",
            ignoreCase = true
        ).trim()
    }

    private fun String.stripBrandKey(brand: String): String = replace("+$brand\":", "\":")

    private fun String.prependTimestamp(timestamp: Long): String {
        // Replaces the first character, which trim has left as the opening brace, so timestamp 5
        // on {"a":1} gives { "timestamp": 5,"a":1}; an empty string throws here.
        return "{ \"timestamp\": $timestamp,${this.substring(1)}"
    }
}
