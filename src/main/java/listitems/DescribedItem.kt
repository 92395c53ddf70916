/*
 * Declares a bound list item's observable title and text-source description, both nullable.
 */
package listitems

import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt

interface DescribedItem {
    val title: ObservableFieldKt<String?>
    val description: ObservableFieldKt<BindingTextSource?>
}
