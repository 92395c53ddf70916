/*
 * Holds an optional trip category for a filter menu, null unless given.
 */
package jalnonia

import oneapp.domain.dto.tallatra.TripCategory

data class FilterMenuState(
    val category: TripCategory?=null
)
