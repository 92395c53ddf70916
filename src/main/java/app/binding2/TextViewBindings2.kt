/*
 * Binding adapters that set TextView text from a Spannable, a SpannableStringBuilder or a string
 * key.
 */
package app.binding2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.databinding.BindingAdapter
import oneapp.utils.extensions.getViewStringByKey

object TextViewBindings2 {

    @JvmStatic
    @BindingAdapter("spannableText")
    fun TextView.bindSpannableText(spannableText: Spannable?) {
        // A null Spannable keeps the current text, whereas bindText below clears the text on null.
        spannableText?.let { text = spannableText }
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun TextView.bindText(value: SpannableStringBuilder?) {
        text = value
    }

    @JvmStatic
    @BindingAdapter("textKey")
    fun TextView.bindTextKey(key: String?) {
        // A null key leaves the text unchanged. Otherwise the text is looked up with
        // getViewStringByKey.
        key?.let { text = getViewStringByKey(key) }
    }
}
