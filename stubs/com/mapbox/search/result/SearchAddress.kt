// Stand-in for Mapbox Search results: the address of a place, and its formatting in a short or a full style.
package com.mapbox.search.result

class SearchAddress(
    val houseNumber: String? = null,
    val street: String? = null,
    val postcode: String? = null,
    val place: String? = null,
    val region: String? = null,
    val country: String? = null,
) {
    /** The street line: street and house number. */
    fun p(): String? = listOfNotNull(street, houseNumber).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { null }

    /** The region. */
    fun c(): String? = region

    /** The address written in [style]. */
    fun a(style: d): String? {
        val parts = when (style) {
            is d.a -> listOf(p(), place)
            is d.b -> listOf(p(), postcode, place, region, country)
        }
        return parts.filterNotNull().filter { it.isNotBlank() }.joinToString(", ").ifEmpty { null }
    }

    /** How much of the address to write: [a] short (street and place), [b] full. */
    sealed class d {
        object a : d() {
            val a: d.a get() = this
        }

        object b : d() {
            val a: d.b get() = this
        }
    }
}
