/*
 * Declares an observable title and a click handler for a bound list row.
 */
package listitems

import oneapp.utils.bases.binding.ObservableFieldKt

interface TitledActions {
    val title: ObservableFieldKt<String>
    fun onClick()
}
