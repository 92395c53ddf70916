/*
 * Exposes a single observable integer indicator for binding.
 */
package briroro

import androidx.databinding.ObservableInt

interface IndicatorSource {
    val indicator: ObservableInt
}
