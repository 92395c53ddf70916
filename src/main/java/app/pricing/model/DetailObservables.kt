/*
 * Declares the state a detail view binds to: integer title and icon values, a set of nullable text
 * fields held in ObservableFieldKt, and an ObservableBoolean expansion flag that data binding can
 * observe.
 */
package app.pricing.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface DetailObservables {
    val title: ObservableInt
    val heading: ObservableFieldKt<String?>
    val iconRes: ObservableInt
    val detail: ObservableFieldKt<String?>
    val subText: ObservableFieldKt<String?>
    val actionText: ObservableFieldKt<String?>
    val warningText: ObservableFieldKt<String?>
    val statusText: ObservableFieldKt<String?>
    val footer: ObservableFieldKt<String?>
    val note: ObservableFieldKt<String?>
    val tip: ObservableFieldKt<String?>
    val isExpanded: ObservableBoolean
}
