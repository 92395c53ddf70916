/*
 * Turns the contact-support and random-delay strings from ChargingStrings into
 * SpannableStringBuilders through TextLinkBuilder. Each whole string is linked to itself and
 * coloured with OA_blackFull.
 */
package app.calmelio.text

import android.text.SpannableStringBuilder
import app.info.ResourceResolver
import app.progress.TextLinkBuilder
import app.resources2.ColorResources
import textlink.TextLink

internal class ChargingSpannableTexts(private val stringFactory : ChargingStrings,
                                      private val resourceProvider : ResourceResolver) : SpannableTexts{
    override fun contactSupportText(): SpannableStringBuilder {
        // The contact-support link gets this empty handler, so the text is styled as a link but a
        // tap does nothing here.
        fun noOp(){}

        val text = stringFactory.contactSupportText()

        return TextLinkBuilder.buildLinkedText(text,
                                               resourceProvider,
                                               ColorResources.OA_blackFull,
                                               arrayOf(TextLink(text, {noOp()})))
    }

    override fun randomDelayText(): SpannableStringBuilder {
        val text = stringFactory.randomDelayText()

        return TextLinkBuilder.buildLinkedText(text,
                                               resourceProvider,
                                               ColorResources.OA_blackFull,
                                               arrayOf(TextLink(text)),
                                               typefaceLink = 1)
    }
}
