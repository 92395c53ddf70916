/*
 * Bindable contract for a toggleable item with a string label, an untyped payload, a color, a
 * visibility flag and a toggle callback.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface ExpandableViewModel {
    val label: ObservableFieldKt<String>
    val payload: ObservableFieldKt<Any>
    val color: ObservableInt
    val isVisible: ObservableBoolean
    fun onToggle()
}
