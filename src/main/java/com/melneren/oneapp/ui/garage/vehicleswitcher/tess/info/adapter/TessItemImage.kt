package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Parsable pojo class for dynamic description
 *
 * @param imageId     main image drawable id
 * @param step1       first drawable id description
 * @param step2       second drawable id description
 * @param step3       third drawable id description
 */
data class TessItemImage(
    @DrawableRes val imageId: Int,
    val step1: String? = null,
    val step2: String? = null,
    val step3: String? = null): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TessItemImage> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<TessItemImage> {
        override fun createFromParcel(parcel: Parcel) = TessItemImage(
            imageId = parcel.readInt(),
            step1 = parcel.readString(),
            step2 = parcel.readString(),
            step3 = parcel.readString()
        )

        override fun newArray(size: Int): Array<TessItemImage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Write order must match createFromParcel: imageId, then step1, step2 and step3. Changing one
     * order without the other shifts every field on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageId)
        dest.writeString(step1)
        dest.writeString(step2)
        dest.writeString(step3)
    }
}
