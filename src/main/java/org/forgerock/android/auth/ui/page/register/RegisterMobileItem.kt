/*
 * Holds the observable state of a mobile-number registration field so a data-binding layout can
 * watch it and it can travel through a Parcel. That state covers hints, the entered country and
 * number, error text, flags and counters. The constructor passes id and prompt on to
 * RegisterBaseItem as index and inputType. writeToParcel writes every property in constructor
 * order, and Creator reads them back in that same order into the positional constructor. Any
 * added, removed or reordered property must therefore change both methods and the parameter list
 * together.
 */
package org.forgerock.android.auth.ui.page.register

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import oneapp.utilsnative.extensions.empty

/**
 * RegisterMobileItem data class
 */
public data class RegisterMobileItem constructor(
    public val id: Int? = null,
    public val error: ObservableField<String> = ObservableField(String.empty),
    public val countryHint: ObservableField<String> = ObservableField(String.empty),
    public val mobileHint: ObservableField<String> = ObservableField(String.empty),
    public val countryValue: ObservableField<String> = ObservableField(String.empty),
    public val mobileValue: ObservableField<String> = ObservableField(String.empty),
    public val checkHint: ObservableBoolean = ObservableBoolean(false),
    public val visible: ObservableBoolean = ObservableBoolean(false),
    public val correct: ObservableBoolean = ObservableBoolean(false),
    public val type: ObservableInt = ObservableInt(0),
    public val cursor: ObservableInt = ObservableInt(),
    public val prompt: String? = null,
    public val countryprompt: String? = null,
    public val digit: ObservableInt = ObservableInt(),
    public val showInitialCountryPlaceholder: Boolean,
) : RegisterBaseItem(
    index = id,
    inputType = prompt
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional id
        if (id == null) {
            // A lone 0 stands for null, and no id value follows it, so the reader must not consume
            // a second int.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The five string fields go through Java serialization, while the boolean and int wrappers
        // below use their Parcelable form.
        parcel.writeSerializable(error)
        parcel.writeSerializable(countryHint)
        parcel.writeSerializable(mobileHint)
        parcel.writeSerializable(countryValue)
        parcel.writeSerializable(mobileValue)
        parcel.writeParcelable(checkHint, flags)
        parcel.writeParcelable(visible, flags)
        parcel.writeParcelable(correct, flags)
        parcel.writeParcelable(type, flags)
        parcel.writeParcelable(cursor, flags)
        parcel.writeString(prompt)
        parcel.writeString(countryprompt)
        parcel.writeParcelable(digit, flags)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (showInitialCountryPlaceholder) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero declares that the written data holds no file descriptors.
        return 0
    }

    public class Creator : Parcelable.Creator<RegisterMobileItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RegisterMobileItem {
            // Kotlin evaluates these arguments left to right, so the flag int is read first and
            // the id int only when the flag is non-zero. For example, the ints 1 then 42 give id
            // 42, and a lone 0 gives null.
            return RegisterMobileItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readParcelable<ObservableBoolean>(RegisterMobileItem::class.java.classLoader)!!,
                parcel.readParcelable<ObservableBoolean>(RegisterMobileItem::class.java.classLoader)!!,
                parcel.readParcelable<ObservableBoolean>(RegisterMobileItem::class.java.classLoader)!!,
                parcel.readParcelable<ObservableInt>(RegisterMobileItem::class.java.classLoader)!!,
                parcel.readParcelable<ObservableInt>(RegisterMobileItem::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<ObservableInt>(RegisterMobileItem::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RegisterMobileItem?> {
            // The array starts filled with nulls, matching the nullable element type declared by
            // the Parcelable.Creator contract.
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RegisterMobileItem> = Creator()
    }
}
