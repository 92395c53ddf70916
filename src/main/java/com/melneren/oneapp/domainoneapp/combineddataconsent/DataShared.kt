/*
 * Holds the parcelable content of a data-sharing consent screen: page and section titles, a
 * description, an optional string list, detail rows and a more-details block.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataShared(
    var objects: List<String>? = null,
    var items: List<ConsentMoreDetailItemUIData>? = null,
    var title: String = "",
    var moreDetails: ConsentMoreDetails?,
    var description: String?,
    var pageTitle: String?
):Parcelable
