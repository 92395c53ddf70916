package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Header item for combined consent UI data.
 *
 * Represents a header card in the UI with a [title] and an optional [description].
 */
@Parcelize
data class CombinedConsentHeaderItem(var title: String, var description: String = "") :
    CombinedConsentBaseItem(), Parcelable
