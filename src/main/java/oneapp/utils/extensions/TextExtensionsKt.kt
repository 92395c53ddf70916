package oneapp.utils.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan

import androidx.core.text.HtmlCompat

import java.util.regex.Pattern

import oneapp.utilsnative.extensions.newline

fun String.containsLink(): Boolean {
    // The match is case-sensitive and can be anywhere in the string, so "WWW" does not match but
    // any word containing "http" does.
    return this.contains("www") || this.contains("http")
}

/**
 * Extension function to build a bullet list from a list of strings.
 *
 * @param gapWidthPx The width of the gap between the bullet and the text in pixels. Defaults to 24.
 * @param itemSpacingSp Text size in sp applied to the extra line break between items; 0 uses a single line break.
 * @return A Spannable containing the formatted bullet list.
 */
fun List<String>.buildBulletList(gapWidthPx: Int = 24, itemSpacingSp: Int = 0): Spannable {
    // Any non-zero spacing, even a negative one, uses the double break. Only a positive value adds
    // the size span below.
    val lineBreak = if (itemSpacingSp == 0) String.newline else String.newline + String.newline
    val bulletListText = this.joinToString(lineBreak)

    val spannable = SpannableString(bulletListText)

    var start = 0
    forEachIndexed { index, item ->
        val end = start + item.length + if (index != size - 1) lineBreak.length else 0
        spannable.setSpan(
            BulletSpan(gapWidthPx),
            start,
            end,
            0
        )
        start = end
    }

    // Only positive values size the blank line between items.
    if (itemSpacingSp > 0) {
        val pattern = Pattern.compile(lineBreak)
        val matcher = pattern.matcher(spannable)
        while (matcher.find()) {
            // Starting at matcher.start() + 1 skips the first break character, so only the empty
            // second line gets the sp size, and that sets the gap between items.
            spannable.setSpan(
                AbsoluteSizeSpan(itemSpacingSp, true),
                matcher.start() + 1, matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannable
}

/**
 * Convert a string to a Spanned object that can be used to display formatted text
 * in Android views that support HTML formatting, such as TextView.
 *
 * @return The Spanned object representing the HTML formatted text.
 */
fun String.htmlToSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
