/*
 * Declares the bindable state a notification history screen reads (title and message string ids,
 * the list adapter and its decoration, an empty-state icon, loading and empty-visibility flags)
 * plus the pull-to-refresh action the view triggers.
 */
package com.melneren.oneapp.ui.olddashboard.notifications

import androidx.databinding.ObservableInt
import app.result.AdapterMarker
import app.result.DataAdapter
import notifications.NotificationItemWrapper
import oneapp.design.widgets.views.OAStateView.IconState
import oneapp.utils.bases.binding.ObservableFieldKt

interface NotificationHistoryContract {
    val itemDecoration: ObservableFieldKt<AdapterMarker>
    val titleRes: ObservableInt
    val messageRes: ObservableInt
    val adapter: ObservableFieldKt<DataAdapter<NotificationItemWrapper>>
    val stateView: ObservableFieldKt<IconState>
    val isLoading: ObservableFieldKt<Boolean>
    val emptyVisible: ObservableFieldKt<Boolean>

    fun onPullToRefresh()
}
