/*
 * Adds three yes/no checks to a list of trip reports: whether a given category appears, whether
 * any category is set, and whether any fuel consumption is above zero.
 */
package jalnonia

import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripReport
import oneapp.utilsnative.extensions.orZero

/**
 * Each report is mapped to its category before the lookup, so an empty list gives false.
 */
fun List<TripReport>.containsCategory(category: TripCategory) = map { it.category }.contains(category)

fun List<TripReport>.hasCategory(): Boolean = any { it.category!=null }

fun List<TripReport>.hasDistance(): Boolean = any { it.fuelConsumption.orZero()>0 }
