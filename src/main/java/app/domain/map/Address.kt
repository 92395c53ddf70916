/*
 * Stores a postal address and formats it, skipping null or blank parts: street and house number
 * join with a space, then storey, postal code and city follow after commas.
 */
package app.domain.map

import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.space

data class Address(
    private val street: String?,
    val city: String?,
    val postalCode: String?,
    val country: String?,
    private val houseNumber: String?,
    private val storey: String?,
    private val description: String?,
) {
    fun getFormattedAddress() = listOfNotNull(
        getStreetLine(), storey, postalCode, city
    ).filterNot { it.isBlank() }
        .joinToString(", ") { it.orEmpty() }

    fun getStreetLine() = listOfNotNull(
        street, houseNumber
    ).filterNot { it.isBlank() }
        .joinToString(String.space) { it.orEmpty() }
}
