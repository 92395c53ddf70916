/*
 * Builds a SpannableStringBuilder from text and marks each link's text as a clickable, underlined
 * span with a shared color and typeface. Tapping a span runs that link's click action.
 */
package app.progress

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.info.ResourceResolver
import app.resources2.ColorResources
import textlink.TextLink

internal object TextLinkBuilder {
    fun buildLinkedText(
        text: CharSequence,
        resourceProvider: ResourceResolver,
        @ColorRes
        underlineTextColorResId: Int = ColorResources.OA_blackFull,
        links: Array<TextLink>,
        typefaceLink: Int = Typeface.NORMAL
    ): SpannableStringBuilder {
        // Resolved once and shared by every span built below.
        val underlineColor = resourceProvider.resolveColor(underlineTextColorResId)
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(text)
        // If a link text is absent, indexOf gives -1 and that link is skipped; the other links
        // still get their spans.
        try {
            // An exception inside this loop ends it, but spans set before the exception stay and
            // the text is still returned.
            links.forEach { link ->
                val startIndexOfLink = text.indexOf(link.text.toString())
                if (startIndexOfLink < 0) return@forEach
                val endIndexOfLink = link.text.length + startIndexOfLink
                spannableBuilder.setSpan(
                    LinkClickSpan(link, underlineColor, typefaceLink),
                    startIndexOfLink,
                    endIndexOfLink,
                    0
                )
            }
        } catch (e: Exception) {
        }
        return spannableBuilder
    }

    private class LinkClickSpan(
        private val textLink: TextLink,
        @ColorInt private val underlineColor: Int?,
        private val typeface: Int
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // A link without a click action does nothing when tapped.
            textLink.clickAction?.invoke()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // super applies the default link color first, so the lines below override it.
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = true
            textPaint.typeface = Typeface.defaultFromStyle(typeface)
            // With no color, the link color set by super stays.
            underlineColor?.let { textPaint.color = it }
        }
    }
}
