/*
 * Groups product details under a section title and subtitle. Products stays null until set, unlike
 * the empty-string text defaults.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductList(
    var products: MutableList<ProductDetail>? = null,
    var sectionSubTitle: String = "",
    var sectionTitle: String? = ""
) : Parcelable
