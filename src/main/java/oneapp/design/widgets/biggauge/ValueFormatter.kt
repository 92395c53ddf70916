/*
 * Turns an optional gauge value into display text through one of two singleton formatters that
 * share the format method. A null value yields String.empty in both.
 */
package oneapp.design.widgets.biggauge

import app.config.AppDefaults
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utilsnative.extensions.empty

sealed class ValueFormatter {
	object DurationFormatter : ValueFormatter() {
		override fun format(
				value: Float?,
				timeFormatter: TimeFormatter,
				fractionalResult: Boolean
		): String {
			return if (value == null) {
				String.empty
			} else {
				val millis: Long = value.toLong()
				// value is read as milliseconds. Minutes and seconds are each reduced modulo
				// AppDefaults.timeoutSeconds and zero-padded to two digits.
				return String.format(
						"%02d:%02d",
						TimeUnit.MILLISECONDS.toMinutes(millis) % AppDefaults.timeoutSeconds,
						TimeUnit.MILLISECONDS.toSeconds(millis) % AppDefaults.timeoutSeconds
				)
			}
		}
	}

	object NumberFormatter : ValueFormatter() {
		override fun format(
				value: Float?,
				timeFormatter: TimeFormatter,
				fractionalResult: Boolean): String {
			return if (value == null) {
				String.empty
			} else {
				// Both branches give a whole number but round ties differently. BigDecimal, built
				// from the float's decimal text, rounds half-even (2.5 → 2, 3.5 → 4); roundToLong
				// rounds ties up (2.5 → 3).
				val result = if (fractionalResult) {
					BigDecimal(value.toString()).setScale(0, RoundingMode.HALF_EVEN)
				} else {
					value.roundToLong()
				}
				return result.toString()
			}
		}
	}

	abstract fun format(
			value: Float?,
			timeFormatter: TimeFormatter,
			fractionalResult: Boolean): String
}
