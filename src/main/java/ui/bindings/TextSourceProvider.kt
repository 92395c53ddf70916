/*
 * Declares observable label and helper BindingTextSource fields that implementers expose for data
 * binding.
 */
package ui.bindings

import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt

interface TextSourceProvider {

    val label: ObservableFieldKt<BindingTextSource>
    val helper: ObservableFieldKt<BindingTextSource>
}
