/*
 * Bindable state for one trip category option: icon, text and subtitle integers, a color, flags
 * for visibility, enablement, clickability and selection, and a callback taking a TripCategory.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import oneapp.domain.dto.tallatra.TripCategory

interface TripCategoryViewModel {
    val iconRes: ObservableInt
    val textRes: ObservableInt
    val subtitleRes: ObservableInt
    val isVisible: ObservableBoolean
    val isEnabled: ObservableBoolean
    val isClickable: ObservableBoolean
    val isSelected: ObservableBoolean
    val color: ObservableInt
    fun selectCategory(category: TripCategory)
}
