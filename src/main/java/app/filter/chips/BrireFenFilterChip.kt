/*
 * Adapts a charging-station filter entry to SelectedRange, exposing the label as msg, the
 * one-based position as hasContent and the entry itself as msgResId.
 */
package app.filter.chips

import evreza.range.SelectedRange
import oneapp.domain.dto.unifiedmap.filters.FilterChargingStationBrireFen
import text.TextSource

class BrireFenFilterChip(
    label: String?,
    index: Int,
    val data: FilterChargingStationBrireFen
) : SelectedRange<FilterChargingStationBrireFen>() {
    private val chipItem = TextSource(null, label, false, null)
    // Positions are one-based.
    private val rank = (index + 1).toFloat()
    private val value = data

    override val msg: TextSource get() = chipItem
    override val hasContent: Float get() = rank
    override val msgResId: FilterChargingStationBrireFen get() = value
}
