/*
 * Holds the text, media links, product lists and consent acknowledgement of one detail section. It
 * is filled from JSON by Gson and passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order and puts an int marker before each nested object.
 * CREATOR.createFromParcel reads them back in the same order, so the two must change together. Two
 * computed properties choose the description to show and decide whether partner products are
 * shown.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Gson maps the JSON keys animatedGifUrl and animationUrl onto gifUrl and videoUrl. gifUrl,
 * videoUrl and pageTitle have no defaults, so Kotlin callers must pass them, while most text
 * fields default to an empty string rather than null.
 */
data class DetailSection(
    var description: String? = "",
    var descriptionHtml: String? = null,
    var dataShared: DataShared? = null,
    var otherProducts: ProductList? = null,
    var partnerProducts: ProductList? = null,
    var serviceSubscriptions: ServiceSubscriptions? = null,
    var subdescription: String? = "",
    var subtitle: String? = "",
    var title: String? = "",
    @SerializedName("animatedGifUrl")
    var gifUrl: String?,
    @SerializedName("animationUrl")
    var videoUrl: String?,
    var pageTitle: String?,
    var imageUrl: String? = null,
    var consentAcknowledgedDate: String? = null,
    var consentAcknowledgedDateInUTC: Date? = null
) : Parcelable {

    /**
     * Prefers the HTML text but falls back to the plain description when descriptionHtml is null,
     * empty or only whitespace; for example, a descriptionHtml of "  " yields description.
     */
    val htmlDescription: String?
        get() = if (descriptionHtml.isNullOrBlank()) description else descriptionHtml

    val showPartnerProducts: Boolean
        get() {
            // Yields false when partnerProducts is null, when its products list is null, or when
            // that list is empty.
            return partnerProducts?.products?.isNotEmpty() ?: false
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(descriptionHtml)
        // Each nested object is preceded by 0 for null or 1 for present, and createFromParcel
        // reads this int first to decide whether to parse the object.
        if (dataShared == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dataShared?.writeToParcel(dest, flags)
        }
        if (otherProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otherProducts?.writeToParcel(dest, flags)
        }
        if (partnerProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            partnerProducts?.writeToParcel(dest, flags)
        }
        if (serviceSubscriptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceSubscriptions?.writeToParcel(dest, flags)
        }
        dest.writeString(subdescription)
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeString(gifUrl)
        dest.writeString(videoUrl)
        dest.writeString(pageTitle)
        dest.writeString(imageUrl)
        dest.writeString(consentAcknowledgedDate)
        // The Date is written as a Serializable and cast back to Date? when read.
        dest.writeSerializable(consentAcknowledgedDateInUTC)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailSection> {
        override fun createFromParcel(parcel: Parcel): DetailSection {
            return DetailSection(
                description = parcel.readString(),
                descriptionHtml = parcel.readString(),
                dataShared = if (parcel.readInt() == 0) null else parcelableCreator<DataShared>().createFromParcel(parcel),
                otherProducts = if (parcel.readInt() == 0) null else parcelableCreator<ProductList>().createFromParcel(parcel),
                partnerProducts = if (parcel.readInt() == 0) null else parcelableCreator<ProductList>().createFromParcel(parcel),
                serviceSubscriptions = if (parcel.readInt() == 0) null else parcelableCreator<ServiceSubscriptions>().createFromParcel(parcel),
                subdescription = parcel.readString(),
                subtitle = parcel.readString(),
                title = parcel.readString(),
                gifUrl = parcel.readString(),
                videoUrl = parcel.readString(),
                pageTitle = parcel.readString(),
                imageUrl = parcel.readString(),
                consentAcknowledgedDate = parcel.readString(),
                consentAcknowledgedDateInUTC = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<DetailSection?> {
            return arrayOfNulls(size)
        }
    }
}
