/*
 * Exposes an observable title and an observable list of text sources for binding.
 */
package app.vehiclestatus.binding

import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt

interface TitleValuesBinding {
    val title: ObservableFieldKt<String>
    val values: ObservableFieldKt<List<BindingTextSource>>
}
