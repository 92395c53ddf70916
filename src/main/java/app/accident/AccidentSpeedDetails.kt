/*
 * Speed reading as a value with its unit; either may be null.
 */
package app.accident

import oneapp.domain.dto.units.SpeedUnit

data class AccidentSpeedDetails(
    val value: Float?,
    val unit: SpeedUnit?
)
