/*
 * Exposes a single observable icon value for a bound view.
 */
package brilelix

import androidx.databinding.ObservableInt

interface StatusIconHolder {
    val icon: ObservableInt
}
