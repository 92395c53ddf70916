/*
 * Contact sheet events: toggling the opening-hours section, opening a website URL and dialling a
 * phone number.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

sealed class ContactAction : SheetEvent() {
    data object ChangeOpeningHoursExpandedState : ContactAction()
    data class OpenWebsite(val url: String) : ContactAction()
    data class Dial(val phoneNumber: String) : ContactAction()
}
