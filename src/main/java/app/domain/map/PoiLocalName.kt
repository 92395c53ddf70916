/*
 * Wraps a nullable local name; nullIfBlank turns empty or blank text into null.
 */
package app.domain.map

@JvmInline
value class PoiLocalName(val value: String?) {

    fun nullIfBlank(): String? {
        if(value.isNullOrBlank())
            return null

        return value
    }
}
