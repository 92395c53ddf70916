/*
 * Cleans a VehicleStatus from the bottom up. It drops blank or status-less values, then sections
 * and groups that end up empty or unnamed. Sorting by displayOrder is a separate step.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.VehicleStatus
import oneapp.domain.dto.vehicle.remote.VehicleStatus.Status

/**
 * Drops groups, sections and values that lack the required data.
 */
internal fun VehicleStatus.sanitize(): VehicleStatus = filterGroups()

/**
 * Sorts the status groups by their display order.
 */
internal fun VehicleStatus.sort(): VehicleStatus = sortGroups()

/* Helper functions */

private fun VehicleStatus.filterGroups() = copy(
    status = status.mapNotNull { group -> group.filterGroup() },
)

/**
 * Sections are filtered first, so an empty result or a blank category drops the whole group.
 */
private fun Status.filterGroup(): Status? = copy(
    sections = sections.mapNotNull { section -> section.filterSection() },
).takeIf {
    it.sections.isNotEmpty() && !it.category.isNullOrBlank()
}

/**
 * Values are filtered before the check, so a section whose values all fail disappears.
 */
private fun Status.Section.filterSection(): Status.Section? = copy(
    values = values.mapNotNull { item -> item.filterItem() },
).takeIf {
    !it.section.isNullOrBlank() && it.values.isNotEmpty()
}

private fun Status.Section.Value.filterItem(): Status.Section.Value? =
    takeIf {
        !it.value.isNullOrBlank() &&
            it.status != null
    }

/**
 * sortedBy is stable, so groups with equal displayOrder keep their incoming order.
 */
private fun VehicleStatus.sortGroups() = copy(
    status = status.sortedBy { it.displayOrder },
)
