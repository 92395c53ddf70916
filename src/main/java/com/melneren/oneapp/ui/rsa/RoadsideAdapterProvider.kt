/*
 * Defines the contract between the roadside assistance screen and its view model: an observable
 * holder for the row adapter, and the events the screen acts on, which are calling a number,
 * opening a website, showing costs and terms, or dismissing.
 */
package com.melneren.oneapp.ui.rsa

import listitems.RoadsideAssistanceItemWrapper
import oneapp.domain.dto.user.RSAContact
import oneapp.utils.bases.binding.ObservableFieldKt
import app.result.DataAdapter

interface RoadsideAdapterProvider {

    sealed class RoadsideAssistanceEvent {
        data class Call(val phone: String): RoadsideAssistanceEvent()
        data class OpenWebsite(val website: String): RoadsideAssistanceEvent()
        data class OpenCostsAndTerms(val data: RSAContact.CostsAndTerms): RoadsideAssistanceEvent()
        object DismissEvent : RoadsideAssistanceEvent()
    }

    val adapter: ObservableFieldKt<DataAdapter<RoadsideAssistanceItemWrapper>>
}
