/*
 * Describes a region by name and codes with the languages it supports, and exposes those languages
 * as locales for RegionInfo.
 */
package com.melneren.oneapp.domainoneapp.language

import android.os.Parcel
import android.os.Parcelable
import app.locale.LanguageCountry
import app.region.RegionInfo

data class RegionItemImpl(
    var regionName: String,
    override var regionCode: String,
    override var regionBaseCode: String
) : Parcelable, RegionInfo {

    /**
     * This list is declared outside the constructor, so equals, hashCode and copy ignore it, and
     * writeToParcel does not store it, so an instance built by CREATOR starts with an empty list.
     */
    var languages = arrayListOf<LanguageItemImpl>()

    fun getLanguagesList(): ArrayList<Any> {
        val arr = arrayListOf<Any>()
        arr.addAll(languages.toList())

        return arr
    }

    override fun describeContents(): Int  = 0

    override val supportedLocales: List<LanguageCountry>
        get() = languages.map { LanguageCountry(it.code, regionBaseCode) }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionName)
        dest.writeString(regionCode)
        dest.writeString(regionBaseCode)
    }

    companion object CREATOR : Parcelable.Creator<RegionItemImpl> {
        override fun createFromParcel(parcel: Parcel) = RegionItemImpl(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RegionItemImpl?> = arrayOfNulls(size)
    }
}
