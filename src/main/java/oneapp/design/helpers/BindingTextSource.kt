/*
 * Makes a TextSource parcelable by writing its four fields in a fixed order and reading them back
 * in the same order.
 */
package oneapp.design.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import text.TextSource

data class BindingTextSource(
    override val msgResId: Int? = null, override val msg: String? = null, val withHtml: Boolean = false,
    @ColorRes val textColor: Int? = null
) : TextSource(msgResId, msg, withHtml, textColor), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints get a presence flag first: null writes 0; a msgResId of 42 writes 1 then
        // 42.
        if (msgResId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(msgResId!!)
        }
        dest.writeString(msg)
        dest.writeInt(if (withHtml) 1 else 0)
        if (textColor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(textColor!!)
        }
    }


    class BindingTextSourceCreator : Parcelable.Creator<BindingTextSource> {
        override fun createFromParcel(parcel: Parcel): BindingTextSource {
            // Arguments are evaluated in order, so each read matches the write order; reordering
            // them would shift every later field.
            return BindingTextSource(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BindingTextSource?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Android parcel framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BindingTextSource> = BindingTextSourceCreator()
    }
}
