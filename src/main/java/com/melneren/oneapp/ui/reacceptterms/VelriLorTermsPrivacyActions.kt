/*
 * Declares the three user-action callbacks a terms screen calls on its view model, and the closed
 * set of one-shot events the view model sends back to that screen.
 */
package com.melneren.oneapp.ui.reacceptterms

import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.compress.CompressedItem

/**
 * Bridge between UI component and vm
 * */
interface VelriLorTermsPrivacyActions {

    fun onViewTerms()
    fun onViewPrivacy()
    fun onCancel()

    sealed class VelriLorTermsEvent {
        object ViewTermsEvent : VelriLorTermsEvent()
        object ViewPrivacyEvent : VelriLorTermsEvent()
        object AcceptSuccessEvent : VelriLorTermsEvent()
        object CancelEvent : VelriLorTermsEvent()
        // Carries the loaded terms and privacy entries so the screen can display them.
        data class Updatedata(val resp: List<TermsPrivacy<CompressedItem<@JvmSuppressWildcards String>>>) :
            VelriLorTermsEvent()
    }
}
