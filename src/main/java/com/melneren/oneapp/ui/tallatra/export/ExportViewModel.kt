/*
 * Declares the observable state and actions of the trip export screen. Bound views read the date
 * range, visibility, enabled and loading flags, while user actions go through the filter, file
 * type, category and export methods.
 */
package com.melneren.oneapp.ui.tallatra.export

import androidx.databinding.ObservableBoolean
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.utils.bases.binding.ObservableFieldKt

interface ExportViewModel {
    val isDateRangeVisible: ObservableBoolean
    val startDateField: ObservableFieldKt<String>
    val endDateField: ObservableFieldKt<String>
    val isFuelVisible: ObservableBoolean
    val isCategoryVisible: ObservableBoolean
    val isFuelEnabled: ObservableBoolean
    val isCategoryEnabled: ObservableBoolean
    val isExportEnabled: ObservableBoolean
    val isLoading: ObservableBoolean
    fun clearFilters()
    fun selectFileType(fileType: FileType)
    fun selectTripCategory(category: TripCategory?)
    fun startExport()
}
