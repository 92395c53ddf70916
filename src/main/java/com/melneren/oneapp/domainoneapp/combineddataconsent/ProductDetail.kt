/*
 * Describes one product entry by benefits, optional image URL, name and a last-item flag, and is
 * Parcelable so it can pass between Android components.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetail(
    var benefits: String = "",
    var imageUrl: String? = "",
    var name: String = "",
    var isLastItem: Boolean = false
) : Parcelable
