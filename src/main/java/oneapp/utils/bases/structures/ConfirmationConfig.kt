/*
 * Turns a confirmation dialog's settings into a Parcel and rebuilds them from one. writeToParcel
 * writes the fields in a fixed order, and the private constructor reads them back in that same
 * order, so adding, removing or reordering a field means changing both together. A nullable Int is
 * written as a presence flag followed by the value, and each arg list is written as its size
 * followed by each ConfirmationConfigArg. Android rebuilds the object through CREATOR, which goes
 * through ConfirmationConfigCreator to the private constructor.
 */
package oneapp.utils.bases.structures

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import oneapp.utilsnative.extensions.empty

/**
 * Configuration parcel for the confirmation dialogs.
 */
data class ConfirmationConfig(
    val dialogId: String = String.empty,
    val state: ViewState = ViewState.SUCCESS,
    val title: String? = null,
    val titleResId: Int? = null,
    val titleArgs: List<ConfirmationConfigArg> = emptyList(),
    val description: CharSequence? = null,
    val descriptionResId: Int? = null,
    val descriptionArgs: List<ConfirmationConfigArg> = emptyList(),
    val startButtonText: String? = null,
    val endButtonText: String? = null,
    val startButtonTextRexId: Int? = null,
    val endButtonTextRexId: Int? = null,
    val startButtonTextArgs: List<ConfirmationConfigArg> = emptyList(),
    val endButtonTextArgs: List<ConfirmationConfigArg> = emptyList(),
    val isCancelable: Boolean = false,
    val customDrawableResId: Int? = null
) : Parcelable {

    /**
     * View states of the dialog.
     */
    enum class ViewState {
        NO_DATA,
        NO_RESULT,
        SUCCESS,
        ERROR,
        CUSTOM
    }

    /* parcel config arg list */
    private constructor(parcel: Parcel) : this(
        dialogId = parcel.readString()!!,
        state = ViewState.valueOf(parcel.readString()!!),
        title = parcel.readString(),
        titleResId = if (parcel.readInt() == 0) null else parcel.readInt(),
        titleArgs = MutableList(parcel.readInt()) {
            // MutableList runs this lambda once per counted element, in order, and each run reads
            // one arg from the same parcel position; a count of 0 gives an empty list and reads
            // nothing.
            ConfirmationConfigArg.CREATOR.createFromParcel(parcel)
        },
        description = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        descriptionResId = if (parcel.readInt() == 0) null else parcel.readInt(),
        descriptionArgs = MutableList(parcel.readInt()) {
            ConfirmationConfigArg.CREATOR.createFromParcel(parcel)
        },
        startButtonText = parcel.readString(),
        endButtonText = parcel.readString(),
        startButtonTextRexId = if (parcel.readInt() == 0) null else parcel.readInt(),
        endButtonTextRexId = if (parcel.readInt() == 0) null else parcel.readInt(),
        startButtonTextArgs = MutableList(parcel.readInt()) {
            ConfirmationConfigArg.CREATOR.createFromParcel(parcel)
        },
        endButtonTextArgs = MutableList(parcel.readInt()) {
            ConfirmationConfigArg.CREATOR.createFromParcel(parcel)
        },
        isCancelable = parcel.readInt() != 0,
        customDrawableResId = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Parcel creator class.
     */
    class ConfirmationConfigCreator : Parcelable.Creator<ConfirmationConfig> {

        // Delegates to the private constructor, which reads the fields in the order writeToParcel
        // wrote them.
        override fun createFromParcel(parcel: Parcel) = ConfirmationConfig(parcel)

        override fun newArray(size: Int): Array<ConfirmationConfig?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Parcelable creator object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationConfig> = ConfirmationConfigCreator()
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
            writeString(this@ConfirmationConfig.dialogId)
            // The state is written by its enum name; the reader's valueOf throws if the name
            // matches no ViewState constant.
            writeString(this@ConfirmationConfig.state.name)
            writeString(this@ConfirmationConfig.title)
            // Inside apply, this is the Int? field while writeInt still goes to dest. For example,
            // 42 writes 1 then 42 and is read back as 42, while null writes only 0, so the reader
            // reads no second int.
            this@ConfirmationConfig.titleResId.apply {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }

            writeInt(this@ConfirmationConfig.titleArgs.size)
            for (item in this@ConfirmationConfig.titleArgs) item.writeToParcel(this, flags)

            // TextUtils keeps the CharSequence, including when it is null, and it is read back
            // with CHAR_SEQUENCE_CREATOR.
            TextUtils.writeToParcel(this@ConfirmationConfig.description, this, flags)
            this@ConfirmationConfig.descriptionResId.apply {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }

            writeInt(this@ConfirmationConfig.descriptionArgs.size)
            for (item in this@ConfirmationConfig.descriptionArgs) item.writeToParcel(this, flags)

            writeString(this@ConfirmationConfig.startButtonText)
            writeString(this@ConfirmationConfig.endButtonText)
            // The start id is written before the end id, in the same order the constructor reads
            // them.
            this@ConfirmationConfig.startButtonTextRexId.apply {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }
            this@ConfirmationConfig.endButtonTextRexId.apply {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }

            // Each list must keep its place after the other start and end fields, because the
            // reader depends on position alone.
            writeInt(this@ConfirmationConfig.startButtonTextArgs.size)
            for (item in this@ConfirmationConfig.startButtonTextArgs) item.writeToParcel(this, flags)

            writeInt(this@ConfirmationConfig.endButtonTextArgs.size)
            for (item in this@ConfirmationConfig.endButtonTextArgs) item.writeToParcel(this, flags)

            // Written as 1 or 0; the reader treats any nonzero value as true.
            this@ConfirmationConfig.isCancelable.apply {
                if (this) writeInt(1)
                else writeInt(0)
            }

            // This is the last value written, and it must stay last to match the constructor's
            // final read.
            this@ConfirmationConfig.customDrawableResId.apply {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(this)
                }
            }
        }
    }
}
