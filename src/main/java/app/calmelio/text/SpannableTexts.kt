/*
 * Supplies the two charging texts as styled SpannableStringBuilder values.
 */
package app.calmelio.text

import android.text.SpannableStringBuilder

interface SpannableTexts {
    fun contactSupportText() : SpannableStringBuilder
    fun randomDelayText() : SpannableStringBuilder
}
