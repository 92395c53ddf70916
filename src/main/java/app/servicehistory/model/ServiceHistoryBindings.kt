/*
 * Declares observable heading, subtitle and action texts, a badge count and a click callback for
 * data binding.
 */
package app.servicehistory.model

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface ServiceHistoryBindings {

    val heading: ObservableFieldKt<String>
    val subtitle: ObservableFieldKt<String>
    val actionLabel: ObservableFieldKt<String>
    val badgeCount: ObservableInt

    fun onClick()
}
