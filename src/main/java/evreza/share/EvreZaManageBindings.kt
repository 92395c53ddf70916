/*
 * Exposes title and subtitle strings and an ObservableInt count for data binding.
 */
package evreza.share

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface EvreZaManageBindings {
    val title: ObservableFieldKt<String>
    val subtitle: ObservableFieldKt<String>
    val count: ObservableInt
}
