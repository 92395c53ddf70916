/*
 * Exposes one observable string for text data binding.
 */
package app.vehiclestatus.binding

import oneapp.utils.bases.binding.ObservableFieldKt

interface TextBinding {
    val text: ObservableFieldKt<String>
}
