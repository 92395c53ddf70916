/*
 * Defines the closed set of row payloads for the roadside assistance list. Each subclass fixes its
 * own RoadsideAssistanceItemType, so a row view model can check the type before it casts the
 * payload.
 */
package com.melneren.oneapp.ui.rsa.adapter

import oneapp.domain.dto.user.RSAContact

sealed class RoadsideAssistanceItemPayload {
    abstract val type: RoadsideAssistanceItemType

    data class TitleAndDescription(
        val title: String?,
        val description: String?,
    ) : RoadsideAssistanceItemPayload() {
        override val type = RoadsideAssistanceItemType.TITLE_DESCRIPTION
    }

    data class CostsAndTerms(
        val costAndTerms: RSAContact.CostsAndTerms,
    ) : RoadsideAssistanceItemPayload() {
        override val type = RoadsideAssistanceItemType.COST_AND_TERMS
    }

    /**
     * The phone number is required, but opening hours may be null.
     */
    data class Phone(
        val phone: RSAContact.PhoneNumber,
        val openingHours: RSAContact.OpeningHours?,
    ) : RoadsideAssistanceItemPayload() {
        override val type = RoadsideAssistanceItemType.PHONE
    }

    data class Website(
        val url: String,
    ) : RoadsideAssistanceItemPayload() {
        override val type = RoadsideAssistanceItemType.WEBSITE
    }
}
