/*
 * Holds one API message whose fields Gson fills by serialized name, and writes all five strings to
 * a Parcel so Status can parcel it.
 */
package com.melneren.oneapp.domainoneapp.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message : Parcelable {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("responseCode")
    var responseCode: String? = null

    @Expose
    @SerializedName("detailedDescription")
    var detailedDescription: String? = null

    /**
     * Leaves every field null; Gson can use it to create instances.
     */
    constructor()
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes follow the secondary constructor's parameter order, which createFromParcel fills
        // positionally; reordering either side swaps fields.
        writeString(code)
        writeString(message)
        writeString(description)
        writeString(responseCode)
        writeString(detailedDescription)
    }

    constructor(
        code: String?,
        message: String?,
        description: String?,
        responseCode: String?,
        detailedDescription: String?
    ) {
        this.code = code
        this.message = message
        this.description = description
        this.responseCode = responseCode
        this.detailedDescription = detailedDescription
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(source: Parcel) = Message(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Message>(size)
    }

}
