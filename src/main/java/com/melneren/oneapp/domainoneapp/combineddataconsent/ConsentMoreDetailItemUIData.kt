package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ConsentMoreDetailItemUIData is a data class used for representing detailed information about consent items in the UI.
 * It includes the title, description, and a list of additional items related to the consent.
 */
@Parcelize
data class ConsentMoreDetailItemUIData(
    var title: String?,
    var description: String?,
    var items: MutableList<String>
): Parcelable
