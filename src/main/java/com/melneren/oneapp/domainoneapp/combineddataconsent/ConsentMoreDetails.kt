package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ConsentMoreDetails is a data class used for representing detailed information about consent items in the UI.
 * It includes the name of the consent item, the expand and collapse images, along with associated page data.
 */
@Parcelize
data class ConsentMoreDetails(
    var name: String,
    var expandImage: String,
    var collapseImage: String,
    var pageData: ConsentMoreDetailPageUIData?
) : Parcelable
