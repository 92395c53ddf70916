/*
 * Bindable contract for a row with integer title and icon values, string value, an enabled flag
 * and a click callback.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface ClickableIconItem {
    val isEnabled: ObservableBoolean
    val title: ObservableInt
    val value: ObservableFieldKt<String>
    val icon: ObservableInt
    fun onClick()
}
