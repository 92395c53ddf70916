/*
 * Describes one subscription by image URL, name, term and alert message. Only imageUrl may be
 * null.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Subscription(
    var imageUrl: String? = "",
    var name: String = "",
    var term: String = "",
    var alertMessage: String = ""
) : Parcelable
