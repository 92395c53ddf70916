package com.melneren.oneapp.ui.olddashboard.support

import items.SupportItem
import oneapp.utils.bases.binding.ObservableFieldKt
import app.result.DataAdapter

/**
 * Adapter provider for the Support feature.
 */
interface SupportAdapterProvider {
    
    /**
     * Sealed class representing support navigation events.
     */
    sealed class SupportEvent {
        /**
         * These events carry no data. onItemClicked maps each SupportItemType to exactly one of
         * them.
         */
        object ContactUsEvent : SupportEvent()
        object FaqEvent : SupportEvent()
        object RoadsideAssistanceEvent : SupportEvent()
        object SupportFormEvent : SupportEvent()
    }

    /**
     * Observable data adapter for support items.
     */
    fun getAdapter(): ObservableFieldKt<DataAdapter<SupportItem>>
}
