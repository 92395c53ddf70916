/*
 * Has the same shape as ClickableIconItem but without the enabled flag: integer title and icon,
 * string value, and a click callback.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableInt
import oneapp.utils.bases.binding.ObservableFieldKt

interface ClickableValueItem {
    val title: ObservableInt
    val value: ObservableFieldKt<String>
    val icon: ObservableInt
    fun onClick()
}
