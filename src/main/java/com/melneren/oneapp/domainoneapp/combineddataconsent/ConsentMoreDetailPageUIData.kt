package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * ConsentMoreDetailPageUIData is a data class used for representing detailed information about a consent page in the UI.
 * It includes the title of the page and a list of detailed items related to the consent.
 */
@Parcelize
data class ConsentMoreDetailPageUIData(
    var title: String?,
    @SerializedName("items")
    var pageItem: MutableList<ConsentMoreDetailItemUIData>
): Parcelable
