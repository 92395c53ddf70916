package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import kotlinx.parcelize.Parcelize

/**
 * No defaults here, so all four values must be passed, and any may be null.
 */
@Parcelize
data class SubscriptionDecline(
    var title: String?,
    var description: String?,
    var cancelKey: String?,
    var declineKey: String?
) : Parcelable {
    /**
     * Wraps description as-is; no spans are added here.
     */
    fun getSpannableDescription(context: Context): SpannableString {
        return SpannableString(description)
    }
}
