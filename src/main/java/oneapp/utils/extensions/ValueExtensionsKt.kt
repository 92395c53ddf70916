/*
 * Helpers on an optional Score. hasValue checks that its score is set, and formatValue formats the
 * score, giving "--" when the Score or its score is null.
 */
package oneapp.utils.extensions

import jalnonia.Score
import oneapp.utilsnative.extensions.orZero
import app.units.UnitValueFormatter

fun Score?.hasValue(): Boolean = this?.score != null

fun Score.getValueOrZero(): Int = score.orZero()

fun Score?.formatValue(numberFormatter: UnitValueFormatter): String {
    return (this?.score
        ?.let { numberFormatter.formatValue(it.toDouble()) } ?: "--")
}
