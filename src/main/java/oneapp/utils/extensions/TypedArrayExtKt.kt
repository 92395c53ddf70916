/*
 * Extensions on TypedArray that ask hasValue for the styleable index before reading it. An
 * attribute that was never set yields the caller's default or null instead of whatever the
 * underlying getter returns for a missing entry. Each function stands alone, and none recycles the
 * array, so the caller still owns it.
 */
package oneapp.utils.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.StyleableRes

fun TypedArray.getBooleanOrDefault(@StyleableRes index: Int, defValue: Boolean): Boolean {
    return if (hasValue(index)) {
        getBoolean(index, defValue)
    } else defValue
}

/**
 * An unset attribute yields null. defValue is only handed to getBoolean for a set attribute, so it
 * never reaches the caller when the index is unset.
 */
fun TypedArray.getBooleanOrNull(@StyleableRes index: Int, defValue: Boolean): Boolean? {
    return if (hasValue(index)) {
        getBoolean(index, defValue)
    } else null
}

fun TypedArray.getColorOrDefault(@StyleableRes index: Int, defValue: Int): Int {
    return if (hasValue(index)) {
        getColor(index, defValue)
    } else defValue
}

fun TypedArray.getDimensionOrDefault(@StyleableRes index: Int, defValue: Float): Float {
    return if (hasValue(index)) {
        getDimension(index, defValue)
    } else defValue
}

fun TypedArray.getDimensionPixelOffsetOrDefault(@StyleableRes index: Int, defValue: Int): Int {
    return if (hasValue(index)) {
        getDimensionPixelOffset(index, defValue)
    } else defValue
}

fun TypedArray.getDimensionPixelSizeOrDefault(@StyleableRes index: Int, defValue: Int): Int {
    return if (hasValue(index)) {
        getDimensionPixelSize(index, defValue)
    } else defValue
}

fun TypedArray.getDrawableOrNull(@StyleableRes index: Int): Drawable? {
    return if (hasValue(index)) {
        getDrawable(index)
    } else null
}

fun TypedArray.getFloatOrDefault(@StyleableRes index: Int, defValue: Float): Float {
    return if (hasValue(index)) {
        getFloat(index, defValue)
    } else defValue
}

/**
 * -1F is only the fallback given to getFloat. Because of the hasValue check, an unset attribute
 * yields null, so callers can tell it apart from a real -1.
 */
fun TypedArray.getFloatOrNull(@StyleableRes index: Int): Float? {
    return if (hasValue(index)) {
        getFloat(index, -1F)
    } else null
}

fun TypedArray.getIntOrDefault(@StyleableRes index: Int, defValue: Int): Int {
    return if (hasValue(index)) {
        getInt(index, defValue)
    } else defValue
}

/**
 * This follows the same null-for-unset rule as getFloatOrNull, with -1 as the getInt fallback.
 */
fun TypedArray.getIntOrNull(@StyleableRes index: Int): Int? {
    return if (hasValue(index)) {
        getInt(index, -1)
    } else null
}

fun TypedArray.getResourceIdOrDefault(@StyleableRes index: Int, defValue: Int): Int {
    return if (hasValue(index)) {
        getResourceId(index, defValue)
    } else defValue
}

/**
 * The hasValue guard means getAttributeString is only called for a set attribute.
 */
fun TypedArray.getStringOrNull(context: Context, @StyleableRes index: Int): String? {
    return if (hasValue(index)) {
        getAttributeString(context, index)
    } else null
}
