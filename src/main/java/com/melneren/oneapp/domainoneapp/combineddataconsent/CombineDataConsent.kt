/*
 * Holds one consent record and moves it between Android components through a Parcel; Gson fills
 * videoUrl from the JSON key "animationUrl". writeToParcel writes every constructor field in
 * declaration order. CREATOR.createFromParcel reads them back in that same order and passes them
 * positionally to the constructor, so adding, removing or reordering a field means changing the
 * constructor, the writer and the reader together. Nullable nested objects and nullable Booleans
 * are preceded by a 0/1 presence int. Read-only computed properties turn the raw fields into
 * display flags.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class CombineDataConsent(
    var consentId: String,
    var editable: String?,
    var language: String?,
    var name: String?,
    var version: String?,
    var category: String?,
    var consentStatus: String?,
    var description: DataConsentDescription?,
    var consentAcknowledgedDate: String?,
    var consentAcknowledgedDateInUTC: Date?,
    var masterConsent: Boolean,
    var versionId: String?,
    var status: String?,
    var showButtons: Boolean = true,
    /**
     * [true] means the user can edit the consent, [false] means the consent can not be edited.
     * */
    var consentEditable: Boolean = true,
    var masterConsentUnEditable: Boolean = false,
    var detailSection: DetailSection? = null,
    var manageSection: ManageSection? = null,
    var imageUrl: String? = "",
    var manageServiceButtonEnabled: Boolean = false,
    var manageServiceText: String? = "",
    var descriptionTex: String?,
    @SerializedName("animationUrl")
    var videoUrl: String?,
    var consentType: String?,
    var alreadyAcknowledged: Boolean? = false,
    var declineMasterConsentEligible: Boolean? = false
) : CombinedConsentBaseItem(), Parcelable {

    companion object {
        const val CATEGORY_TELEMATICS_CONSENT = "TELEMATICS_CONSENT"
        const val CONSENT_TYPE_TERMS_OF_USE = "CONSENT_TYPE_TERMS_OF_USE"

        const val CONSENT_TYPE_PRIMARY = "CONSENT_TYPE_PRIMARY"
        const val CONSENT_TYPE_PARTNER = "CONSENT_TYPE_PARTNER"
        const val CONSENT_TYPE_MARKETING = "CONSENT_TYPE_MARKETING"

        @JvmField
        val CREATOR: Parcelable.Creator<CombineDataConsent> = object : Parcelable.Creator<CombineDataConsent> {
            override fun createFromParcel(source: Parcel): CombineDataConsent = CombineDataConsent(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<DataConsentDescription>().createFromParcel(source),
                source.readString(),
                source.readSerializable() as Date?,
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                if (source.readInt() == 0) null else DetailSection.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ManageSection.CREATOR.createFromParcel(source),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0
            )

            override fun newArray(size: Int): Array<CombineDataConsent?> = arrayOfNulls(size)
        }
    }

    /**
     * The match ignores case, so "TRUE" and "true" also give true. A null editable gives false.
     */
    val canEdit: Boolean
        get() = editable.equals("True", true)

    /**
     * Buttons are never hidden.
     * */
    val hideButtons: Boolean
        get() = false

    /**
     * This is true only for a non-null consentType other than terms of use. A null consentType
     * compares null == false, which gives false, so the status is hidden then too.
     */
    val showStatus: Boolean
        get() = consentType?.equals(CONSENT_TYPE_TERMS_OF_USE, true) == false //Hide state of terms of use

    /**
     * The default imageUrl is "", which hides the image until a URL is set.
     */
    val showImage: Boolean
        get() = !imageUrl.isNullOrEmpty()

    /**
     * Whitespace-only text such as "  " trims to empty and hides the button. The button also stays
     * hidden whenever consentEditable is false.
     */
    val showManageConsentButton: Boolean
        get() = !manageServiceText?.trim().isNullOrEmpty() && consentEditable

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the contract that createFromParcel relies on; any mismatch shifts
     * every later read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(consentId)
        writeString(editable)
        writeString(language)
        writeString(name)
        writeString(version)
        writeString(category)
        writeString(consentStatus)
        // A presence int is written before each optional nested object so the reader knows whether
        // to call the nested creator.
        if (description == null) {
            writeInt(0)
        } else {
            writeInt(1)
            description!!.writeToParcel(this, flags)
        }
        writeString(consentAcknowledgedDate)
        // writeSerializable accepts null, so the Date needs no separate presence flag.
        writeSerializable(consentAcknowledgedDateInUTC)
        writeInt((if (masterConsent) 1 else 0))
        writeString(versionId)
        writeString(status)
        writeInt((if (showButtons) 1 else 0))
        writeInt((if (consentEditable) 1 else 0))
        writeInt((if (masterConsentUnEditable) 1 else 0))
        if (detailSection == null) {
            writeInt(0)
        } else {
            writeInt(1)
            detailSection!!.writeToParcel(this, flags)
        }
        if (manageSection == null) {
            writeInt(0)
        } else {
            writeInt(1)
            manageSection!!.writeToParcel(this, flags)
        }
        writeString(imageUrl)
        writeInt((if (manageServiceButtonEnabled) 1 else 0))
        writeString(manageServiceText)
        writeString(descriptionTex)
        writeString(videoUrl)
        writeString(consentType)
        // This is the two-int form described for the reader; only non-null values write the second
        // int.
        if (alreadyAcknowledged == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (alreadyAcknowledged!!) 1 else 0))
        }
        if (declineMasterConsentEligible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (declineMasterConsentEligible!!) 1 else 0))
        }
    }
}
