/*
 * Limits text typed into an Android field to what a regular expression can match, testing each
 * edit against the whole text it would produce.
 */
package com.melneren.oneapp.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class RegexInputFilter(pattern: String) : InputFilter {
    private val mPattern = Pattern.compile(pattern)
    override fun filter(source: CharSequence, sourceStart: Int, sourceEnd: Int, destination: Spanned, destinationStart: Int, destinationEnd: Int): CharSequence? {
        // Splices the new input into the current text, e.g. "12" with "a" typed at the end becomes
        // "12a", which is tested as a whole; returning null keeps the edit.
        val resultingTxt = destination.subSequence(0, destinationStart).toString() +
                source.subSequence(sourceStart, sourceEnd) +
                destination.subSequence(destinationEnd, destination.length)
        val matcher = mPattern.matcher(resultingTxt)
        // Reject the edit only when the text can no longer grow into a match
        return if (!matcher.matches() && !matcher.hitEnd()) {
            ""
        } else null
    }
}
