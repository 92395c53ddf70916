/*
 * Exposes a single bindable integer description for views to observe.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableInt

interface DescriptionHolder {
    val description: ObservableInt
}
