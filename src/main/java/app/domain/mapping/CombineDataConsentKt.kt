/*
 * Maps a combined data consent's raw status value to a DataConsentStatus and to localized texts.
 * consentStatus feeds both isAccepted and consentStatusText, and any status other than accepted or
 * declined shows as an empty string.
 */
@file:JvmName("CombineDataConsentKt")

package app.domain.mapping

import android.content.Context
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.combineddataconsent.CombineDataConsent
import com.melneren.oneapp.domainoneapp.combineddataconsent.DataConsentStatus

fun CombineDataConsent.isAccepted() = consentStatus() == DataConsentStatus.ACCEPTED

fun CombineDataConsent.consentStatus() = DataConsentStatus.fromValue(consentStatus)

fun CombineDataConsent.consentStatusText(context: Context) = when (consentStatus()) {
    DataConsentStatus.ACCEPTED -> context.getString(StringResourceIds.DataConsents_accepted)
    DataConsentStatus.DECLINED -> context.getString(StringResourceIds.AccountSettings_declined)
    else -> ""
}

/**
 * An empty or missing acknowledgement date gives an empty string, and any exception thrown while
 * formatting also ends in an empty string.
 */
fun CombineDataConsent.consentAcknowledgedText(context: Context) = try {
    if (consentAcknowledgedDate.isNullOrEmpty()) ""
    else String.format(context.getString(StringResourceIds.consent_update_format), consentAcknowledgedDate)
} catch (e: Exception) {
    ""
}
