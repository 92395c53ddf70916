/*
 * Holds a consent prompt's nullable body, button labels, decline payload and dialogs; @Parcelize
 * requires DeclinePayload and Dialog to be parcelable too.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataConsentDescription(
    var body: String?,
    var declinePayload: DeclinePayload?,
    var dialogs: List<Dialog>?,
    var negativeButtonText: String?,
    var positiveButtonText: String?,
) : Parcelable
