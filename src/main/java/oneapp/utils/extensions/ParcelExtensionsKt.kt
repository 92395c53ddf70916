package oneapp.utils.extensions

import android.os.Parcel

/**
 * Reads a boolean value from the parcel.
 *
 * This method reads an integer from the parcel and interprets it as a boolean value.
 * If the integer is equal to 1, it is considered `true`; otherwise, it is considered `false`.
 *
 * @return The boolean value read from the parcel.
 */
fun Parcel.readBooleanCompat(): Boolean {
    // Only the exact value 1 reads as true. Any other int, including 2 or -1, reads as false,
    // which matches the 1/0 encoding of writeBooleanCompat.
    return readInt() == 1
}

/**
 * Writes a boolean value to the parcel.
 *
 * This method writes an integer to the parcel, where `1` represents `true` and `0`
 * represents `false`.
 *
 * @param value The boolean value to be written to the parcel.
 */
fun Parcel.writeBooleanCompat(value: Boolean) {
    // The int must be read back with readBooleanCompat at the same position, since the parcel holds a
    // plain int with no type marker.
    writeInt(if (value) 1 else 0)
}
