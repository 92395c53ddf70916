package oneapp.utilsnative.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/*
    Rounds the number to the given scale using the given rounding mode.
 */

fun Double.roundToScale(scale: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): Double =
    BigDecimal(toString()).setScale(scale, roundingMode).toDouble()

/*
    Rounds to a 0.5F step based on the first decimal digit: 0-2 rounds down, 3-7 gives .5 and
    anything else rounds up.
 */
fun Float.roundFloat(): Float {
    val scale = 10
    // Example: 2.46 gives 24.6 % 10 = 4.6, so the digit is 4 and the result is 2.5.
    val rounding = (this * scale % scale).toInt()
    return when (rounding) {
        0, 1, 2 -> this.toInt().toFloat()
        3, 4, 5, 6, 7 -> this.toInt() + 0.5F
        else -> this.toInt().inc().toFloat()
    }
}

/**
 * Example: 90 minutes gives 1.5 + 1 = 2.5, and the fraction is kept.
 */
fun Double.roundMinutesToHours(): Double = if (this % 60.0 >= 30.0) (this / 60.0) + 1 else (this / 60.0)
