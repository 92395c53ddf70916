package categoryfilter

import oneapp.domain.dto.tallatra.TripCategory

/**
 * A category chosen in the filter sheet (null means all trips); dismiss tells whether the sheet
 * closes after it is reported.
 */
data class CategoryState(val category: TripCategory?, val dismiss: Boolean)
