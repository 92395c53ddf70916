package oneapp.utils.bases.structures

import android.os.Parcel
import android.os.Parcelable
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isNotNullOrZero

/**
 * Simple parcel class to hold text arguments for the configuration.
 */
data class ConfirmationConfigArg(
    val resId: Int,
    val msg: String
) : Parcelable {

    /**
     * @return Returns text resource ID or message.
     */
    fun resolve(): Any = when {
        // resId is checked first, so when both a resource and a message are set the resource wins.
        // The result is either an Int or a String.
        resId.isNotNullOrZero() -> resId
        msg.isNotBlank() -> msg
        else -> String.empty
    }

    /* parcel config arg */
    private constructor(parcel: Parcel) : this(
        resId = parcel.readInt(),
        msg = parcel.readString()!!
    )

    /**
     * Parcel creator class.
     */
    class ConfirmationConfigArgCreator : Parcelable.Creator<ConfirmationConfigArg> {

        override fun createFromParcel(parcel: Parcel) = ConfirmationConfigArg(parcel)

        override fun newArray(size: Int): Array<ConfirmationConfigArg?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Parcelable creator object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationConfigArg> = ConfirmationConfigArgCreator()
    }

    /**
     * Flags of the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcel Writer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Read back in this same order. msg is read with !!, matching its non-null type.
            writeInt(this@ConfirmationConfigArg.resId)
            writeString(this@ConfirmationConfigArg.msg)
        }
    }
}
