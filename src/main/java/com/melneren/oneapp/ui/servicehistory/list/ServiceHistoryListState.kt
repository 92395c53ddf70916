/*
 * Declares what the service history layout reads from its view model: an adapter holder and an
 * empty flag, plus the screen's only event, Close.
 */
package com.melneren.oneapp.ui.servicehistory.list

import androidx.databinding.ObservableBoolean
import app.result.DataAdapter
import app.servicehistory.model.ServiceHistoryListItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt

interface ServiceHistoryListState {
    val adapter: ObservableFieldKt<DataAdapter<ServiceHistoryListItemWrapper>?>
    fun isEmpty(): ObservableBoolean

    sealed class ServiceHistoryListEvent {
        object Close : ServiceHistoryListEvent()
    }
}
