/*
 * Carries a consent id with optional status, version and category; @Parcelize generates its
 * Parcelable implementation.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentRequestItem(
    var consentId: String,
    var status: String?,
    var versionId: String?,
    var category: String?,
) : Parcelable
