/*
 * Data-binding adapters that let layouts pass string resource ids as "android:text" for radio
 * buttons and text views, resolving them through the context helpers. The formatted variant fills
 * each placeholder with a second resolved resource.
 */
@file:JvmName("TextBindingAdapters")

package app.binding4

import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.BindingAdapter
import oneapp.utils.extensions.getContextFormattedString
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.countOccurrences

@BindingAdapter("android:text")
fun RadioButton.setRadioButtonText(value: Int) {
    text = context.getContextString(value)
}

@BindingAdapter("android:text")
fun TextView.setTextViewText(value: Int) {
    text = context.getContextString(value)
}

// Every "%s" in the format string is filled with the same parameter text
@BindingAdapter("android:text", "textParam", requireAll = true)
fun TextView.setFormattedText(value: Int, param: Int) {
    // The argument count must match the number of placeholders in the resolved format text. For
    // example, "%s of %s" gives 2, so the call receives [param, param].
    val count = context.getContextString(value).countOccurrences("%s")
    val paramValue = context.getContextString(param)
    val params = List(count) {
        paramValue
    }
    text = context.getContextFormattedString(value, *params.toTypedArray())
}
