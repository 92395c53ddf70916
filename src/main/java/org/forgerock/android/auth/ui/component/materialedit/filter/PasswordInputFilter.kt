/*
 * Filters edits to a password field by building the text each edit would produce and rejecting the
 * edit unless that text passes a regex and a per-character check.
 */
package org.forgerock.android.auth.ui.component.materialedit.filter

import android.text.InputFilter
import android.text.Spanned
import org.forgerock.android.auth.ui.extension.FRUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class PasswordInputFilter : InputFilter {
    /**
     * Anchored and starred, so the whole text must use only listed symbols, digits and ASCII
     * letters, and empty text matches.
     */
    private val mPattern: Pattern =
        Pattern.compile("^[~!@#$%^&*()\"\\-\\+`_={}\\[\\]<>|:',.?\\/0-9A-Za-z]*\$")

    override fun filter(
        source: CharSequence,
        sourceStart: Int,
        sourceEnd: Int,
        destination: Spanned,
        destinationStart: Int,
        destinationEnd: Int
    ): CharSequence? {
        // Builds the post-edit text from the kept prefix, inserted slice and kept suffix, e.g.
        // "ab" with "x" inserted at 1 gives "axb".
        val newVal: CharSequence = (destination.subSequence(
            0,
            destinationStart
        ).toString()
                + source.subSequence(sourceStart, sourceEnd)
                + destination.subSequence(destinationEnd, destination.length))
        val matcher: Matcher = mPattern.matcher(newVal)
        // Returning "" drops the edit, while null accepts it unchanged.
        return if (!matcher.matches() && !matcher.hitEnd()) "" else {
            // Any single character failing FRUtils.isValidCharacter also drops the whole edit.
            if (newVal.any { !FRUtils.isValidCharacter(it) }) ""
            else null
        }
    }
}
