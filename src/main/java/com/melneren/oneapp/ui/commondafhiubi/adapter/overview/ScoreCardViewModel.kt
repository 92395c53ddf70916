/*
 * Bindable contract for a score card: float progress and score, an integer subtitle, a pager
 * listener held under the name tripCategory, and an observable adapter of chart items.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import app.result.RefreshableAdapter
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import app.charts.ChartItemWrapper
import oneapp.design.widgets.recyclerpager.PagerListener
import oneapp.utils.bases.binding.ObservableFieldKt

interface ScoreCardViewModel {
    val tripCategory: ObservableFieldKt<PagerListener>
    val progress: ObservableFloat
    val score: ObservableFloat
    val subtitle: ObservableFieldKt<Int>
    val chartData: ObservableField<RefreshableAdapter<ChartItemWrapper>>
}
