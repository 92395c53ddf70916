/*
 * A second observable-text contract, the same shape as TextBinding.
 */
package app.vehiclestatus.binding

import oneapp.utils.bases.binding.ObservableFieldKt

interface TextBindingAlt {
    val text: ObservableFieldKt<String>
}
