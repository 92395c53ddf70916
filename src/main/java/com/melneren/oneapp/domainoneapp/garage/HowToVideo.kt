/*
 * Metadata for one how-to video, with every field nullable; Parcelize generates the Parcelable
 * code so it can be written to a Parcel.
 */
package com.melneren.oneapp.domainoneapp.garage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HowToVideo(
    val videoId: String?,
    val tags: List<String>?,
    val title: String?,
    val description: String?,
    val brand: String?,
    val type: String?,
    val createdDate: String?,
    val modifiedDate: String?,
    val modelYear: List<String>?
) : Parcelable
