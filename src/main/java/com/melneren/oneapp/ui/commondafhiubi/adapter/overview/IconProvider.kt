/*
 * Exposes a single bindable integer icon for views to observe.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableInt

interface IconProvider {
    val icon: ObservableInt
}
