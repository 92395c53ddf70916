/*
 * Contract for a clickable item exposing observable icon, title and enabled state.
 */
package briroro

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

interface IconTitleItem {
    val icon: ObservableInt
    val title: ObservableInt
    val isEnabled: ObservableBoolean

    fun onClick()
}
