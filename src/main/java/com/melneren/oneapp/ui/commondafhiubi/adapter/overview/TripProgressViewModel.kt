/*
 * Bindable contract for a progress row: integer title, color and description, a Score held as
 * tripCategory, string progress text, and an expanded flag.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import jalnonia.Score
import oneapp.utils.bases.binding.ObservableFieldKt

interface TripProgressViewModel {
    val title: ObservableInt
    val tripCategory: ObservableFieldKt<Score>
    val color: ObservableInt
    val description: ObservableInt
    val progress: ObservableFieldKt<String>
    val isExpanded: ObservableBoolean
}
